/*
 * Robolectric tests of DBUtil, the app's local SQLite store. Each test opens the store beforehand
 * and closes it afterwards. The tests cover importing a book from a JSON word file into its own
 * table, the queue of answers not yet sent, study-time rows and the part not yet submitted, each
 * group's daily recite counts, and the list of unknown words.
 */
package com.evsavo.wordielts.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsavo.wordielts.activity.MainActivity;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.model.TextTable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {
    private DBUtil db;

    @Before
    public void open() {
        db = new DBUtil(RuntimeEnvironment.getApplication());
        assertTrue(db.Open());
    }

    @After
    public void close() {
        db.Close();
    }

    @Test
    public void bookFromWordListIsStoredGroupedAndReportedPresent() throws Exception {
        // The word file is a JSON array. Only the second word lacks every optional field, and only
        // the third has an example.
        File file = File.createTempFile("book", ".txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write(("[{\"id\":\"1\",\"name\":\"abandon\",\"soundmark\":\"[əˈbændən]\",\"paraphrase\":\"v. 放弃\"},"
                + "{\"id\":\"2\",\"name\":\"ability\"},{\"id\":\"3\",\"name\":\"able\",\"example\":\"I am able.\"}]")
                .getBytes("UTF-8"));
        out.close();
        // With 2 words per group, the third word (index 2) falls into group 1.
        List<TextTable> words = db.getWordsFromTxt(file.getPath(), 2);
        assertEquals(3, words.size());
        assertEquals("v. 放弃", words.get(0).getParaphrase());
        assertEquals(1, words.get(2).getPlan_no());

        assertFalse(db.isHasWords("7"));
        // AddBook stores the words, and updateTxt then reports that book "7" is complete.
        db.AddBook("7", words);
        assertTrue(db.updateTxt("7"));
        assertTrue(db.isHasWords("7"));
        assertTrue(db.IsHadWords("7"));
        DataBaseDriver driver = new DataBaseDriver(RuntimeEnvironment.getApplication(), "wordielts.db");
        // Reads the table straight from wordielts.db, named MainActivity.Lexion plus the book id,
        // to check the stored columns.
        List<TextTable> rows = DataBaseHelper.rows(driver.QuerySQL("SELECT * FROM " + MainActivity.Lexion + "7 ORDER BY id"));
        assertEquals(3, rows.size());
        assertEquals("I am able.", rows.get(2).getExample());
        driver.Close();

        db.DeletePlan("7");
        assertFalse(db.isHasWords("7"));
        // updateTxt also returns true for a book that has no words, and the book still reads as
        // empty afterwards.
        assertTrue(db.updateTxt("8"));
        assertFalse(db.isHasWords("8"));
    }

    @Test
    public void queuedWordResultIsKeptUntilSent() throws Exception {
        // Both rows are for word "42". The second one, with collect and easy set, replaces the
        // first, so only one row is queued.
        db.InsertNotConnectWord(new ReciteWordsActivity.Word("1", "2026-12-16", 0, 1, 0, 0, "7", "5", "9", "42"), true);
        db.InsertNotConnectWord(new ReciteWordsActivity.Word("2", "2026-12-16", 1, 1, 0, 0, "7", "5", "9", "42"), true);
        List<ReciteWordsActivity.Word> queued = db.GetNotConnectWord();
        assertEquals(1, queued.size());
        ReciteWordsActivity.Word word = queued.get(0);
        assertEquals("42", word.getWord_id());
        assertEquals("2", word.getNum());
        assertEquals("9", word.getUser_plan_id());
        assertEquals(1, word.getIs_collect());
        assertEquals(1, word.getIs_easy());
        // Rows are removed by word id, which empties the queue.
        db.DelNotConnectWord("42");
        assertTrue(db.GetNotConnectWord().isEmpty());
    }

    @Test
    public void studyTimeIsSentOnceAndStillCountsForTheDay() {
        db.AddTimeKeep("2026-12-16", 60, 10);
        db.AddTimeKeep("2026-12-16", 30, 5);
        // Unsubmitted time is the sum of all rows: 60 + 30 = 90.
        assertEquals(90, db.selectTimeKeepAndSubmit());
        db.DeleteTimeKeep();
        // DeleteTimeKeep clears only what is left to submit. The day's total still reads 90
        // afterwards.
        assertEquals(0, db.selectTimeKeepAndSubmit());
        assertEquals(90, db.selectTimeKeep("2026-12-16"));
    }

    @Test
    public void reciteSituationKeepsTheLatestCountPerGroup() {
        assertFalse(db.getIsRecite("2026-12-16", "lexion7"));
        db.AddReciteSituation("2026-12-16", "lexion7", 0, 3, 0);
        // A second entry for group 0 replaces the first, so its count becomes 5, not 8.
        db.AddReciteSituation("2026-12-16", "lexion7", 0, 5, 0);
        db.AddReciteSituation("2026-12-16", "lexion7", 1, 2, 1);
        assertTrue(db.getIsRecite("2026-12-16", "lexion7"));
        assertEquals(5, db.getTodayLearnedNum("lexion7", "2026-12-16", 0));
        // The result is the latest entry as group-count, here group 1 with 2.
        assertEquals("1-2", db.getReciteSituation("2026-12-16", "lexion7"));
        db.DeleteLearned("lexion7", 1);
        assertEquals(0, db.getTodayLearnedNum("lexion7", "2026-12-16", 1));
    }

    @Test
    public void wordsNotKnownAreListedBackLatestLast() {
        // Word 1 is added twice. It keeps one row, and that row moves to the end.
        for (String id : new String[]{"1", "2", "1"}) {
            TextTable word = new TextTable();
            word.setId(id);
            word.setName("w" + id);
            db.AddDontknowBook(word);
        }
        List<TextTable> all = db.GetDontKnowWord();
        assertEquals(2, all.size());
        assertEquals("w1", all.get(1).getName());
        // Asking for the latest single unknown word returns the one added last, w1.
        assertEquals("w1", db.GetLastDontKnowWord(1).get(0).getName());
    }
}
