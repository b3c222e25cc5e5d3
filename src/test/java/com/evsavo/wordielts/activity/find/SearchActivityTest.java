package com.evsavo.wordielts.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.db.SharedPreferencesUtil;
import com.evsavo.wordielts.model.Login;
import com.evsavo.wordielts.util.Constants;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import server.Server;

/** Jobs 17 (search as you type, open a word, add it to the word book) and 13 (hear it). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(SearchActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void typingListsMatchesOpensOneHearsItAndAddsItToTheWordBook() throws Exception {
        Server server = TestServer.get();
        String phone = "135" + (System.nanoTime() % 100000000L);
        CommonApi.sendCode(ctx, phone);
        Login login = new Gson().fromJson(CommonApi.register(ctx, phone, "secret1", TestServer.code(phone)), Login.class);
        SharedPreferencesUtil.setSaveUserId(ctx, Integer.parseInt(login.getUser_id()));
        TreeSet<String> expected = new TreeSet<>();
        for (Server.Word w : server.wordsById.values()) if (w.name.startsWith("ab")) expected.add(w.name);

        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mlvSearchWords);
        ((TextView) a.findViewById(R.id.meditSearch)).setText("ab");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected.size());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(expected.first(), row.getText().toString());
        Spanned name = (Spanned) row.getText();
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(2, name.getSpanEnd(span));

        Server.Word word = null;
        for (Server.Word w : server.wordsById.values()) if (w.name.equals(expected.first())) word = w;
        list.performItemClick(row, 0, 0);
        waitFor(() -> a.findViewById(R.id.mrlOneWord).getVisibility() == View.VISIBLE);
        assertEquals(word.name, text(a, R.id.mtextOneWord));
        assertEquals(word.soundmark, text(a, R.id.mtextSoundmark));
        assertEquals(word.example, text(a, R.id.mtextExampleEng));
        assertEquals(word.translation, text(a, R.id.mtextExample));

        String url = String.format(Constants.URl_Sound, word.name);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        a.findViewById(R.id.mimSound).performClick();
        java.lang.reflect.Field f = SearchActivity.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(a);
        waitFor(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());

        a.findViewById(R.id.mbtnAddWordBook).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.user(phone).words.get(word.id).isCollect);
        assertTrue(CommonApi.getWordBook(ctx, 0, "collect", 1, 20).contains(word.name));
        // a word already in the word book
        a.findViewById(R.id.mbtnAddWordBook).performClick();
        waitFor(() -> "已经在生词本中了".equals(ShadowToast.getTextOfLatestToast()));

        // back closes the card; a word that matches nothing shows the empty text
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, a.findViewById(R.id.mrlOneWord).getVisibility());
        ((TextView) a.findViewById(R.id.meditSearch)).setText("zzq");
        waitFor(() -> a.findViewById(R.id.mtextNoSearchWords).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }
}
