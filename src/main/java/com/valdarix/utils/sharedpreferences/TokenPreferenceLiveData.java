/*
 * Observes the fixed "token" key as a String LiveData with a null default, so a missing token
 * shows up as null.
 */
package com.valdarix.utils.sharedpreferences;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class TokenPreferenceLiveData extends SharedPreferenceLiveData<String> {
    public TokenPreferenceLiveData(SharedPreferences prefs) {
        super(prefs, "token", null);
    }

    @Override
    String getValueFromPreferences(String key, @Nullable String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
