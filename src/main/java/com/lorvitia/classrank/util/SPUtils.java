/*
 * Wraps the private SharedPreferences file "pref_app" with typed getters and setters. init must
 * run with a Context before getInstance, which returns null until then. Every call looks the file
 * up by name again. Getters return the given default, or null for strings, when the key is absent.
 * Int, long and string writes use apply, which writes to disk asynchronously, while the boolean
 * write uses commit, which writes synchronously.
 */
package com.lorvitia.classrank.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SPUtils {

    private static final String PREF_APP = "pref_app";

    /**
     * Each init call replaces this instance.
     */
    private static SPUtils mInstance;
    private Context mContext;

    private SPUtils(Context context) {
        mContext = context;
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        mInstance = new SPUtils(context);
    }

    public static SPUtils getInstance() {
        return mInstance;
    }

    public boolean getBooleanData(String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public int getIntData(String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    /**
     * The int default is widened to long, so defaults beyond the int range can't be expressed.
     */
    public long getLongData(String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    public String getStringData(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    /**
     * Writes through the given context rather than mContext, but to the same "pref_app" file.
     */
    public void saveData(Context context, String key, String data) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    public void saveData(String key, int data) {
        mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(key, data).apply();
    }

    public void saveDataLong(String key, long data) {
        mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putLong(key, data).apply();
    }

    public void saveData(String key, boolean data) {
        // commit blocks until the write finishes, and its boolean result is discarded.
        mContext.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(key, data).commit();
    }

    /**
     * Can open any named preferences file, not only "pref_app". Pass the editor to
     * saveData(Editor) to apply the edits.
     */
    public SharedPreferences.Editor getSharedPrefEditor(String preferencesName) {
        return mContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
    }

    public void saveData(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
