/*
 * Manages one SQLite file at schema version 1 and builds its four fixed tables when the file is
 * first created. Word data moves through the static helpers: words turns a downloaded JSON array
 * into TextTable objects, values turns each one into a row to insert, and rows turns query results
 * back into TextTable objects. The same column list serves dontknow and every per-book table named
 * by table, so rows can read any of them.
 */
package com.evsavo.wordielts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evsavo.wordielts.model.TextTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's word database for DataBaseDriver and makes its fixed tables; each book's words
 * get their own table (WORD_COLUMNS) when DBUtil.AddBook stores them. Also maps word rows to and
 * from TextTable for DBUtil.
 */
class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Each word table keys on id, so a second row with the same id in one table breaks the key;
     * plan_no holds the group index that words sets, and the is_ flags are stored as integers.
     */
    static final String WORD_COLUMNS = "(id TEXT PRIMARY KEY, name TEXT, soundmark TEXT, pronunciation TEXT,"
            + " paraphrase TEXT, example TEXT, example_paraphrase TEXT, plan_no INTEGER, num TEXT, time TEXT,"
            + " is_new INTEGER, is_easy INTEGER, is_collect INTEGER, is_skilled INTEGER)";

    /**
     * name is the database file name; the null factory means the default cursor is used.
     */
    DataBaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first made, so tables added here would not appear in an
        // existing file. timekeep has no key, so several rows may share a date, and submitted
        // starts at 0.
        db.execSQL("CREATE TABLE timekeep (date TEXT, watch_time INTEGER, recited_num INTEGER, submitted INTEGER DEFAULT 0)");
        // The key allows one row per date, book, plan_no and type.
        db.execSQL("CREATE TABLE recite_situation (date TEXT, book_name TEXT, plan_no INTEGER, done_num INTEGER,"
                + " type INTEGER, PRIMARY KEY (date, book_name, plan_no, type))");
        // One row per word_id, holding a word's state together with its user and plan ids.
        db.execSQL("CREATE TABLE not_connect (word_id TEXT PRIMARY KEY, type_id TEXT, user_id TEXT, num TEXT, time TEXT,"
                + " is_new INTEGER, is_easy INTEGER, is_collect INTEGER, is_skilled INTEGER, user_plan_id TEXT)");
        db.execSQL("CREATE TABLE dontknow " + WORD_COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The table of a book's words: MainActivity.Lexion + the book's type_id. */
    static String table(String typeId) {
        // The name is built by concatenation and used in SQL as a table name, not bound as a
        // parameter, so typeId must fit into an identifier; typeId 12 gives Lexion followed by 12.
        return com.evsavo.wordielts.activity.MainActivity.Lexion + typeId;
    }

    /**
     * The keys match every column of WORD_COLUMNS, so the result fits any word table.
     */
    static ContentValues values(TextTable word) {
        ContentValues values = new ContentValues();
        values.put("id", word.getId());
        values.put("name", word.getName());
        values.put("soundmark", word.getSoundmark());
        values.put("pronunciation", word.getPronunciation());
        values.put("paraphrase", word.getParaphrase());
        values.put("example", word.getExample());
        values.put("example_paraphrase", word.getExample_paraphrase());
        values.put("plan_no", word.getPlan_no());
        values.put("num", word.getNum());
        values.put("time", word.getTime());
        values.put("is_new", word.getIs_new());
        values.put("is_easy", word.getIs_easy());
        values.put("is_collect", word.getIs_collect());
        values.put("is_skilled", word.getIs_skilled());
        return values;
    }

    /** Reads every row of the cursor as a TextTable and closes it. */
    static List<TextTable> rows(Cursor cursor) {
        List<TextTable> list = new ArrayList<>();
        // moveToNext starts before the first row, so an empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            TextTable word = new TextTable();
            // getColumnIndex returns -1 for a missing column, so the cursor must include all
            // fourteen word columns, as a SELECT * on a word table does.
            word.setId(cursor.getString(cursor.getColumnIndex("id")));
            word.setName(cursor.getString(cursor.getColumnIndex("name")));
            word.setSoundmark(cursor.getString(cursor.getColumnIndex("soundmark")));
            word.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
            word.setParaphrase(cursor.getString(cursor.getColumnIndex("paraphrase")));
            word.setExample(cursor.getString(cursor.getColumnIndex("example")));
            word.setExample_paraphrase(cursor.getString(cursor.getColumnIndex("example_paraphrase")));
            word.setPlan_no(cursor.getInt(cursor.getColumnIndex("plan_no")));
            word.setNum(cursor.getString(cursor.getColumnIndex("num")));
            word.setTime(cursor.getString(cursor.getColumnIndex("time")));
            word.setIs_new(cursor.getInt(cursor.getColumnIndex("is_new")));
            word.setIs_easy(cursor.getInt(cursor.getColumnIndex("is_easy")));
            word.setIs_collect(cursor.getInt(cursor.getColumnIndex("is_collect")));
            word.setIs_skilled(cursor.getInt(cursor.getColumnIndex("is_skilled")));
            list.add(word);
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
        return list;
    }

    /** The words of a word-list file (a JSON array), in its order; plan_no groups them by groupSize. */
    static List<TextTable> words(JSONArray array, int groupSize) throws JSONException {
        List<TextTable> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object; a missing field
            // becomes "" through optString.
            JSONObject object = array.getJSONObject(i);
            TextTable word = new TextTable();
            word.setId(object.optString("id"));
            word.setName(object.optString("name"));
            word.setSoundmark(object.optString("soundmark"));
            word.setPronunciation(object.optString("pronunciation"));
            word.setParaphrase(object.optString("paraphrase"));
            word.setExample(object.optString("example"));
            word.setExample_paraphrase(object.optString("example_paraphrase"));
            // Integer division: with groupSize 20, words 0-19 get plan 0 and words 20-39 get plan
            // 1; a groupSize of 0 throws ArithmeticException on the first word. num, time and the
            // flags are not set here.
            word.setPlan_no(i / groupSize);
            list.add(word);
        }
        return list;
    }
}
