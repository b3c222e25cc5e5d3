/*
 * Robolectric tests of the recite flow against the test server. Before each test a new user gets a
 * plan for book 1, and the plan id and learning book are saved in preferences. open(n) stores the
 * first n of the book's first two words in the local database and starts the recite screen with
 * them. The tests check the card and its counters, the sound, punching in and sharing, and the
 * shop page. They also check that answers given while the server is down are queued in the
 * database and then resent when the main screen starts.
 */
package com.evsavo.wordielts.activity.note;

import static com.evsavo.wordielts.TestServer.assertPlays;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.util.Constants;
import com.google.gson.Gson;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/** Reciting, hearing a word, punching in and sharing, and the shop page. */
@RunWith(RobolectricTestRunner.class)
public class ReciteTest {

    /**
     * The application context used for preferences, the database and CommonApi calls.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The shared test server, whose word tables, users and punches the tests read and change.
     */
    private Server server;
    private Server.User user;
    /**
     * The day's words: the first two of book 1, read from the server's own list.
     */
    private List<Server.Word> words;

    /** A new user with a plan for book 1; the day's words are its first two, stored in the local DB. */
    @Before
    public void newUserWithPlan() throws Exception {
        server = TestServer.get();
        user = TestServer.newUser();
        // The user_plan_id comes from addPlan's JSON reply. It is saved so that answers and
        // resends carry this plan.
        SharedPreferencesUtil.setSaveUserPlanId(ctx, new JSONObject(CommonApi.addPlan(ctx, 1, 7, 2)).getInt("user_plan_id"));
        SharedPreferencesUtil.setSaveLearningBookId(ctx, "1");
        words = server.books.get("1").words.subList(0, 2);
    }

    /**
     * n must be 1 or 2, since only two words are prepared.
     */
    private ReciteWordsActivity open(int n) {
        ArrayList<TextTable> list = new ArrayList<>();
        for (Server.Word w : words.subList(0, n)) {
            TextTable t = new TextTable();
            t.setId(w.id);
            t.setName(w.name);
            t.setSoundmark(w.soundmark);
            t.setExample(w.example);
            t.setParaphrase(w.meaning);
            list.add(t);
        }
        DBUtil db = new DBUtil(ctx);
        db.Open();
        // The words are stored in the local database as book "1" before the activity starts, so
        // the database queries made during the flow find them.
        db.AddBook("1", list);
        // The same list is passed as both ListWords and LearningWords. Lastdontknow takes up to 10
        // recent unknown words from the database, and Total is n.
        Intent intent = new Intent(ctx, ReciteWordsActivity.class).putExtra(ReciteWordsActivity.ListWords, list)
                .putExtra(ReciteWordsActivity.Lastdontknow, new ArrayList<>(db.GetLastDontKnowWord(10)))
                .putExtra(ReciteWordsActivity.LearningWords, list).putExtra(ReciteWordsActivity.Total, n);
        db.Close();
        return Robolectric.buildActivity(ReciteWordsActivity.class, intent).setup().get();
    }

