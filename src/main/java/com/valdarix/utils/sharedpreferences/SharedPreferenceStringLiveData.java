/*
 * Live preference value for a String key: reads the key with getString and falls back to the
 * default passed to the constructor.
 */
package com.valdarix.utils.sharedpreferences;

import android.content.SharedPreferences;

public class SharedPreferenceStringLiveData extends SharedPreferenceLiveData<String> {
    public SharedPreferenceStringLiveData(SharedPreferences prefs, String key, String defValue) {
        super(prefs, key, defValue);
    }

    @Override
    String getValueFromPreferences(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
