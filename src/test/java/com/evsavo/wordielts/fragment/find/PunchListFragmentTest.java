/*
 * Robolectric tests of PunchListFragment against the test server. Each test saves a user id, hosts
 * the fragment in a bare FragmentActivity and waits for the my-rank text. It then checks the
 * ranking rows, that commends are counted on the server, the started search and statistics
 * screens, and the share toast.
 */
package com.evsavo.wordielts.fragment.find;

import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.find.SearchActivity;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.PunchList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The punch ranking, commends, sharing my rank and the search entry. */
@RunWith(RobolectricTestRunner.class)
public class PunchListFragmentTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Server server = TestServer.get();

    /**
     * The user id is saved before the fragment is added. commitNow attaches the fragment
     * synchronously, so the wait can start at once. A non-empty my-rank text is taken as the sign
     * that loading is done.
     */
    private FragmentActivity open(String userId) throws InterruptedException {
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(userId));
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PunchListFragment()).commitNow();
        waitFor(() -> text(a, R.id.mtextMyPunchNo).length() > 0);
        return a;
    }

    @Test
    public void rankingShowsBothUsersMyRankCommendsOnceAndShares() throws Exception {
        // Uses the two preset server users: other is expected in row 1 and me at rank 2. before
        // keeps other's commend count for the plus-one checks.
        Server.User me = server.user("13800000000"), other = server.user("13900000000");
        int before = other.commended;
        FragmentActivity a = open(me.id);
        View root = a.getWindow().getDecorView();
        assertEquals("思思", text(root, R.id.mtextName1));
        assertEquals("已打卡" + other.punches.size() + "天", text(root, R.id.mtextPunchDay1));
        assertEquals("小雅", text(root, R.id.mtextName2));
        assertEquals("我的排名：第2名", text(root, R.id.mtextMyPunchNo));

        // The wait is on the shown count, so the server reply has been handled before the
        // server-side count is compared.
        root.findViewById(R.id.mimgHeart1).performClick();
        waitFor(() -> text(root, R.id.mtextCommend1).equals(String.valueOf(before + 1)));
        assertEquals(before + 1, other.commended);
        // a second commend the same day is refused and not counted
        root.findViewById(R.id.mimgHeart1).performClick();
        // Waiting for the refusal toast first means a late extra increment would still show in the
        // checks that follow.
        waitFor(() -> "今天已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, other.commended);
        assertEquals(String.valueOf(before + 1), text(root, R.id.mtextCommend1));

        root.findViewById(R.id.mimgTosearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Sharing my rank opens a dialog. Its WeChat button must end in the success toast, which
        // is the code 1 outcome.
        root.findViewById(R.id.mimgToShareMyPunch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mimgShareWechart).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRowCommendsItsUserAndOpensItsStatistics() throws Exception {
        String id = null;
        // newUser saves each login before punch, so each punch counts for that user. id is left as
        // the second user.
        for (int i = 0; i < 2; i++) {
            id = TestServer.newUser().id;
            CommonApi.punch(ctx);
        }
        FragmentActivity a = open(id);
        ListView list = (ListView) a.findViewById(R.id.mLVPunch);
        // The row at position 1 gives a user id that picks the server record. Its punch days and
        // commend count are what the row must show.
        Server.User first = server.users.get(((PunchList.PunchListBean) list.getItemAtPosition(1)).getUser_id());
        int before = first.commended;
        // getView with a null convertView builds a fresh row. The wait below rebuilds it on each
        // poll so the updated count is seen.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已打卡" + first.punches.size() + "天", text(row, R.id.mtexPunchDays));
        row.findViewById(R.id.LVitemPunchHeartimg).performClick();
        waitFor(() -> text(list.getAdapter().getView(1, null, list), R.id.mtextNum).equals(String.valueOf(before + 1)));
        assertEquals(before + 1, first.commended);

        // The extra must hold that row's user id as an int. 0 is returned when the extra is
        // missing, so a missing extra fails the check.
        list.performItemClick(row, 1, 1);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(StudyCountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Integer.parseInt(first.id), started.getIntExtra(StudyCountActivity.UserId, 0));
    }
}
