package com.evsavo.wordielts.activity.mine;

import static com.evsavo.wordielts.TestServer.pickDate;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import server.Server;

/** Jobs 21 (my plans: switch, add, delete, change) and 22 (my vocabulary). */
@RunWith(RobolectricTestRunner.class)
public class MyPlansTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A new logged-in user with plans for the given books; the last one is current. */
    private Server.User userWithPlans(String... bookIds) {
        Server.User u = TestServer.newUser();
        for (String id : bookIds) CommonApi.addPlan(ctx, Integer.parseInt(id), 30, 0);
        return u;
    }

    private ListView mineList() throws InterruptedException {
        MyVocabularyActivity activity = Robolectric.buildActivity(MyVocabularyActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_learning_text_book_list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static void longPress(ListView list, int i) {
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, i);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void mineListsPlansSwitchesAndDeletes() throws InterruptedException {
        Server.User u = userWithPlans("1", "2", "3");
        ListView list = mineList();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(server.books.get("1").name, text(row(list, 0), R.id.mtextitemMyVocabularyTitle));
        assertEquals("0/" + server.books.get("1").words.size(), text(row(list, 0), R.id.mtextitemMyVocabularyCount));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_item_learning).getVisibility());

        row(list, 0).findViewById(R.id.mimgitemMyVocabulary).performClick();
        confirm();
        waitFor(() -> u.current == u.plans.get(0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());
        assertEquals("1", SharedPreferencesUtil.getSaveLearningBookId(ctx));

        longPress(list, 1);
        confirm();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertFalse(u.plans.get(1).live);
        assertEquals(server.books.get("3").name, text(row(list, 1), R.id.mtextitemMyVocabularyTitle));

        // "all" shows the categories
        ListView all = ((View) list.getRootView()).findViewById(R.id.lv_course_info);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == server.categories.size());
    }

    @Test
    public void changePlanSavesANewDeadline() throws InterruptedException {
        Server.User u = userWithPlans("1", "2");
        ChangeLearnPlanActivity plans = Robolectric.buildActivity(ChangeLearnPlanActivity.class).setup().get();
        ListView list = plans.findViewById(R.id.lv_change_voacatulary);
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).findViewById(R.id.mtextitemMyVocabularyTime).performClick();
        Intent intent = shadowOf(plans).getNextStartedActivity();
        ChangePlanActivity change = Robolectric.buildActivity(ChangePlanActivity.class, intent).setup().get();
        assertEquals(String.valueOf(u.plans.get(0).perDay), text(change, R.id.text_new_word));

        pickDate(change, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> LocalDate.now().plusDays(40).equals(u.plans.get(0).deadline));
    }

    @Test
    public void eleventhBookIsRefused() throws InterruptedException {
        for (int i = 101; i <= 107; i++) {
            Server.Book b = new Server.Book();
            b.id = String.valueOf(i); b.category = "1"; b.name = "词书" + i;
            b.words.addAll(server.books.get("1").words);
            server.books.putIfAbsent(b.id, b);
        }
        userWithPlans("1", "2", "3", "101", "102", "103", "104", "105", "106", "107");
        ChangeLearnPlanActivity plans = Robolectric.buildActivity(ChangeLearnPlanActivity.class).setup().get();
        ListView list = plans.findViewById(R.id.lv_change_voacatulary);
        waitFor(() -> list.getAdapter() != null);
        plans.findViewById(R.id.img_player_addbook).performClick();
        assertEquals("词库不能超过十本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plans).getNextStartedActivity());
    }

    @Test
    public void deletingTheCurrentPlanAndAFailedDelete() throws InterruptedException {
        Server.User u = userWithPlans("1", "2", "3");
        ListView list = mineList();
        longPress(list, 2);
        confirm();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(u.plans.get(0), u.current);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());

        // The plan is already gone on the server: the delete fails and the list stays as it was.
        CommonApi.deletePlan(ctx, u.plans.get(1).id);
        Object adapter = list.getAdapter();
        longPress(list, 1);
        confirm();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(adapter == list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, ((com.evsavo.wordielts.model.LexiconPlan.PlanBean) list.getAdapter().getItem(1)).getPlan_flag());
    }
}
