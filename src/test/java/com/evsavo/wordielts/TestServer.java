package com.evsavo.wordielts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.custom.MyDatePicker;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.util.Constants;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Starts the backend stand-in (stubs/server) once per JVM on the port that the JVM's HTTP proxy
 * points at, so the app's requests reach it. Tests read its state through the instance.
 * Also the plumbing the tests share: waiting for background work, new users, reading the screen.
 */
public final class TestServer {

    public static final int PORT = Integer.getInteger("http.proxyPort", 18089);

    private TestServer() {
    }

    /** The running server (started on first use). */
    public static Server get() {
        return Server.start(PORT);
    }

    /** The last verification code the server made for this phone, or null. */
    public static String code(String phone) {
        return get().code(phone);
    }

    /** Idles the main looper, moving its clock by step each time, until done holds (about 5 s at most); whether it holds. */
    public static boolean await(Duration step, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) return true; // once: done may take what it checks (a started intent)
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        return done.getAsBoolean();
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        return await(Duration.ofMillis(50), done);
    }

    /** {@link #await(BooleanSupplier)} that fails the test when done never holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue(await(done));
    }

    /** Steps that may throw, for {@link #offline}. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the server can't be reached: the proxy points at a closed port and no kept-alive connection to it is left. */
    public static void offline(Steps steps) throws Exception {
        Field client = CommonApi.class.getDeclaredField("client");
        client.setAccessible(true);
        ((okhttp3.OkHttpClient) client.get(null)).connectionPool().evictAll();
        System.setProperty("http.proxyPort", "9");
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(PORT));
        }
    }

    /** Registers the phone with the password through the app's API; the server's user. */
    public static Server.User register(String phone, String password) {
        Context ctx = RuntimeEnvironment.getApplication();
        get();
        CommonApi.sendCode(ctx, phone);
        CommonApi.register(ctx, phone, password, code(phone));
        return get().user(phone);
    }

    /** A new user (password "secret1") whose login is saved as the app saves it. */
    public static Server.User newUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        Server.User u = register("136" + (System.nanoTime() % 100000000L), "secret1");
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(u.id));
        SharedPreferencesUtil.setSaveUserName(ctx, u.username);
        SharedPreferencesUtil.setSaveUserPass(ctx, "secret1");
        SharedPreferencesUtil.setSavePassLogin(ctx, true);
        return u;
    }

    /** Posts the form fields to the server as the app's Volley requests do. */
    public static void post(String url, String... fields) throws java.io.IOException {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) body.add(fields[i], fields[i + 1]);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url.trim()).post(body.build()).build()).execute().close();
    }

    /** The text of the view with this id under root (a screen's decor view, a row, a dialog). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the screen's date picker (img_change), sets the day daysAhead from today and confirms. */
    public static void pickDate(Activity a, int daysAhead) {
        a.findViewById(R.id.img_change).performClick();
        MyDatePicker picker = (MyDatePicker) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.btn_date_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the screen's sound button and checks that its mMediaPlayer plays the server's clip of word; the clip's URL. */
    public static String assertPlays(Activity a, int button, String word) throws Exception {
        String url = String.format(Constants.URl_Sound, word);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        a.findViewById(button).performClick();
        Field f = a.getClass().getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(a);
        waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        return url;
    }
}
