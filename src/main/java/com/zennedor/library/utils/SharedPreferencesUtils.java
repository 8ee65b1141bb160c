/*
 * Stores app settings, such as the login token, in one private SharedPreferences file reached
 * through Utils.getApp. getParam picks the typed getter from the class of the default, and
 * setParam picks the typed putter from the class of the value. A key must therefore be read with a
 * default of the same type it was written with. Writes use apply, which saves to disk
 * asynchronously.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Key/value storage in one SharedPreferences file; the value type follows the default's (or value's) class. */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "app_share_data";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // For example, a key saved as Integer 5 and read with the default "" makes getString throw
        // ClassCastException. A default of any other class, or null, is returned as it is, without
        // reading the key.
        if (defaultObject instanceof String) return sp.getString(key, (String) defaultObject);
        if (defaultObject instanceof Integer) return sp.getInt(key, (Integer) defaultObject);
        if (defaultObject instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultObject);
        if (defaultObject instanceof Float) return sp.getFloat(key, (Float) defaultObject);
        if (defaultObject instanceof Long) return sp.getLong(key, (Long) defaultObject);
        return defaultObject;
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static void clearData(String key) {
        sp().edit().remove(key).apply();
    }
}