    private void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click queued on the main looper before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recitingShowsTheCardCountsAnswersAndSendsResultsAndTime() throws Exception {
        ReciteWordsActivity a = open(2);
        assertEquals(words.get(0).name, text(a, R.id.mtextWord));
        assertEquals(words.get(0).soundmark, text(a, R.id.mtextSoundMark));
        assertEquals(words.get(0).example, text(a, R.id.mtextSentenceEng));
        // The translation stays hidden until the look button is pressed.
        assertEquals(View.GONE, a.findViewById(R.id.mll_translation).getVisibility());
        click(a, R.id.mbtnLookTrans);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mll_translation).getVisibility());
        // The new-word counter starts at the number of words left, here 2.
        assertEquals("2", text(a, R.id.mtextNewWordNum));

        click(a, R.id.mtextKnew);
        assertEquals(words.get(1).name, text(a, R.id.mtextWord));
        assertEquals("1", text(a, R.id.mtextNewWordNum));
        assertEquals(1, ((android.widget.ProgressBar) a.findViewById(R.id.mprobarKnoweWords)).getProgress());
        // After "don't know" the same word stays on screen, the new-word counter drops to 0 and
        // the review counter rises to 1.
        click(a, R.id.mtextNoknew);
        assertEquals(words.get(1).name, text(a, R.id.mtextWord));
        assertEquals("0", text(a, R.id.mtextNewWordNum));
        assertEquals("1", text(a, R.id.mtextReviewWordNum));

        // Both answers must already be on the server without moving any clock: skilled 1 for
        // "know" and 0 for "don't know".
        assertTrue(TestServer.await(Duration.ZERO, () -> user.words.size() == 2)); // the study clock stands still
        assertEquals(1, user.words.get(words.get(0).id).isSkilled);
        assertEquals(0, user.words.get(words.get(1).id).isSkilled);

        // Moves the virtual clock ahead 90 seconds, which becomes the study time sent when the
        // screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(!a.isFinishing());
        // The first back press does not close the screen; only the second one finishes it.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
        // Slot 0 of today's study entry holds the seconds, and it should equal the 90 seconds that
        // passed.
        waitFor(() -> user.study.getOrDefault(LocalDate.now(), new int[2])[0] == 90);
    }

    @Test
    public void soundButtonPlaysTheServersClipOfTheWord() throws Exception {
        ReciteWordsActivity a = open(1);
        // assertPlays presses the sound button and returns the URL that was played for the word.
        String url = assertPlays(a, R.id.mimgSound, words.get(0).name);
        try (InputStream clip = new URL(url).openStream()) {
            // A WAV clip starts with the four ASCII bytes "RIFF", so this checks that the server
            // sent real audio.
            assertEquals("RIFF", new String(clip.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void lastWordLeadsToPunchWhichCountsOncePerDayAndIsShared() throws Exception {
        ReciteWordsActivity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.mrlNoWords).getVisibility());
        click(a, R.id.mtextKnew);
        // The no-words panel appears only once the last word has been answered.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mrlNoWords).getVisibility());
        click(a, R.id.mbtnPunch);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), next.getComponent().getClassName());
        // Punching in records exactly one punch for the user on the server.
        assertEquals(1, user.punches.size());

        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, next).setup().get();
        assertEquals("已打卡1天", text(clock, R.id.mtextDays));
        for (int id : new int[]{R.id.mimgShareWechart, R.id.mimgShareFriend, R.id.mimgShareQq, R.id.mimgShareQzone, R.id.mimgShareSina}) {
            // The toast is reset before each button, so each check sees that button's own toast.
            ShadowToast.reset();
            click(clock, id);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        // The last parameters shared to the Wechat platform, read back to check the text and the
        // URL.
        Platform.ShareParams shared = ShareSDK.getPlatform("Wechat").shared;
        assertEquals("已打卡1天", shared.text);
        // The share URL is Constants.URl_ShareLine filled with 2 and the user's id as a number.
        assertEquals(String.format(Constants.URl_ShareLine, 2, Integer.parseInt(user.id)), shared.url);
        click(clock, R.id.mbtnPunchList);
        // The punch-list button finishes the clock screen with the To_punch extra set to true.
        assertTrue(shadowOf(clock).getResultIntent().getBooleanExtra(ClockActivity.To_punch, false));

        click(a, R.id.mbtnPunch);
        // A second punch on the same day only shows a toast, and the server's punch count stays at
        // 1.
        waitFor(() -> "今天已经打过卡了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.punches.size());
    }

    /**
     * Opens and closes its own database each time, so it can be called while the activity holds
     * another connection.
     */
    private List<ReciteWordsActivity.Word> queued() {
        DBUtil db = new DBUtil(ctx);
        db.Open();
        List<ReciteWordsActivity.Word> queue = db.GetNotConnectWord();
        db.Close();
        return queue;
    }

    /** Answers the day's first n words "know" while the server can't be reached. */
    private void answerWhileDown(int n) throws Exception {
        ReciteWordsActivity a = open(n);
        // The clicks and the wait run inside offline(), so each answer fails to reach the server
        // and goes into the database queue instead.
        TestServer.offline(() -> {
            for (int i = 0; i < n; i++) click(a, R.id.mtextKnew);
            waitFor(() -> queued().size() == n);
        });
    }

    /** Starts the main screen and waits for the replies to its n resends and for its plan and book to be loaded. */
    private void startMainAndAwaitResends(int n) throws Exception {
        new File(Constants.SD_TMP).mkdirs(); // Robolectric drops the first test's storage folder
        // Plan ids are cleared so that the wait below can see MainActivity load them again.
        SharedPreferencesUtil.setSavePlanIds(ctx, "");
        // Only log lines written after this point are counted, so resends from earlier starts are
        // ignored.
        int before = ShadowLog.getLogsForTag("MainActivity").size();
        Robolectric.buildActivity(MainActivity.class).setup();
        DBUtil db = new DBUtil(ctx);
        db.Open();
        waitFor(() -> ShadowLog.getLogsForTag("MainActivity").stream().skip(before).filter(l -> l.msg.startsWith("resent word")).count() == n
                && !SharedPreferencesUtil.getSavePlanIds(ctx).isEmpty() && db.isHasWords("1"));
        db.Close();
        // A short pause and an idle let callbacks queued after the last resend finish before the
        // caller checks anything.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultSentWhileServerIsDownIsQueuedInTheDatabase() throws Exception {
        answerWhileDown(1);
        assertEquals(words.get(0).id, queued().get(0).getWord_id());
        // The queued row keeps the word id and the "know" answer, skilled 1.
        assertEquals(1, queued().get(0).getIs_skilled());
    }

    @Test
    public void queuedAnswersStayUntilTheServerTakesThemThenEachIsHeldOnce() throws Exception {
        answerWhileDown(2);
        for (Server.Word w : words) server.wordsById.remove(w.id); // the server refuses them for now
        try {
            // The restore in finally runs even if the wait fails, so later tests find both words
            // on the server again.
            startMainAndAwaitResends(2);
        } finally {
            for (Server.Word w : words) server.wordsById.put(w.id, w);
        }
        // Refused resends stay queued, and the server holds no words for the user.
        assertEquals(2, queued().size());
        assertTrue(user.words.isEmpty());

        startMainAndAwaitResends(2);
        assertTrue(queued().isEmpty());
        assertEquals(2, user.words.size());
        // Slot 1 of today's study entry is 2, one for each resent word, so words that were refused
        // once are not counted twice.
        assertEquals(2, user.study.get(LocalDate.now())[1]);
        for (Server.Word w : words) assertEquals(1, user.words.get(w.id).isSkilled);
    }

    @Test
    public void aThirdPartyUsersQueuedAnswerIsSentOnceTheProfileLoads() throws Exception {
        // A fresh QQ login with an id made unique by nanoTime. Its reply gives the new user's id.
        Login login = new Gson().fromJson(CommonApi.authLogin(ctx, "QQ", "qq" + System.nanoTime(), "QQ用户", ""), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        // An empty saved password stands for a third-party account here. The resend has to wait
        // until that user's profile has loaded.
        SharedPreferencesUtil.setSaveUserPass(ctx, "");
        // The plan is added for the user that just logged in.
        CommonApi.addPlan(ctx, 1, 7, 2);
        answerWhileDown(1);
        startMainAndAwaitResends(1);
        assertTrue(queued().isEmpty());
        assertEquals(1, server.users.get(login.getUser_id()).words.get(words.get(0).id).isSkilled);
    }

    @Test
    public void shopPageLoadsInTheWebView() throws Exception {
        // The shop link comes from askLink's reply and is saved where the shop screen reads it.
        SharedPreferencesUtil.setTobuy(ctx, new JSONObject(CommonApi.askLink(ctx)).getString("tobuy"));
        ToBuyActivity shop = Robolectric.buildActivity(ToBuyActivity.class).setup().get();
        WebView web = shop.findViewById(R.id.webView);
        assertEquals("http://api.example/Index/Index/shop", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // Fetching the loaded URL checks that the page the server serves contains the expected
            // text.
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("纸质书"));
        }
    }
}
