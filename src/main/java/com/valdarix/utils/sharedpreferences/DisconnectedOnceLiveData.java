package com.valdarix.utils.sharedpreferences;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * The disconnected-once flag, false until the first tunnel disconnect is saved.
 */
public class DisconnectedOnceLiveData extends SharedPreferenceLiveData<Boolean> {
    public DisconnectedOnceLiveData(SharedPreferences prefs) {
        super(prefs, SharedPreferenceHelper.KEY_DISCONNECTED_ONCE, false);
    }

    @Override
    Boolean getValueFromPreferences(String key, Boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Returns this LiveData itself, so removeObservers on this object also removes observers added
     * through it.
     */
    public LiveData<Boolean> getDisconnectedOnceLiveData() {
        return this;
    }
}
