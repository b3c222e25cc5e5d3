/*
 * Robolectric tests of MainActivity against the test server's data. Most tests first make a fresh
 * user through TestServer and add a plan for book 1, then build the activity. They poll with await
 * until the asynchronous loads show up in views, toasts, saved preferences or the local
 * wordielts.db. words reads that database directly, so tests can check the book download without
 * going through the UI. Only the back-press test builds the screen without a user or plan.
 */
package com.evsavo.wordielts.activity;

import static com.evsavo.wordielts.TestServer.await;
import static com.evsavo.wordielts.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.Server;

/** The main screen, the home tab and the book's words in the local database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Server server = TestServer.get();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A saved login of a new user with a plan for book 1 over ten days. */
    private Server.User userWithPlan() {
        new java.io.File(Constants.SD_TMP).mkdirs(); // Robolectric drops the first test's storage folder
        Server.User u = TestServer.newUser();
        // The plan is added after newUser so it is made for that new login.
        CommonApi.addPlan(ctx, 1, 10, 0);
        return u;
    }

    /**
     * Counts the rows of the local table for one book, named MainActivity.Lexion followed by the
     * book's type id, for example Lexion + "1" for book 1.
     */
    private int words(String typeId) {
        // Flags 0 is SQLiteDatabase.OPEN_READWRITE, and the path is the app's own wordielts.db,
        // the file the app downloads books into.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath("wordielts.db").getPath(), null, 0);
        try {
            // The table name is double-quoted so SQLite takes the concatenated name as one
            // identifier.
            return (int) android.database.DatabaseUtils.queryNumEntries(db, "\"" + MainActivity.Lexion + typeId + "\"");
        } catch (android.database.sqlite.SQLiteException notYetDownloaded) {
            // Before the book is downloaded its table does not exist and the query throws, so a
            // missing table counts as zero words.
            return 0;
        } finally {
            // Closed in finally so each call releases its connection, whether the count succeeded
            // or threw.
            db.close();
        }
    }

    @Test
    public void mainScreenSwitchesTabsAndLoadsTheProfile() throws Exception {
        Server.User u = userWithPlan();
        // setup() drives create, start and resume, so the tabs and the first network calls are
        // already started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the find icon must move the pager to page 1 and mark that icon selected; the
        // mine icon then moves it to page 2 and leaves the note icon unselected.
        main.findViewById(R.id.mimgFind).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.mimgFind).isSelected());
        main.findViewById(R.id.mimgMine).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(main.findViewById(R.id.mimgNote).isSelected());
        // The profile loads in the background, so the test polls until the user's nickname is
        // saved in preferences.
        assertTrue(await(() -> u.name.equals(SharedPreferencesUtil.getSaveNickName(ctx))));
    }

    @Test
    public void homeTabShowsThePlanAndTheForecastAndChangesTheDeadline() throws Exception {
        Server.User u = userWithPlan();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The new-words field is polled first because it fills only once the plan arrives; the
        // other home fields are then read directly.
        assertTrue(await(() -> text(main, R.id.mtextNewWords).equals(String.valueOf(u.current.perDay))));
        assertEquals(u.current.book.name, text(main, R.id.mtextlearingBook));
        // A plan made moments ago has nothing to review, so the review count is "0".
        assertEquals("0", text(main, R.id.mtextReview));
        assertEquals(String.valueOf(u.current.book.words.size()), text(main, R.id.mtextLearned));

        int before = u.current.perDay;
        main.findViewById(R.id.mtextStartDateAndEnd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The same book spread over a later deadline gives fewer words per day, so perDay on the
        // server must drop below its earlier value.
        assertTrue(u.current.perDay < before);
        assertTrue(await(() -> text(main, R.id.mtextNewWords).equals(String.valueOf(u.current.perDay))));
    }

    @Test
    public void theBooksWordsAreDownloadedOnceAndStartOpensTodaysWords() throws Exception {
        Server.User u = userWithPlan();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int count = u.current.book.words.size();
        // The download is complete once the local table holds as many rows as book 1 has words on
        // the server.
        assertTrue(await(() -> words("1") == count));
        // The result is ignored; this only waits for the refresh spinner to stop before tapping
        // start.
        await(() -> !((SwipeRefreshLayout) main.findViewById(R.id.mswipRefesh)).isRefreshing());
        main.findViewById(R.id.mbtnStartStudty).performClick();
        Intent recite = shadowOf(main).getNextStartedActivity();
        assertEquals(ReciteWordsActivity.class.getName(), recite.getComponent().getClassName());
        // The recite screen gets exactly one day's share of words, perDay of them, in its
        // serializable list extra.
        assertEquals(u.current.perDay, ((List<?>) recite.getSerializableExtra(ReciteWordsActivity.ListWords)).size());

        // a book already in the database is not downloaded again
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath("wordielts.db").getPath(), null, 0);
        // Removing one row makes the table differ from the server's count, so a second download
        // would show up as the count returning to the full size.
        db.execSQL("DELETE FROM \"" + MainActivity.Lexion + "1\" WHERE rowid IN (SELECT rowid FROM \"" + MainActivity.Lexion + "1\" LIMIT 1)");
        db.close();
        // Clearing the saved plan ids gives a signal: a new main screen saves them again once its
        // plan load has run.
        SharedPreferencesUtil.setSavePlanIds(ctx, "");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> SharedPreferencesUtil.getSavePlanIds(ctx).length() > 0));
        // The sleep and the one-second idle leave time for any download and its main-looper work
        // to finish before counting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(count - 1, words("1"));
    }

    @Test
    public void withoutNetworkTheSavedUserStillGetsTheMainScreen() throws Exception {
        userWithPlan();
        // TestServer.offline runs the block while the server cannot be reached.
        TestServer.offline(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The failure is reported by toast, yet the screen keeps its three pages and does not
            // finish.
            assertTrue(await(() -> "网络连接失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(3, ((ViewPager) main.findViewById(R.id.mViewPager)).getAdapter().getCount());
            assertFalse(main.isFinishing());
        });
    }

    @Test
    public void startLoadsThePlanThatARefusedSilentLoginLeftUnloaded() throws Exception {
        Server.User u = userWithPlan();
        u.password = "changed1"; // changed on another phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any toast shows the silent login with the stale password has been answered.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        // The start button must load the plan itself, so the date range text then shows start ~
        // deadline.
        main.findViewById(R.id.mbtnStartStudty).performClick();
        assertTrue(await(() -> text(main, R.id.mtextStartDateAndEnd).equals(u.current.start + " ~ " + u.current.deadline)));
    }

    @Test
    public void theSecondBackPressLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only warns by toast; the second, sent with no other step between
        // them, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
