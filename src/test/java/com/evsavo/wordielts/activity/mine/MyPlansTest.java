/*
 * Robolectric tests of the plan screens: the My vocabulary list, the change-plan list and screen,
 * the textbook list and the main screen's reaction to a changed plan. Each test builds a user
 * whose plans are made through CommonApi.addPlan. The last plan made is the current one. The
 * helpers then drive list rows through the adapter and confirm the latest alert dialog. Results
 * are checked both in the test server's user record (plans, current, live, deadline) and in the
 * app's saved preferences.
 */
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
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.MakePlanActivity;
import com.evsavo.wordielts.activity.TextBooksActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import server.Server;

/** My plans (switch, add, delete, change) and my vocabulary. */
@RunWith(RobolectricTestRunner.class)
public class MyPlansTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A new logged-in user with plans for the given books; the last one is current. */
    private Server.User userWithPlans(String... bookIds) {
        Server.User u = TestServer.newUser();
        // Each plan gets a 30-day deadline, and the plans are added in the order given, so u.plans
        // follows bookIds.
        for (String id : bookIds) CommonApi.addPlan(ctx, Integer.parseInt(id), 30, 0);
        return u;
    }

    private ListView mineList() throws InterruptedException {
        // The adapter arrives after a network load, so the list is returned only once it has one.
        MyVocabularyActivity activity = Robolectric.buildActivity(MyVocabularyActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_learning_text_book_list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int i) {
        // A fresh row view is built from the adapter each time, so each check reads the adapter's
        // current data, not an old view.
        return list.getAdapter().getView(i, null, list);
    }

    private static void longPress(ListView list, int i) {
        // Calls the long-click listener directly with row i, standing in for a real long press.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, i);
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void mineListsPlansSwitchesAndDeletes() throws InterruptedException {
        // Three plans give three rows; only row 2, the last plan added and so the current one,
        // shows the learning icon.
        Server.User u = userWithPlans("1", "2", "3");
        ListView list = mineList();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(server.books.get("1").name, text(row(list, 0), R.id.mtextitemMyVocabularyTitle));
        // A new plan has learned nothing yet, so the count reads "0/" plus the book's word count.
        assertEquals("0/" + server.books.get("1").words.size(), text(row(list, 0), R.id.mtextitemMyVocabularyCount));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_item_learning).getVisibility());

        // The row's image switches the current plan after a confirm dialog; the server's current
        // plan becomes plans[0] and book "1" is saved as the learning book.
        row(list, 0).findViewById(R.id.mimgitemMyVocabulary).performClick();
        confirm();
        waitFor(() -> u.current == u.plans.get(0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());
        assertEquals("1", SharedPreferencesUtil.getSaveLearningBookId(ctx));

        SharedPreferencesUtil.setSavePlanIds(ctx, "-" + u.plans.get(0).id + "-" + u.plans.get(1).id + "-" + u.plans.get(2).id);
        SharedPreferencesUtil.setSavePlanBookIds(ctx, "-1-2-3"); // as the main screen saves them
        // Long press then confirm deletes the plan in row 1; the server marks it not live, book 3
        // moves up to row 1 and the middle id leaves the saved list.
        longPress(list, 1);
        confirm();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertFalse(u.plans.get(1).live);
        assertEquals(server.books.get("3").name, text(row(list, 1), R.id.mtextitemMyVocabularyTitle));
        assertEquals("-" + u.plans.get(0).id + "-" + u.plans.get(2).id, SharedPreferencesUtil.getSavePlanIds(ctx));

        // the deleted plan's book can be planned again at once
        TextBooksActivity books = Robolectric.buildActivity(TextBooksActivity.class, new Intent(ctx, TextBooksActivity.class)
                .putExtra(TextBooksActivity.Title, "").putExtra(TextBooksActivity.Category_id, "1")).setup().get();
        ListView bookList = books.findViewById(R.id.lv_text_books);
        waitFor(() -> bookList.getAdapter() != null);
        row(bookList, 1).findViewById(R.id.btn_item_to_learn).performClick();
        // Reaching MakePlanActivity shows the book in that row can be planned again.
        assertEquals(MakePlanActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());

        // "all" shows the categories
        ListView all = ((View) list.getRootView()).findViewById(R.id.lv_course_info);
        // The "all" page's list fills with one row per server category.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == server.categories.size());
        View mine = list.getRootView().findViewById(R.id.btn_my_vocabulary);
        list.getRootView().findViewById(R.id.btn_all_vocabulary).performClick();
        mine.performClick(); // back on the first page its tab shows as selected
        assertEquals(R.drawable.ic_my_view_pager_select, shadowOf(mine.getBackground()).getCreatedFromResId());
    }

    /** The change screen of the plan in row i of My plans. */
    private ChangePlanActivity change(int i) throws InterruptedException {
        // Opens the change list, taps the time field of row i and builds ChangePlanActivity from
        // the intent that tap started, because Robolectric does not launch it on its own.
        ChangeLearnPlanActivity plans = Robolectric.buildActivity(ChangeLearnPlanActivity.class).setup().get();
        ListView list = plans.findViewById(R.id.lv_change_voacatulary);
        waitFor(() -> list.getAdapter() != null);
        row(list, i).findViewById(R.id.mtextitemMyVocabularyTime).performClick();
        return Robolectric.buildActivity(ChangePlanActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
    }

    /** The main screen that a saved change starts, once it is done. */
    private Intent mainStartedBy(ChangePlanActivity change) throws InterruptedException {
        // Lets up to 600 ms of delayed main-looper work run, then waits for the change screen to
        // start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent intent = shadowOf(change).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void changingADeadlineKeepsTheCurrentBookRefusesAPastDayAndBringsTheMainScreenBack() throws Exception {
        Server.User u = userWithPlans("1", "2");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is kept running so its reaction to the later intent can be checked.
        waitFor(() -> text(main.get(), R.id.mtextNewWords).equals(String.valueOf(u.current.perDay)));
        ChangePlanActivity change = change(0);
        assertEquals(String.valueOf(u.plans.get(0).perDay), text(change, R.id.text_new_word));
        // pickDate here picks a day 40 days ahead, which becomes plan 0's deadline on the server.
        pickDate(change, 40);
        mainStartedBy(change);
        assertEquals(LocalDate.now().plusDays(40), u.plans.get(0).deadline);
        // Changing a plan that is not current leaves plans[1] as the current plan.
        assertEquals(u.plans.get(1), u.current);

        change = change(1);
        pickDate(change, -3);
        ChangePlanActivity past = change;
        // A day three days back is refused with a toast, nothing is started and the deadline keeps
        // its 30 days.
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(past).getNextStartedActivity());
        assertEquals(LocalDate.now().plusDays(30), u.plans.get(1).deadline);

        // the running main screen is brought forward (single task) and shows the changed plan on the home tab
        pickDate(change, 5);
        Intent intent = mainStartedBy(change);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, ctx.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // Moving to the mine tab first shows that the new intent returns the pager to the home
        // tab, page 0.
        main.get().findViewById(R.id.mimgMine).performClick();
        main.newIntent(intent);
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.mViewPager)).getCurrentItem());
        waitFor(() -> text(main.get(), R.id.mtextNewWords).equals("4")); // 20 words over 5 days
        assertEquals(LocalDate.now().plusDays(5), u.plans.get(1).deadline);
    }

    @Test
    public void eleventhBookIsRefused() throws InterruptedException {
        // Adds books 101 to 107 in category 1, each copying book 1's words; putIfAbsent keeps a
        // book that an earlier test on the shared server already added.
        for (int i = 101; i <= 107; i++) {
            Server.Book b = new Server.Book();
            b.id = String.valueOf(i); b.category = "1"; b.name = "词书" + i;
            b.words.addAll(server.books.get("1").words);
            server.books.putIfAbsent(b.id, b);
        }
        // Three existing books plus these seven make ten plans.
        userWithPlans("1", "2", "3", "101", "102", "103", "104", "105", "106", "107");
        ChangeLearnPlanActivity plans = Robolectric.buildActivity(ChangeLearnPlanActivity.class).setup().get();
        ListView list = plans.findViewById(R.id.lv_change_voacatulary);
        waitFor(() -> list.getAdapter() != null);
        plans.findViewById(R.id.img_player_addbook).performClick();
        // With ten plans the add button only shows a toast and starts no activity.
        assertEquals("词库不能超过十本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plans).getNextStartedActivity());
    }

    @Test
    public void deletingTheCurrentPlanAndAFailedDelete() throws InterruptedException {
        Server.User u = userWithPlans("1", "2", "3");
        ListView list = mineList();
        longPress(list, 2);
        confirm();
        // Deleting the current plan in row 2 leaves two rows, and the server moves current to
        // plans[0], whose row then shows the learning icon.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(u.plans.get(0), u.current);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_item_learning).getVisibility());

        // The plan is already gone on the server: the delete fails and the list stays as it was.
        CommonApi.deletePlan(ctx, u.plans.get(1).id);
        // The adapter is kept so that its identity can show the list was not reloaded.
        Object adapter = list.getAdapter();
        longPress(list, 1);
        confirm();
        // There is no state to wait for, so the test sleeps and idles to give the failed request
        // time to be answered.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(adapter == list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, ((com.evsavo.wordielts.model.LexiconPlan.PlanBean) list.getAdapter().getItem(1)).getPlan_flag());
    }
}
