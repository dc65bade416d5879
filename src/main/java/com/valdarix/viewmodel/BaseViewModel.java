/*
 * Shared view model for token and node-list requests. Each call is delegated to BaseRepository or
 * PreferencesRepository and the result is exposed as LiveData, alongside a free-mode flag. init
 * must run before any request method, because the repositories are only assigned there and every
 * delegate uses them. The saved-token LiveData is fetched once and then reused; the other methods
 * return whatever the repository returns on each call.
 */
package com.valdarix.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.repository.BaseRepository;
import com.valdarix.repository.PreferencesRepository;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends AndroidViewModel {

    private static final String TAG = BaseViewModel.class.getSimpleName();

    private LiveData<ActivationWrapper> saveTokenObservable = null;

    private final MutableLiveData<Boolean> isFreeObservable = new MutableLiveData<>();

    private BaseRepository baseRepository;
    private PreferencesRepository preferencesRepository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both repositories are obtained through getInstance with the application context. Subclasses
     * override this and call super first, then add their own repository.
     */
    public void init(CompositeDisposable compositeDisposable) {
        this.baseRepository = BaseRepository.getInstance(getApplication().getApplicationContext(), compositeDisposable);
        this.preferencesRepository = PreferencesRepository.getInstance(getApplication().getApplicationContext());
    }

    /**
     * Fetched lazily on first call, so repeated observers all share one LiveData instance.
     */
    public LiveData<ActivationWrapper> getSavedToken() {
        if (saveTokenObservable == null) {
            saveTokenObservable = preferencesRepository.getUserToken();
        }
        return saveTokenObservable;
    }

    public LiveData<ActivationWrapper> renewToken(String oldToken) {
        return baseRepository.renewUserToken(oldToken);
    }

    public LiveData<ActivationWrapper> getNewToken(String username, String prefix, String type) {
        return baseRepository.getNewUserToken(username, prefix, type);
    }

    /**
     * The hash is sent in the username slot, with no prefix and type "fbase".
     */
    public LiveData<ActivationWrapper> getNewFreeToken(String hash) {
        return getNewToken(hash, null, "fbase");
    }

    public MutableLiveData<NodesWrapper> getNewNodesList(String token) {
        return baseRepository.getNewNodesList(token);
    }

    public MutableLiveData<Boolean> getIsFree() {
        return isFreeObservable;
    }

    public void setIsFree(Boolean free) {
        Log.d(TAG, "setIsFree ");
        // The value is only set when it changes, so repeating the same value does not notify
        // observers again. setValue must be called on the main thread.
        if (isFreeObservable.getValue() != free) {
            isFreeObservable.setValue(free);
            Log.d(TAG, "setIsFree " + free);
        }
    }
}
