/*
 * Reads and writes single typed values (string, int, long, boolean, float) in one private Android
 * preferences file, plus a three-state boolean stored as an int. Each setter opens the file, edits
 * one key and saves it, mostly with apply, which updates memory at once and writes to disk in the
 * background. The nullable-boolean setter and getter depend on booleanToInt and intToBoolean
 * staying exact inverses. Getters return the supplied default when the key is absent.
 */
package com.valdarix.utils.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Static helpers over the single private "valdarix" preferences file; every accessor opens that
 * same file, so keys written here are visible to any SharedPreferences obtained from
 * getSharedPreferences below.
 */
public abstract class SharedPreferenceMainHelper {

    private static final String TAG = "ShPrefHelper";

    /**
     * Gives callers the same file the other methods use, so they can register change listeners or
     * batch several edits into one editor.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply makes the new value readable at once through any handle to this file, while the
        // disk write finishes later.
        editor.apply();
    }

    /**
     * Same as setString except that commit writes to disk before returning; its success result is
     * ignored here.
     */
    public static void setStringCommit(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setBooleanNullable(Context context, String key, @Nullable Boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Encodes the nullable value as an int: true becomes 1, false becomes -1 and null becomes
        // 0. Read it back with getBooleanNullable, not getBoolean.
        editor.putInt(key, booleanToInt(value));
        editor.apply();
    }


    public static void setFloat(Context context, String key, float value) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * The stored primitive float is boxed into a Float on return.
     */
    public static Float getFloat(Context context, String key, float defValue) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences("valdarix", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Only the sign matters. For example 5 maps to true, -3 to false and 0 to null, so any
     * positive value counts as true, not just 1.
     */
    public static @Nullable Boolean intToBoolean(int source) {
        if (source > 0) {
            return true;
        } else if (source < 0) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Inverse of intToBoolean, so a round trip through both returns the original value, null
     * included.
     */
    public static int booleanToInt(@Nullable Boolean bool) {
        if (bool == null) {
            return 0;
        } else return bool ? 1 : -1;
    }

    /**
     * defValue is an int code, not a Boolean: pass 0 for a null default, 1 for true or -1 for
     * false. If the key was stored as a real boolean (for example by setBoolean), getInt throws
     * ClassCastException.
     */
    public static @Nullable Boolean getBooleanNullable(Context context, String key, int defValue) {
        return intToBoolean(getInt(context, key, defValue));
    }
}
