/*
 * Stores the app's word and study data in the SQLite file wordielts.db: one table per word book,
 * plus shared tables for study sessions (timekeep), daily recite progress (recite_situation),
 * pending word records (not_connect) and unknown words (dontknow). Open must run before any other
 * instance method, because it creates the DataBaseDriver that they use, and Close releases that
 * handle. Writes go through the driver's exec methods, which turn SQL errors into a false return.
 * Single-number SUM and COUNT queries go through the private count helper.
 */
package com.evsavo.wordielts.db;

import android.content.Context;

import com.ali.fixHelper;
import com.evsavo.wordielts.activity.note.ReciteWordsActivity;
import com.evsavo.wordielts.model.TextTable;
import com.evsavo.wordielts.model.WordBook;

import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;

public class DBUtil {
    private Context mContext;
    /**
     * Null until Open runs; every method here except the constructor and getWordsFromTxt
     * dereferences it.
     */
    private DataBaseDriver mDataBaseDriver;
    String TAG;
    static DBUtil mDBUtil;

    static {
        // Runs once when the class is loaded, before the constructor or any method can run.
        fixHelper.fixfunc(new int[]{5293, 5294, 5295, 5296, 5297, 5298, 5299, 5300, 5301, 5302, 5303, 5304, 5305, 5306,
                5307, 5308, 5309, 5310, 5311, 5312, 5313, 5314, 5315, 5316, 5317, 5318, 5319});
    }

    public boolean Open() {
        // Each call builds a new driver on the same file; the result reports whether that new
        // handle is open.
        mDataBaseDriver = new DataBaseDriver(mContext, "wordielts.db");
        return mDataBaseDriver.mDb.isOpen();
    }

    public void Close() {
        mDataBaseDriver.Close();
    }

    public DBUtil(Context context) {
        mContext = context;
    }

    public void DeletePlan(String bookid) {
        // Drops the book's word table, then removes its progress rows by matching book_name
        // against the same derived table name.
        mDataBaseDriver.ExecuteSQL("DROP TABLE IF EXISTS " + DataBaseHelper.table(bookid));
        mDataBaseDriver.execSQL("DELETE FROM recite_situation WHERE book_name = ?", new Object[]{DataBaseHelper.table(bookid)});
    }

