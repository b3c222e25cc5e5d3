/*
 * Robolectric tests of the study-plan flow against the test server: the category list with book
 * counts, the books of a category, and what picking a deadline in MakePlanActivity does. Each test
 * first makes a new signed-in user with newUser. Screens are built directly from the intents the
 * previous screen started, and waitFor covers network results. Expected texts are derived from the
 * Server object's books, categories and user plans.
 */
package com.evsavo.wordielts.plan;

import static com.evsavo.wordielts.TestServer.newUser;
import static com.evsavo.wordielts.TestServer.pickDate;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.BaseActivity;
import com.evsavo.wordielts.activity.ChooseThesaurusActivity;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.MakePlanActivity;
import com.evsavo.wordielts.activity.TextBooksActivity;
import com.evsavo.wordielts.activity.mine.ChangeLearnPlanActivity;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.TextBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Choosing a category and a book, and making a study plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A non-null adapter is taken as the sign that the list has loaded. waitFor fails the test
     * after about 5 s.
     */
    private ListView loaded(android.app.Activity activity, int listId) throws InterruptedException {
        ListView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The bean's name and word count always come from server book "1", while the id is bookId.
     * This lets a test pass another id with book 1's texts. forResult goes into the From extra.
     */
    private MakePlanActivity makePlan(String bookId, boolean forResult) {
        Server.Book book = server.books.get("1");
        TextBook.TextbookBean bean = new TextBook.TextbookBean();
        bean.setId(bookId);
        bean.setName(book.name);
        bean.setCount(String.valueOf(book.words.size()));
        Intent intent = new Intent(ctx, MakePlanActivity.class).putExtra(MakePlanActivity.BookBean, bean)
                .putExtra(MakePlanActivity.From, forResult);
        return Robolectric.buildActivity(MakePlanActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesWithCountsOpenTheirBooks() throws Exception {
        newUser();
        ChooseThesaurusActivity choose = Robolectric.buildActivity(ChooseThesaurusActivity.class).setup().get();
        ListView categories = loaded(choose, R.id.lv_course_info);
        assertEquals(server.categories.size(), categories.getAdapter().getCount());
        View row = categories.getAdapter().getView(0, null, categories);
        // Row 0 is taken to be category "1". Its count must equal the number of server books in
        // that category.
        assertEquals("雅思核心词汇", text(row, R.id.text_item_lesson_cate_title));
        assertEquals(String.valueOf(server.books.values().stream().filter(b -> b.category.equals("1")).count()),
                text(row, R.id.text_item_lesson_cate_count));

        // The started intent is reused as is to build the books screen, so its extras must carry
        // the title and category.
        row.performClick();
        Intent books = shadowOf(choose).getNextStartedActivity();
        assertEquals(TextBooksActivity.class.getName(), books.getComponent().getClassName());
        TextBooksActivity booksScreen = Robolectric.buildActivity(TextBooksActivity.class, books).setup().get();
        assertEquals("雅思核心词汇", text(booksScreen, R.id.text_top_title));
        ListView list = loaded(booksScreen, R.id.lv_text_books);
        // Category 1 is expected to hold exactly two books, with book "1" first.
        assertEquals(2, list.getAdapter().getCount());
        View book = list.getAdapter().getView(0, null, list);
        assertEquals(server.books.get("1").name, text(book, R.id.text_item_text_books_title));
        assertEquals(String.valueOf(server.books.get("1").words.size()), text(book, R.id.text_item_text_books_count));

        book.findViewById(R.id.btn_item_to_learn).performClick();
        Intent plan = shadowOf(booksScreen).getNextStartedActivity();
        assertEquals(MakePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("1", ((TextBook.TextbookBean) plan.getSerializableExtra(MakePlanActivity.BookBean)).getId());
    }

    @Test
    public void aCategoryWithNoBooksShowsAnEmptyList() throws Exception {
        newUser();
        // Category "9" has no books and exists only for this test. It is removed at the end.
        server.categories.put("9", new String[]{"9", "空分类"});
        Intent intent = new Intent(ctx, TextBooksActivity.class).putExtra(TextBooksActivity.Title, "空分类")
                .putExtra(TextBooksActivity.Category_id, "9");
        TextBooksActivity activity = Robolectric.buildActivity(TextBooksActivity.class, intent).setup().get();
        assertEquals(0, loaded(activity, R.id.lv_text_books).getAdapter().getCount());
        server.categories.remove("9");
    }

    @Test
    public void aDeadlineThirtyDaysAheadSavesThePlanAndOpensMain() throws Exception {
        Server.User user = newUser();
        MakePlanActivity activity = makePlan("1", false);
        int words = server.books.get("1").words.size();
        assertEquals(String.valueOf(words), text(activity, R.id.tv_bookNum));

        // A deadline 30 days ahead gives the rounded-up quotient (words + 29) / 30 new words per
        // day; for example, 100 words gives 129 / 30 = 4.
        pickDate(activity, 30);
        assertEquals(String.valueOf((words + 29) / 30), text(activity, R.id.text_new_word));
        // After the picker's confirm, the save runs and finishes the screen with no further
        // clicks.
        waitFor(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK; // the book choice is left behind
        // Masking keeps just the two flags, so any other flags on the intent don't affect the
        // check.
        assertEquals(newTask, main.getFlags() & newTask);
        assertEquals("1", user.current.book.id);
        // The saved plan's start and deadline must be exactly 30 days apart.
        assertEquals(30, java.time.temporal.ChronoUnit.DAYS.between(user.current.start, user.current.deadline));
        // The new plan's book id and plan id must also be stored in SharedPreferences.
        assertEquals("1", SharedPreferencesUtil.getSaveLearningBookId(ctx));
        assertEquals(user.current.id, SharedPreferencesUtil.getSaveUserPlanId(ctx));
    }

    @Test
    public void todayOrAnEarlierDeadlineSavesNothing() throws Exception {
        Server.User user = newUser();
        MakePlanActivity activity = makePlan("1", false);
        // Today (0) and yesterday (-1) must each be refused with the toast asking for a date after
        // today.
        for (int daysAhead : new int[]{0, -1}) {
            pickDate(activity, daysAhead);
            assertEquals("请选择今天以后的日期", ShadowToast.getTextOfLatestToast());
        }
        // The sleep and idle give any request sent in error time to reach the server before the
        // empty plan list is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user.plans.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveStaysOnTheScreen() throws Exception {
        newUser();
        // The save with book id "99" is expected to fail. The screen must toast the failure, stay
        // open and start nothing.
        MakePlanActivity activity = makePlan("99", false);
        pickDate(activity, 30);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fromMyPlansTheSavedPlanHandsBackRefreshUi() throws Exception {
        Server.User user = newUser();
        MakePlanActivity activity = makePlan("2", true);
        // Makes the screen look as if ChangeLearnPlanActivity started it for a result.
        shadowOf(activity).setCallingActivity(new ComponentName(ctx, ChangeLearnPlanActivity.class));
        pickDate(activity, 30);
        waitFor(activity::isFinishing);
        // In this path the result is REFRESH_UI, and the next started screen is
        // ChangeLearnPlanActivity instead of MainActivity.
        assertEquals(BaseActivity.REFRESH_UI, shadowOf(activity).getResultCode());
        assertEquals(ChangeLearnPlanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The current plan switches to book "2", even though the bean carries book 1's name and
        // count.
        assertEquals("2", user.current.book.id);
    }
}
