/*
 * Robolectric tests for the word-book screen, which shows a user's words on the shared test server
 * sorted into tabs. Each test first gives a new user some word records, either written straight
 * into the server's state or posted the way the recite screen posts them. It then opens the screen
 * on one tab and reads each tab's list from its adapter. Tab 0 holds new words, tab 1 skilled
 * words and tab 2 all of them. The tests also cover opening a word's card and playing its sound,
 * the empty state, and paging.
 */
package com.evsavo.wordielts.activity.mine;

import static com.evsavo.wordielts.TestServer.text;
import static com.evsavo.wordielts.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evsavo.wordielts.R;
import com.evsavo.wordielts.TestServer;
import com.evsavo.wordielts.api.CommonApi;
import com.evsavo.wordielts.fragment.LearnedWordsFragment;
import com.evsavo.wordielts.model.WordBook;
import com.evsavo.wordielts.util.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Server;

/** The word book by type, the word card and hearing a word on it. */
@RunWith(RobolectricTestRunner.class)
public class WordBookActivityTest {

    /**
     * The application context that the activity intents and the CommonApi calls use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private Server.User user;

    @Before
    public void newUser() {
        // Every test gets its own user, so records from one test never show up in another's tabs.
        user = TestServer.newUser();
    }

    /**
     * Writes a word's state straight into the server's in-memory user, without going through the
     * API. isNew and isSkilled are the flags the tabs sort on.
     */
    private void record(Server.Word w, int isNew, int isSkilled) {
        Server.State s = new Server.State();
        // The day of the month comes from the number of records so far: (size % 9) + 1, so it
        // stays a single digit after the "0". For example, the first record gets day 1 and the
        // tenth wraps back to day 1.
        s.word = w; s.typeId = w.book.id; s.num = "1"; s.time = "2026-01-0" + (1 + user.words.size() % 9) + " 10:00:00";
        s.isNew = isNew; s.isSkilled = isSkilled;
        user.words.put(w.id, s);
    }

    /**
     * The tab index goes in the Type extra. setup() takes the activity through create, start and
     * resume before it is returned.
     */
    private WordBookActivity open(int tab) {
        return Robolectric.buildActivity(WordBookActivity.class,
                new Intent(ctx, WordBookActivity.class).putExtra(WordBookActivity.Type, tab)).setup().get();
    }

    private static View page(WordBookActivity a, int tab) {
        // The tag has the form "android:switcher:<pager id>:<position>", which is how the pager
        // registers each page's fragment.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mvpContent + ":" + tab).getView();
    }

