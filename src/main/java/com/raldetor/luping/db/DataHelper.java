/*
 * Static helpers that store scripts, folders and book data in SQLite; each call opens its own
 * helper, runs its queries and closes the database before returning. Script and folder rows live
 * in the database built by DataSqliteHelper, book rows in the one built by DataSqliteHelper2.
 * Every put method is an upsert: it looks for a row with the same id, updates it if found and
 * inserts otherwise. Script and folder deletes set state to "0" instead of removing the row, and
 * the list reads keep only rows whose state is "1", so deleted rows stay on disk but drop out of
 * every list.
 */
package com.raldetor.luping.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.raldetor.luping.bean.BookData;
import com.raldetor.luping.bean.FolderBean;
import com.raldetor.luping.bean.ScriptBean;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {

    /**
     * The whole bean is serialized with Gson into jsonData, so readers rebuild it from that column
     * alone; id and account are copied into their own columns so the id lookup can match them.
     */
    public static void putBookData(Context context, BookData bookData) {
        SQLiteDatabase database = new DataSqliteHelper2(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", bookData.getId());
        values.put("account", bookData.getAccount());
        values.put("jsonData", new Gson().toJson(bookData));
        // The id column is TEXT, so the id is matched as its string form; getId() must not return
        // null or toString() throws before anything is written.
        Cursor cursor = database.query("bookData", new String[]{"id"}, " id=?", new String[]{bookData.getId().toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            database.update("bookData", values, " id=?", new String[]{bookData.getId().toString()});
        } else {
            database.insert("bookData", "", values);
        }
        // The cursor is closed only after the write has run, then the database, so no handle stays
        // open once the method returns.
        cursor.close();
        database.close();
    }

    /**
     * Returns an empty list when no row matches the id; with duplicate ids only the first row is
     * read.
     */
    public static List<BookData.Data> getBookData(Context context, String id) {
        List<BookData.Data> list = new ArrayList<>();
        SQLiteDatabase database = new DataSqliteHelper2(context).getReadableDatabase();
        Cursor cursor = database.query("bookData", null, " id=?", new String[]{id}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Only jsonData is read; the returned list is the dataList of the deserialized
            // BookData, not the stored id or account columns.
            String jsonData = cursor.getString(cursor.getColumnIndex("jsonData"));
            BookData data = new Gson().fromJson(jsonData, BookData.class);
            list.addAll(data.getDataList());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Returns the raw JSON strings of all book rows ordered by id descending; as id is TEXT the
     * order is by string comparison, so "9" comes before "10".
     */
    public static List<String> getBookData(Context context) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase database = new DataSqliteHelper2(context).getReadableDatabase();
        Cursor cursor = database.query("bookData", null, null, null, null, null, " id desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String jsonData = cursor.getString(cursor.getColumnIndex("jsonData"));
                list.add(jsonData);
            }
            cursor.close();
        }
        database.close();
        return list;
    }

    /**
     * Removes matching book rows outright, unlike the script and folder deletes; every row with
     * that id goes.
     */
    public static void delBookData(Context context, String id) {
        SQLiteDatabase database = new DataSqliteHelper2(context).getWritableDatabase();
        database.delete("bookData", " id=?", new String[]{id});
        database.close();
    }

    /**
     * Writes every script field except folder, which is always stored as the empty string, so an
     * upsert also clears any folder previously set on that row.
     */
    public static void putScriptData(Context context, ScriptBean bean) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("account", bean.getAccount());
        values.put("folder", "");
        values.put("title", bean.getTitle());
        values.put("info", bean.getInfo());
        values.put("textCount", bean.getTextCount());
        values.put("time", bean.getTime());
        values.put("state", bean.getState());
        Cursor cursor = database.query("scriptData", new String[]{"id"}, " id=?", new String[]{bean.getId().toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            database.update("scriptData", values, " id=?", new String[]{bean.getId().toString()});
        } else {
            database.insert("scriptData", "", values);
        }
        cursor.close();
        database.close();
    }

    /**
     * Returns active scripts (state "1") whose folder is empty, newest first by time; since time
     * is TEXT the sort compares strings.
     */
    public static List<ScriptBean> getScriptData(Context context, String folder) {
        List<ScriptBean> list = new ArrayList<>();
        SQLiteDatabase database = new DataSqliteHelper(context).getReadableDatabase();
        Cursor cursor = database.query("scriptData", null, " state=? and folder=?", new String[]{"1", ""}, null, null, " time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so this argument order (id, account, folder,
                // title, info, textCount, time, state) must follow ScriptBean's constructor rather
                // than the table layout.
                list.add(new ScriptBean(cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("account")),
                        cursor.getString(cursor.getColumnIndex("folder")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("info")),
                        cursor.getString(cursor.getColumnIndex("textCount")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getInt(cursor.getColumnIndex("state"))));
            }
            cursor.close();
        }
        database.close();
        return list;
    }


    /**
     * Returns null when no active row has this id; with duplicate ids the first row in descending
     * time order wins.
     */
    public static ScriptBean getScriptDataById(Context context, String id) {
        SQLiteDatabase database = new DataSqliteHelper(context).getReadableDatabase();
        Cursor cursor = database.query("scriptData", null, " state=? and id=?", new String[]{"1", id}, null, null, " time desc");
        ScriptBean bean = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                bean = new ScriptBean(cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("account")),
                        cursor.getString(cursor.getColumnIndex("folder")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("info")),
                        cursor.getString(cursor.getColumnIndex("textCount")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getInt(cursor.getColumnIndex("state")));
            }
            cursor.close();
        }
        database.close();
        return bean;
    }


    /**
     * Assigns the given account to every script row whose account is the empty string; rows with a
     * null account are not matched by the equality test.
     */
    public static void updateScriptData(Context context, String account) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("account", account);
        Cursor cursor = database.query("scriptData", new String[]{"account"}, "account=?", new String[]{""}, null, null, null);
        if (cursor.getCount() > 0) {
            // Each pass runs the same whole-table update; the first already rewrites every
            // matching row, so later passes find nothing left to change.
            while (cursor.moveToNext()) {
                database.update("scriptData", values, "account=?", new String[]{""});
            }
        }
        cursor.close();
        database.close();
    }

    /**
     * Sets the script's state to "0" and returns the refreshed active list from getScriptData; an
     * unknown id leaves the table untouched and still returns that list.
     */
    public static List<ScriptBean> delScriptData(Context context, Long id, String folder) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        Cursor cursor = database.query("scriptData", new String[]{"id"}, " id=?", new String[]{id.toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("state", "0");
                database.update("scriptData", values, " id=?", new String[]{id.toString()});
            }
        }
        cursor.close();
        database.close();
        return getScriptData(context, folder);
    }


    /**
     * Same upsert as putScriptData, here on folderData and keeping the folder name the bean
     * carries.
     */
    public static void putFolderData(Context context, FolderBean bean) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("account", bean.getAccount());
        values.put("folder", bean.getFolder());
        values.put("time", bean.getTime());
        values.put("state", bean.getState());
        Cursor cursor = database.query("folderData", new String[]{"id"}, " id=?", new String[]{bean.getId().toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            database.update("folderData", values, " id=?", new String[]{bean.getId().toString()});
        } else {
            database.insert("folderData", "", values);
        }
        cursor.close();
        database.close();
    }

    /**
     * Lists active folders (state "1"), newest time first.
     */
    public static List<FolderBean> getFolderData(Context context) {
        List<FolderBean> list = new ArrayList<>();
        SQLiteDatabase database = new DataSqliteHelper(context).getReadableDatabase();
        Cursor cursor = database.query("folderData", null, " state=?", new String[]{"1"}, null, null, " time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new FolderBean(cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("account")),
                        cursor.getString(cursor.getColumnIndex("folder")),
                        cursor.getString(cursor.getColumnIndex("time")),
                        cursor.getInt(cursor.getColumnIndex("state"))));
            }
            cursor.close();
        }
        database.close();
        return list;
    }

    /**
     * Marks the folder deleted with state "0" and returns the remaining active folders; script
     * rows are not touched here.
     */
    public static List<FolderBean> delFolderData(Context context, Long id) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        Cursor cursor = database.query("folderData", new String[]{"id"}, " id=?", new String[]{id.toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put("state", "0");
            database.update("folderData", values, " id=?", new String[]{id.toString()});
        }
        cursor.close();
        database.close();
        return getFolderData(context);
    }


    /**
     * Clears the script's folder to the empty string and returns the active unfiled scripts; the
     * update repeats once per matching row, each pass writing the same value.
     */
    public static List<ScriptBean> removeFromFolder(Context context, Long id, String folder) {
        SQLiteDatabase database = new DataSqliteHelper(context).getWritableDatabase();
        Cursor cursor = database.query("scriptData", new String[]{"folder"}, " id=?", new String[]{id.toString()}, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put("folder", "");
                database.update("scriptData", values, " id=?", new String[]{id.toString()});
            }
        }
        cursor.close();
        database.close();
        return getScriptData(context, folder);
    }


}
