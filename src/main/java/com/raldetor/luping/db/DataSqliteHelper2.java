/*
 * Opens tici2.db, a file separate from tici.db, holding only the bookData table that DataHelper's
 * book methods read and write.
 */
package com.raldetor.luping.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataSqliteHelper2 extends SQLiteOpenHelper {

    public DataSqliteHelper2(Context context) {
        super(context, "tici2.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Same bookData layout as in tici.db: id and account are TEXT, jsonData holds the
        // serialized record.
        db.execSQL("CREATE TABLE IF NOT EXISTS bookData ( _id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT, account TEXT ,jsonData TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
