package com.evsavo.wordielts.fragment.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.mine.StudyCountActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.Server;

/** Job 18: the punch ranking, commends and sharing my rank. */
@RunWith(RobolectricTestRunner.class)
public class PunchListFragmentTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Server server = TestServer.get();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FragmentActivity open(String userId) throws InterruptedException {
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(userId));
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PunchListFragment()).commitNow();
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.mtextMyPunchNo).length() > 0);
        return a;
    }

    @Test
    public void rankingShowsBothUsersMyRankCommendsOnceAndShares() throws Exception {
        Server.User me = server.user("13800000000"), other = server.user("13900000000");
        int before = other.commended;
        FragmentActivity a = open(me.id);
        View root = a.getWindow().getDecorView();
        assertEquals("思思", text(root, R.id.mtextName1));
        assertEquals("已打卡6天", text(root, R.id.mtextPunchDay1));
        assertEquals("小雅", text(root, R.id.mtextName2));
        assertEquals("我的排名：第2名", text(root, R.id.mtextMyPunchNo));

        root.findViewById(R.id.mimgHeart1).performClick();
        waitFor(() -> text(root, R.id.mtextCommend1).equals(String.valueOf(before + 1)));
        assertEquals(before + 1, other.commended);
        // a second commend the same day is refused and not counted
        root.findViewById(R.id.mimgHeart1).performClick();
        waitFor(() -> "今天已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, other.commended);
        assertEquals(String.valueOf(before + 1), text(root, R.id.mtextCommend1));

        root.findViewById(R.id.mimgToShareMyPunch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mimgShareWechart).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRowCommendsItsUserAndOpensItsStatistics() throws Exception {
        String id = null;
        for (String phone : new String[]{"13600000001", "13600000002"}) {
            CommonApi.sendCode(ctx, phone);
            id = new Gson().fromJson(CommonApi.register(ctx, phone, "123456", TestServer.code(phone)), Login.class).getUser_id();
            SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(id));
            CommonApi.punch(ctx);
        }
        FragmentActivity a = open(id);
        ListView list = (ListView) a.findViewById(R.id.mLVPunch);
        Server.User first = server.user("13600000001");
        int pos = 1;
        while (!first.id.equals(((com.evsavo.wordielts.model.PunchList.PunchListBean) list.getItemAtPosition(pos)).getUser_id())) pos++;
        View row = list.getAdapter().getView(pos, null, list);
        assertEquals("已打卡1天", text(row, R.id.mtexPunchDays));
        row.findViewById(R.id.LVitemPunchHeartimg).performClick();
        int at = pos;
        waitFor(() -> first.commended == 1 && text(list.getAdapter().getView(at, null, list), R.id.mtextNum).equals("1"));

        list.performItemClick(row, pos, pos);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(StudyCountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Integer.parseInt(first.id), started.getIntExtra(StudyCountActivity.UserId, 0));
    }
}
