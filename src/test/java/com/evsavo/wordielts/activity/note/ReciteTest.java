package com.evsavo.wordielts.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.DBUtil;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.util.Constants;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/** Jobs 12 (recite), 13 (hear a word), 14 (punch in and share) and 15 (shop page). */
@RunWith(RobolectricTestRunner.class)
public class ReciteTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private Server server;
    private Server.User user;
    private List<Server.Word> words;

    /** A new user with a plan for book 1; the day's words are its first two, stored in the local DB. */
    @Before
    public void newUserWithPlan() throws Exception {
        server = TestServer.get();
        String phone = "137" + (System.nanoTime() % 100000000L);
        CommonApi.sendCode(ctx, phone);
        Login login = new Gson().fromJson(CommonApi.register(ctx, phone, "secret1", TestServer.code(phone)), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        SharedPreferencesUtil.setSaveUserPlanId(ctx, new JSONObject(CommonApi.addPlan(ctx, 1, 7, 2)).getInt("user_plan_id"));
        SharedPreferencesUtil.setSaveLearningBookId(ctx, "1");
        user = server.user(phone);
        words = server.books.get("1").words.subList(0, 2);
    }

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
        db.AddBook("1", list);
        Intent intent = new Intent(ctx, ReciteWordsActivity.class).putExtra(ReciteWordsActivity.ListWords, list)
                .putExtra(ReciteWordsActivity.Lastdontknow, new ArrayList<>(db.GetLastDontKnowWord(10)))
                .putExtra(ReciteWordsActivity.LearningWords, list).putExtra(ReciteWordsActivity.Total, n);
        db.Close();
        return Robolectric.buildActivity(ReciteWordsActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recitingShowsTheCardCountsAnswersAndSendsResultsAndTime() throws Exception {
        ReciteWordsActivity a = open(2);
        assertEquals(words.get(0).name, text(a, R.id.mtextWord));
        assertEquals(words.get(0).soundmark, text(a, R.id.mtextSoundMark));
        assertEquals(words.get(0).example, text(a, R.id.mtextSentenceEng));
        assertEquals(View.GONE, a.findViewById(R.id.mll_translation).getVisibility());
        click(a, R.id.mbtnLookTrans);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mll_translation).getVisibility());
        assertEquals("2", text(a, R.id.mtextNewWordNum));

        click(a, R.id.mtextKnew);
        assertEquals(words.get(1).name, text(a, R.id.mtextWord));
        assertEquals("1", text(a, R.id.mtextNewWordNum));
        assertEquals(1, ((android.widget.ProgressBar) a.findViewById(R.id.mprobarKnoweWords)).getProgress());
        click(a, R.id.mtextNoknew);
        assertEquals(words.get(1).name, text(a, R.id.mtextWord));
        assertEquals("0", text(a, R.id.mtextNewWordNum));
        assertEquals("1", text(a, R.id.mtextReviewWordNum));

        waitFor(() -> user.words.size() == 2);
        assertEquals(1, user.words.get(words.get(0).id).isSkilled);
        assertEquals(0, user.words.get(words.get(1).id).isSkilled);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(!a.isFinishing());
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
        waitFor(() -> user.study.getOrDefault(LocalDate.now(), new int[2])[0] == 90);
    }

    @Test
    public void soundButtonPlaysTheServersClipOfTheWord() throws Exception {
        ReciteWordsActivity a = open(1);
        String url = String.format(Constants.URl_Sound, words.get(0).name);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        a.findViewById(R.id.mimgSound).performClick();
        java.lang.reflect.Field f = ReciteWordsActivity.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(a);
        waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        try (InputStream clip = new URL(url).openStream()) {
            assertEquals("RIFF", new String(clip.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void lastWordLeadsToPunchWhichCountsOncePerDayAndIsShared() throws Exception {
        ReciteWordsActivity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.mrlNoWords).getVisibility());
        click(a, R.id.mtextKnew);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mrlNoWords).getVisibility());
        click(a, R.id.mbtnPunch);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, user.punches.size());

        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, next).setup().get();
        assertEquals("已打卡1天", text(clock, R.id.mtextDays));
        for (int id : new int[]{R.id.mimgShareWechart, R.id.mimgShareFriend, R.id.mimgShareQq, R.id.mimgShareQzone, R.id.mimgShareSina}) {
            ShadowToast.reset();
            click(clock, id);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        click(clock, R.id.mbtnPunchList);
        assertTrue(shadowOf(clock).getResultIntent().getBooleanExtra(ClockActivity.To_punch, false));

        click(a, R.id.mbtnPunch);
        waitFor(() -> "今天已经打过卡了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.punches.size());
    }

    @Test
    public void resultSentWhileServerIsDownIsQueuedInTheDatabase() throws Exception {
        ReciteWordsActivity a = open(1);
        server.stop();
        try {
            click(a, R.id.mtextKnew);
            DBUtil db = new DBUtil(ctx);
            db.Open();
            waitFor(() -> db.GetNotConnectWord().size() == 1);
            assertEquals(words.get(0).id, db.GetNotConnectWord().get(0).getWord_id());
            assertEquals(1, db.GetNotConnectWord().get(0).getIs_skilled());
            db.Close();
        } finally {
            TestServer.get();
        }
    }

    @Test
    public void shopPageLoadsInTheWebView() throws Exception {
        SharedPreferencesUtil.setTobuy(ctx, new JSONObject(CommonApi.askLink(ctx)).getString("tobuy"));
        ToBuyActivity shop = Robolectric.buildActivity(ToBuyActivity.class).setup().get();
        WebView web = shop.findViewById(R.id.webView);
        assertEquals("http://api.example/Index/Index/shop", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("纸质书"));
        }
    }
}
