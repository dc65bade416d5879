/*
 * Adds MainRepository calls to BaseViewModel: node authentication, choosing the best node from a
 * list, the stored node list and the excluded apps, each returned as repository LiveData. The
 * overridden init sets up the base repositories first and then MainRepository, so it must be
 * called before any of these methods. After onCleared the repository reference is null.
 */
package com.valdarix.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.GetLoadWrapper;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.db.NodeTable;
import com.valdarix.repository.MainRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    private MainRepository mainRepository;

    private LiveData<ActivationWrapper> tokenObservable = null;
    private LiveData<List<NodeTable>> nodesList = null;
    private LiveData<HashMap<String, AuthNodeWrapper>> nodeAuthList = new MutableLiveData<>(new HashMap<>());

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void init(CompositeDisposable compositeDisposable) {
        super.init(compositeDisposable);
        this.mainRepository = MainRepository.getInstance(getApplication().getApplicationContext(), compositeDisposable);
    }

    public void changeDisposable(CompositeDisposable compositeDisposable){
        mainRepository.changeDisposable(compositeDisposable);
    }

    public LiveData<AuthNodeWrapper> nodeAuth(GetLoadWrapper wrapper) {
        return mainRepository.nodeAuth(wrapper);
    }

    public LiveData<GetLoadWrapper> getBestNode(List<NodeTable> nodeTables) {
        return mainRepository.getBestNode(nodeTables);
    }

    public LiveData<List<NodeTable>> getNodesList() {
        return mainRepository.getNodesList();
    }

    public LiveData<List<ExcludedAppTable>> getExcludedApps() {
        return mainRepository.getExcludedApps();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // MainRepository comes from getInstance, so this clears only this view model's reference,
        // after the base cleanup has run.
        mainRepository = null;
    }
}