    /**
     * Reads names from the adapter rather than from child views, so rows that are off screen are
     * counted too.
     */
    private static List<String> words(View page) {
        ListView list = page.findViewById(R.id.mlvLearnedWords);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((WordBook.WordBookBean) list.getAdapter().getItem(i)).getName());
        return names;
    }

    @Test
    public void tabsListTheUsersWordsByTypeAndAWordOpensItsCardAndPlaysIt() throws Exception {
        Server.Word fresh = TestServer.get().books.get("1").words.get(0), known = TestServer.get().books.get("1").words.get(1);
        record(fresh, 1, 0);
        record(known, 0, 1);
        WordBookActivity a = open(1);
        // The screen is opened on tab 1, but tab 0 is waited on as well, since the next assertions
        // read both tabs.
        waitFor(() -> words(page(a, 1)).size() == 1 && words(page(a, 0)).size() == 1);
        assertEquals(known.name, words(page(a, 1)).get(0));
        assertEquals(fresh.name, words(page(a, 0)).get(0));

        ListView list = page(a, 1).findViewById(R.id.mlvLearnedWords);
        // Child 0 exists only because setup() already laid out the list. It shows the word's
        // soundmark, part of speech and meaning.
        assertEquals(known.soundmark, text(list.getChildAt(0), R.id.itemWordBook_textsound));
        assertEquals(known.part, text(list.getChildAt(0), R.id.itemWordBook_textpartofspeech));
        assertEquals(known.meaning, text(list.getChildAt(0), R.id.itemWordBook_textparaphrase));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Moves the main looper clock ahead 400 ms so that the start of the card activity, queued
        // by the click, actually happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent card = shadowOf(a).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), card.getComponent().getClassName());

        // The sound URL is Constants.URl_Sound with the word's name filled in. The card is
        // expected to play exactly this source.
        String url = String.format(Constants.URl_Sound, known.name);
        // ShadowMediaPlayer must have media info registered for a data source before the player
        // can use it. Here the clip lasts 500 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        WordActivity w = Robolectric.buildActivity(WordActivity.class, card).setup().get();
        assertEquals(known.name, text(w, R.id.mtextWord));
        assertEquals(known.soundmark, text(w, R.id.mtextSoundmark));
        assertEquals(known.example, text(w, R.id.mtextExampleEng));
        assertEquals(known.translation, text(w, R.id.mtextExample));
        assertTrue(text(w, R.id.mtextTranslation).contains(known.meaning));
        // Lets the card's queued playback start before waiting for the player to reach STARTED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> shadowOf(w.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(w.mMediaPlayer).getDataSource());
    }

    /** Sends an answer for the word as the recite screen does (a new-list word), with the given flags. */
    private void answer(Server.Word w, String... flags) throws Exception {
        // Fields alternate between name and value. is_new is always "1", and the flags add their
        // own name/value pairs after it.
        List<String> fields = new ArrayList<>(List.of("user_id", user.id, "word_id", w.id, "type_id", w.book.id, "is_new", "1"));
        fields.addAll(List.of(flags));
        TestServer.post(Constants.URL_WORDBOOK, fields.toArray(new String[0]));
    }

    @Test
    public void unknownStarredAndAddedWordsAreNewKnownOnesSkilledAndTheHomeFigureCountsTheSkilledTab() throws Exception {
        // A plan is needed so that getPredict has a plan object with easyCount to check at the
        // end.
        CommonApi.addPlan(ctx, 1, 10, 0);
        List<Server.Word> w = TestServer.get().books.get("1").words;
        answer(w.get(0), "is_skilled", "1"); // know
        answer(w.get(1), "is_skilled", "0"); // don't know
        answer(w.get(2), "is_easy", "1"); // too easy
        answer(w.get(3), "is_collect", "1"); // star
        CommonApi.addWordBook(ctx, w.get(4).id); // 加入生词本 from search
        WordBookActivity a = open(1); // its neighbours load too
        // The expected split: tab 0 gets the unknown, starred and added words (3), tab 1 the known
        // and too-easy ones (2), and tab 2 all five.
        waitFor(() -> words(page(a, 0)).size() == 3 && words(page(a, 1)).size() == 2 && words(page(a, 2)).size() == 5);
        assertEquals(Set.of(w.get(1).name, w.get(3).name, w.get(4).name), new HashSet<>(words(page(a, 0))));
        assertEquals(Set.of(w.get(0).name, w.get(2).name), new HashSet<>(words(page(a, 1))));
        // easyCount is 2, the same as the number of rows on the skilled tab.
        assertEquals("2", new JSONObject(CommonApi.getPredict(ctx)).getJSONObject("plan").getString("easyCount"));
    }

    @Test
    public void typeWithoutWordsShowsTheEmptyState() throws Exception {
        // Only a skilled word is recorded, so tab 0 (new words) has nothing to show.
        record(TestServer.get().books.get("1").words.get(0), 0, 1);
        WordBookActivity a = open(0);
        // The empty-state image is waited for rather than the list size, because a size of 0 is
        // also true before loading finishes.
        waitFor(() -> page(a, 0).findViewById(R.id.mimNoword).getVisibility() == View.VISIBLE);
        assertEquals(0, words(page(a, 0)).size());
        waitFor(() -> words(page(a, 1)).size() == 1);
        assertEquals(View.GONE, page(a, 1).findViewById(R.id.mimNoword).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() throws Exception {
        List<Server.Word> all = new ArrayList<>();
        // Words from every book are gathered, so there are at least 25 to record.
        for (Server.Book b : TestServer.get().books.values()) all.addAll(b.words);
        for (Server.Word w : all.subList(0, 25)) record(w, 0, 1);
        WordBookActivity a = open(2);
        // The first load shows 20 rows, one page, even though 25 words are stored.
        waitFor(() -> words(page(a, 2)).size() == 20);
        List<String> first = words(page(a, 2));
        LearnedWordsFragment f = (LearnedWordsFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mvpContent + ":2");
        ListView list = page(a, 2).findViewById(R.id.mlvLearnedWords);
        // First visible row 10 plus 10 visible rows equals the total of 20, so the last row counts
        // as seen.
        f.onScroll(list, 10, 10, 20);
        f.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The idle state is reported twice to check that a second report does not fetch the next
        // page again.
        f.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> words(page(a, 2)).size() == 25);
        // Gives any second load time to arrive, so a duplicate append would appear before the
        // check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> now = words(page(a, 2));
        assertEquals(25, now.size());
        assertEquals(25, new HashSet<>(now).size());
        // The five extra words are appended after the first 20, which keep their order, and no
        // name appears twice.
        assertEquals(first, now.subList(0, 20));
    }
}
