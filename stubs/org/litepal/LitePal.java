// Stands in for LitePal's org.litepal.LitePal (no registry serves LitePal): opens one SQLite database
// for the app (initialize from the Application) and runs the queries and deletes the app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.Table;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    /** The database; each model's table is created the first time the model is used. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            // This stub fixes the name and version, while LitePal reads them from litepal.xml.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** A query of the given columns (all when none are given). */
    public static FluentQuery select(String... columns) {
        return new FluentQuery(columns);
    }

    /** Deletes the row with the given id from the model's table; returns the rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return Table.of(modelClass).delete(id);
    }
}
