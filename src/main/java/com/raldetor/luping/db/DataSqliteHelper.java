/*
 * Opens tici.db at schema version 1 and creates the script, folder and book tables the first time
 * the file is opened.
 */
package com.raldetor.luping.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataSqliteHelper extends SQLiteOpenHelper {

    public DataSqliteHelper(Context context) {
        super(context, "tici.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table's primary key is an auto-increment _id, while the app-level id is a plain
        // TEXT column with no uniqueness, which is why DataHelper checks for an existing id before
        // inserting.
        db.execSQL("CREATE TABLE IF NOT EXISTS scriptData ( _id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT, account TEXT ,folder TEXT ,title TEXT,info TEXT,textCount TEXT,time TEXT,state TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS folderData ( _id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT, account TEXT ,folder TEXT  ,time TEXT,state TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS bookData ( _id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT, account TEXT ,jsonData TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
