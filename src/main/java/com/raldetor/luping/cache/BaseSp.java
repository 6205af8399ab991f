/*
 * Wraps one SharedPreferences file named "lupinSp", opened in private mode, with typed put and get
 * helpers. The preferences object and its editor are static, so every instance, subclasses
 * included, reads and writes the same file, and each constructor call reassigns both. getInstance
 * lazily creates one shared instance.
 */
package com.raldetor.luping.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSp {
    static final String SP_NAME = "lupinSp";
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private static BaseSp instance;

    protected BaseSp(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static BaseSp getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseSp.class) {
                if (instance == null) {
                    // Uses the application context so that the shared instance does not keep a
                    // short-lived context, such as an Activity, alive.
                    instance = new BaseSp(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void remove(String key) {
        editor.remove(key);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        editor.apply();
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public void clear() {
        editor.clear().apply();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * The value is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void putLong(String key, Long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }
}
