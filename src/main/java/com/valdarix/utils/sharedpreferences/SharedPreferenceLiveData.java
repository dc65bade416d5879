package com.valdarix.utils.sharedpreferences;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * A LiveData of one preference key. While it has active observers it re-reads the key on every
 * change, and it reads the current value again each time it becomes active.
 */
public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    SharedPreferences sp;
    private final String key;
    private final T defValue;

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = (sharedPreferences, changedKey) -> {
        if (SharedPreferenceLiveData.this.key.equals(changedKey)) {
            setValue(getValueFromPreferences(changedKey, SharedPreferenceLiveData.this.defValue));
        }
    };

    public SharedPreferenceLiveData(SharedPreferences prefs, String key, T defValue) {
        this.sp = prefs;
        this.key = key;
        this.defValue = defValue;
    }

    abstract T getValueFromPreferences(String key, T defValue);

    @Override
    protected void onActive() {
        super.onActive();
        setValue(getValueFromPreferences(key, defValue));
        sp.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    protected void onInactive() {
        sp.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        super.onInactive();
    }
}
