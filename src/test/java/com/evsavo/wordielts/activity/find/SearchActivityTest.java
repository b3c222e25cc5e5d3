/*
 * Drives SearchActivity as a new user through a whole search session against the test server's
 * word list. The words whose names start with the typed prefix are collected from server.wordsById
 * into a sorted set, and the list's size and first row are checked against it. The first row is
 * then opened as a card, which must match that server word, play its sound and be added to the
 * word book once. A second add is refused. Back closes the card, and a prefix with no match shows
 * the empty text.
 */
package com.evsavo.wordielts.activity.find;

import static com.evsavo.wordielts.TestServer.assertPlays;
import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.type;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

import server.Server;

/** Search as you type, open a word, add it to the word book and hear it. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void typingListsMatchesOpensOneHearsItAndAddsItToTheWordBook() throws Exception {
        Server server = TestServer.get();
        Server.User u = TestServer.newUser();
        TreeSet<String> expected = new TreeSet<>();
        // A TreeSet sorts the names, so expected.first() is the alphabetically first match, which
        // the list's row 0 must show.
        for (Server.Word w : server.wordsById.values()) if (w.name.startsWith("ab")) expected.add(w.name);

        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.mlvSearchWords);
        type(a, R.id.meditSearch, "ab");
        // Results arrive asynchronously; the wait ends once the adapter holds every expected
        // match.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected.size());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(expected.first(), row.getText().toString());
        Spanned name = (Spanned) row.getText();
        // The typed prefix is highlighted by a colour span; its end at 2 equals the length of
        // "ab", so only the matched letters are coloured.
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(2, name.getSpanEnd(span));

        Server.Word word = null;
        // Finds the server's full Word for the first row's name so the card's fields can be
        // compared with it.
        for (Server.Word w : server.wordsById.values()) if (w.name.equals(expected.first())) word = w;
        list.performItemClick(row, 0, 0);
        waitFor(() -> a.findViewById(R.id.mrlOneWord).getVisibility() == View.VISIBLE);
        assertEquals(word.name, text(a, R.id.mtextOneWord));
        assertEquals(word.soundmark, text(a, R.id.mtextSoundmark));
        assertEquals(word.example, text(a, R.id.mtextExampleEng));
        assertEquals(word.translation, text(a, R.id.mtextExample));

        // assertPlays checks that the sound button plays this word.
        assertPlays(a, R.id.mimSound, word.name);

        a.findViewById(R.id.mbtnAddWordBook).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add reaches the server, which marks the word collected with isCollect 1, and the
        // collect list then contains it.
        assertEquals(1, u.words.get(word.id).isCollect);
        assertTrue(CommonApi.getWordBook(ctx, 0, "collect", 1, 20).contains(word.name));
        // a word already in the word book
        a.findViewById(R.id.mbtnAddWordBook).performClick();
        // The toast differs from the first add's, and the server already has the word.
        waitFor(() -> "已经在生词本中了".equals(ShadowToast.getTextOfLatestToast()));

        // back closes the card; a word that matches nothing shows the empty text
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, a.findViewById(R.id.mrlOneWord).getVisibility());
        type(a, R.id.meditSearch, "zzq");
        waitFor(() -> a.findViewById(R.id.mtextNoSearchWords).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }
}
