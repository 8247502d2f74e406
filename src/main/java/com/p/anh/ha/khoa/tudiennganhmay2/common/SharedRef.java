/*
 * Wraps one private SharedPreferences file in a lazily built singleton, with typed get and save
 * helpers for Boolean, String, Integer, Long and Float values plus one named flag. init must run
 * before the other methods, since they all use the static preferences it sets.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Save data
 */
public class SharedRef {
    private static final String SAVED_NAME = "SaveStore";
    private static SharedPreferences preferences = null;
    private static SharedRef sharedRef = null;
    private static final String KEY_SKIP_GDIC_LITE = "KEY_SKIP_GDIC_LITE";
    public static  SharedRef init (Context context) {
        // The pair is rebuilt only when either static is missing, so the first call's context
        // opens the file and contexts passed later are ignored.
        if(sharedRef == null ||preferences == null ) {
            preferences = context.getSharedPreferences(SAVED_NAME, context.MODE_PRIVATE);
            sharedRef = new SharedRef();
        }

        return sharedRef;
    }

    @SuppressWarnings("all")
    public <T> T getData(String key, Class<T> clazz) {
        // Missing keys give false, "", 0, 0L or 0f for the supported classes; any other class,
        // such as Double.class, returns null.
        if (clazz.equals(Boolean.class)) {
            return clazz.cast(preferences.getBoolean(key, false));
        } else if (clazz.equals(String.class)) {
            return clazz.cast(preferences.getString(key, ""));
        } else if (clazz.equals(Integer.class)) {
            return clazz.cast(preferences.getInt(key, 0));
        } else if (clazz.equals(Long.class)) {
            return clazz.cast(preferences.getLong(key, 0));
        } else if (clazz.equals(Float.class)) {
            return clazz.cast(preferences.getFloat(key, 0));
        }

        return null;
    }

    public <T> void saveData(String key, T t) {
        SharedPreferences.Editor editor = preferences.edit();
        // A value of any other type writes nothing, though apply still runs on the empty edit.
        if (t instanceof Boolean) {
            editor.putBoolean(key, (Boolean) t);
        } else if (t instanceof String) {
            editor.putString(key, (String) t);
        } else if (t instanceof Integer) {
            editor.putInt(key, (Integer) t);
        } else if (t instanceof Long) {
            editor.putLong(key, (Long) t);
        } else if (t instanceof Float) {
            editor.putFloat(key, (Float) t);
        }

        editor.apply();
    }

    public void removeData(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public void saveSkipGdicLite(boolean isChecked) {
        saveData(KEY_SKIP_GDIC_LITE, isChecked);
    }

    public boolean getSkipGdicLite() {
        return getData(KEY_SKIP_GDIC_LITE, Boolean.class);
    }
}
