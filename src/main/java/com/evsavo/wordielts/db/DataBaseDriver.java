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

	}

	native boolean ExecuteSQL(String sql) ;

	native boolean execSQL(String sql, Object[] bindArgs);

	native Cursor QuerySQL(String sql) ;

	native void DropDatabase(String filepath);

	native void Close();
}