    public List<TextTable> getWordsFromTxt(String url, int wordBookNum) {
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string. A missing file or malformed JSON gives an empty list instead of
            // an exception.
            java.util.Scanner scanner = new java.util.Scanner(new java.io.File(url), "UTF-8").useDelimiter("\\A");
            String text = scanner.next();
            scanner.close();
            return DataBaseHelper.words(new JSONArray(text), wordBookNum);
        } catch (java.io.IOException | org.json.JSONException e) {
            return new java.util.ArrayList<>();
        }
    }

    public boolean updateTxt(String id) {
        return mDataBaseDriver.ExecuteSQL("CREATE TABLE IF NOT EXISTS " + DataBaseHelper.table(id) + DataBaseHelper.WORD_COLUMNS);
    }

    public void AddBook(String name, List<TextTable> wordList) {
        updateTxt(name);
        // The inserts share one transaction and are kept only because setTransactionSuccessful is
        // called before endTransaction. CONFLICT_REPLACE makes a word whose key already exists
        // overwrite the stored row instead of failing.
        mDataBaseDriver.mDb.beginTransaction();
        for (TextTable word : wordList) {
            mDataBaseDriver.mDb.insertWithOnConflict(DataBaseHelper.table(name), null, DataBaseHelper.values(word),
                    android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }
        mDataBaseDriver.mDb.setTransactionSuccessful();
        mDataBaseDriver.mDb.endTransaction();
    }

    public boolean AddBook(String strTxtName, JSONArray fromArray) {
        try {
            // The list is built before AddBook runs, so a JSONException during conversion returns
            // false with nothing written.
            AddBook(strTxtName, DataBaseHelper.words(fromArray, fromArray.length()));
            return true;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    public void AddTimeKeep(String date, int watchTime, int recitedWordNum) {
        mDataBaseDriver.execSQL("INSERT INTO timekeep (date, watch_time, recited_num) VALUES (?, ?, ?)",
                new Object[]{date, watchTime, recitedWordNum});
    }

    public int selectTimeKeep(String date) {
        return count("SELECT SUM(watch_time) FROM timekeep WHERE date = ?", date);
    }

    /**
     * Sums only rows not yet flagged as submitted. DeleteTimeKeep sets that flag, so calling this
     * and then DeleteTimeKeep makes the next sum start from 0.
     */
    public int selectTimeKeepAndSubmit() {
        return count("SELECT SUM(watch_time) FROM timekeep WHERE submitted = 0");
    }

    public void DeleteTimeKeep() {
        // kept for selectTimeKeep, only marked as sent
        mDataBaseDriver.ExecuteSQL("UPDATE timekeep SET submitted = 1");
    }

    public void UpDateBook(String name, List<WordBook.WordBookBean> wordList) {
        for (WordBook.WordBookBean bean : wordList) {
            // Runs one UPDATE per bean, with no transaction around them; a bean whose word id
            // matches no row changes nothing.
            mDataBaseDriver.execSQL("UPDATE " + DataBaseHelper.table(name) + " SET num = ?, time = ?, is_new = ?, is_easy = ?,"
                    + " is_collect = ?, is_skilled = ? WHERE id = ?", new Object[]{bean.getNum(), bean.getTime(),
                    bean.getIs_new(), bean.getIs_easy(), bean.getIs_collect(), bean.getIs_skilled(), bean.getWord_id()});
        }
    }

    public void AddReciteSituation(String date, String bookName, int planNo, int DoneNum, int type) {
        // Values bind by column position, so their order must match the table definition. On a
        // unique-key clash, REPLACE deletes the old row and inserts a new one with a new rowid.
        mDataBaseDriver.execSQL("INSERT OR REPLACE INTO recite_situation VALUES (?, ?, ?, ?, ?)",
                new Object[]{date, bookName, planNo, DoneNum, type});
    }

    public String getReciteSituation(String date, String bookName) {
        // Takes the newest matching row by rowid and joins plan_no and done_num with a dash, so 3
        // and 20 give "3-20"; returns null when no row matches.
        android.database.Cursor cursor = mDataBaseDriver.mDb.rawQuery("SELECT plan_no, done_num FROM recite_situation"
                + " WHERE date = ? AND book_name = ? ORDER BY rowid DESC LIMIT 1", new String[]{date, bookName});
        String situation = cursor.moveToFirst() ? cursor.getInt(0) + "-" + cursor.getInt(1) : null;
        cursor.close();
        return situation;
    }

    public boolean getIsRecite(String date, String name) {
        return count("SELECT COUNT(*) FROM recite_situation WHERE date = ? AND book_name = ?", date, name) > 0;
    }

    public boolean IsHadWords(String bookName) {
        // The sqlite_master check runs first, and && stops there if the table is missing, so the
        // row count never queries a table that does not exist.
        return count("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", DataBaseHelper.table(bookName)) > 0
                && count("SELECT COUNT(*) FROM " + DataBaseHelper.table(bookName)) > 0;
    }

    public void DeleteLearned(String bookName, int planNo) {
        mDataBaseDriver.execSQL("DELETE FROM recite_situation WHERE book_name = ? AND plan_no = ?", new Object[]{bookName, planNo});
    }

    public String selectTodayLearned() {
        // Totals done_num across all books for the date from DateUtils; when no rows match the sum
        // is NULL and the result is "0".
        return String.valueOf(count("SELECT SUM(done_num) FROM recite_situation WHERE date = ?",
                com.evsavo.wordielts.util.DateUtils.getTime()));
    }

    public int getTodayLearnedNum(String bookName, String date, int type) {
        return count("SELECT SUM(done_num) FROM recite_situation WHERE book_name = ? AND date = ? AND type = ?",
                bookName, date, String.valueOf(type));
    }

    //插入不认识单词
    public void InsertNotConnectWord(ReciteWordsActivity.Word word, boolean known) throws ParseException {
        // Ten values bind by column position. GetNotConnectWord reads the same positions back (0
        // is the word id, 3 num, 9 the user plan id), so the two methods must change together.
        mDataBaseDriver.execSQL("INSERT OR REPLACE INTO not_connect VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{word.getWord_id(), word.getType_id(), word.getUser_id(), word.getNum(), word.getTime(),
                        word.getIs_new(), word.getIs_easy(), word.getIs_collect(), word.getIs_skilled(), word.getUser_plan_id()});
    }

    //删除要删除的，
    public void DelNotConnectWord(String word) {
        mDataBaseDriver.execSQL("DELETE FROM not_connect WHERE word_id = ?", new Object[]{word});
    }

    //获取数据库中需要操作的数据集合
    public List<ReciteWordsActivity.Word> GetNotConnectWord() {
        List<ReciteWordsActivity.Word> list = new java.util.ArrayList<>();
        android.database.Cursor c = mDataBaseDriver.QuerySQL("SELECT * FROM not_connect");
        while (c.moveToNext()) {
            // Column indexes are reordered to fit the Word constructor: index 7 goes third and
            // index 0 goes last, mirroring the positions InsertNotConnectWord writes.
            list.add(new ReciteWordsActivity.Word(c.getString(3), c.getString(4), c.getInt(7), c.getInt(6), c.getInt(5),
                    c.getInt(8), c.getString(1), c.getString(2), c.getString(9), c.getString(0)));
        }
        c.close();
        return list;
    }

    //添加不认识到不认识单词本
    public void AddDontknowBook(TextTable word) {
        mDataBaseDriver.mDb.insertWithOnConflict("dontknow", null, DataBaseHelper.values(word),
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    //获得不认识的单词本
    public List<TextTable> GetDontKnowWord() {
        return DataBaseHelper.rows(mDataBaseDriver.QuerySQL("SELECT * FROM dontknow ORDER BY rowid"));
    }

    public List<TextTable> GetLastDontKnowWord(int ShowWordSize) {
        // Returns the newest rows first by rowid. The limit is bound as text, and a negative
        // ShowWordSize makes SQLite return every row.
        return DataBaseHelper.rows(mDataBaseDriver.mDb.rawQuery("SELECT * FROM dontknow ORDER BY rowid DESC LIMIT ?",
                new String[]{String.valueOf(ShowWordSize)}));
    }

    public boolean isHasWords(String bookId) {
        return IsHadWords(bookId);
    }

    /** The first column of the query's one row as an int (0 for none or NULL). */
    private int count(String sql, String... args) {
        // Binds args to the ? placeholders in order and closes the cursor before returning, so
        // callers are left holding no cursor.
        android.database.Cursor cursor = mDataBaseDriver.mDb.rawQuery(sql, args);
        int n = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return n;
    }
}
