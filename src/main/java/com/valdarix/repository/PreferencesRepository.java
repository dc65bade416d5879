/*
 * Reads the saved user token and its expiry from shared preferences and wraps them in a LiveData
 * for observers. Instances can be made directly or through the lazily created static one, and each
 * holds only its context.
 */
package com.valdarix.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

public class PreferencesRepository {
    public static final String TAG = PreferencesRepository.class.getSimpleName();

    private static PreferencesRepository preferencesRepository;
    private Context context;

    public PreferencesRepository(@NonNull Context context) {
        this.context = Preconditions.checkNotNull(context, "context cannot be null!");
    }

    public static PreferencesRepository getInstance(@NonNull Context context) {
        if (preferencesRepository == null) {
            preferencesRepository = new PreferencesRepository(context);
        }
        return preferencesRepository;
    }

    public MutableLiveData<ActivationWrapper> getUserToken() {
        MutableLiveData<ActivationWrapper> data = new MutableLiveData<>();

        String token = SharedPreferenceHelper.getToken(context);
        // The expiry is read even when no token exists; with no token the LiveData holds null
        // instead of a wrapper, and the expiry is discarded.
        long tokenExpDate = SharedPreferenceHelper.getTokenExpDate(context);

        if (token != null) {
            data.setValue(new ActivationWrapper(token, tokenExpDate));
        } else {
            data.setValue(null);
        }
        return data;
    }

}
