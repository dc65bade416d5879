/*
 * Splash-screen view model that adds a SplashRepository to the inherited token and node-list
 * operations. Its init runs the base init first, then gets the repository singleton using the
 * application context and the same CompositeDisposable.
 */
package com.valdarix.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.repository.SplashRepository;

import io.reactivex.disposables.CompositeDisposable;

public class SplashViewModel extends BaseViewModel {

    private SplashRepository splashRepository;

    private LiveData<ActivationWrapper> newTokenObservable = null;
    private MutableLiveData<NodesWrapper> nodesList = null;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void init(CompositeDisposable compositeDisposable) {
        super.init(compositeDisposable);
        this.splashRepository = SplashRepository.getInstance(getApplication().getApplicationContext(), compositeDisposable);
    }
}
