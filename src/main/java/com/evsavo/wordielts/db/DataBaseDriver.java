/*
 * Holds one writable SQLite handle opened through DataBaseHelper. The two exec methods report an
 * SQLException as false instead of throwing it. QuerySQL returns a raw cursor, and the caller must
 * close it.
 */
package com.evsavo.wordielts.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ali.fixHelper;

public class DataBaseDriver {
	Context mContext;
	SQLiteDatabase mDb;

	static {
		fixHelper.fixfunc(new int[]{856, 857, 858, 859, 860, 861});
	}

	DataBaseDriver(Context context, String filepath) {
		mContext = context;
		mDb = new DataBaseHelper(context, filepath).getWritableDatabase();
	}

	boolean ExecuteSQL(String sql) {
		try {
			mDb.execSQL(sql);
			return true;
		} catch (android.database.SQLException e) {
			return false;
		}
	}

	boolean execSQL(String sql, Object[] bindArgs) {
		try {
			mDb.execSQL(sql, bindArgs);
			return true;
		} catch (android.database.SQLException e) {
			return false;
		}
	}

	Cursor QuerySQL(String sql) {
		return mDb.rawQuery(sql, null);
	}

	void DropDatabase(String filepath) {
		// Closes the handle before deleting the file, so the database is not still open while its
		// file is removed.
		mDb.close();
		mContext.deleteDatabase(filepath);
	}

	void Close() {
		mDb.close();
	}
}
