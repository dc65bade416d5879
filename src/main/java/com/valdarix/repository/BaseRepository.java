/*
 * Runs the account and node-list network calls on the RxJava io scheduler and hands each result to
 * the main thread through a MutableLiveData. The MutableLiveData is returned at once and stays
 * empty until the call finishes. Every subscription is added to the current CompositeDisposable,
 * so its owner can cancel pending requests by disposing it. One lazily built instance and the
 * PreferencesRepository it reads from are kept in static fields, and subclasses inherit the
 * request methods.
 */
package com.valdarix.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.valdarix.api.ApiClient;
import com.valdarix.api.CallbackWrapper;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.api.models.requests.ActivationBody;
import com.valdarix.api.models.requests.ActivationParams;
import com.valdarix.api.models.requests.NodeListBody;
import com.valdarix.api.models.requests.NodeListParams;
import com.valdarix.api.models.requests.RenewBodyParams;
import com.valdarix.api.models.requests.RenewTokenBody;
import com.valdarix.db.DbUtils;
import com.valdarix.utils.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BaseRepository {
    public static final String TAG = BaseRepository.class.getSimpleName();

    /**
     * Both are filled together by getInstance; getSavedUserToken reads preferencesRepository, so
     * getInstance must have run before it is called.
     */
    private static BaseRepository baseRepository;
    private static PreferencesRepository preferencesRepository;
    /**
     * Receives every request subscription made by this class and its subclasses; setDisposable
     * replaces it.
     */
    CompositeDisposable disposable;
    Context context;

    public BaseRepository(@NonNull Context context, @NonNull CompositeDisposable disposable){
        this.disposable= Preconditions.checkNotNull(disposable, "disposable cannot be null!");
        this.context=Preconditions.checkNotNull(context, "context cannot be null!");
    }

    /**
     * Builds the instance on the first call only; later calls return it and do not use their
     * arguments.
     */
    public static BaseRepository getInstance(@NonNull Context context, @NonNull CompositeDisposable disposable) {
        if (baseRepository == null) {
            baseRepository = new BaseRepository(context, disposable);
            preferencesRepository = new PreferencesRepository(context);
        }
        return baseRepository;
    }

    /**
     * Requests started after this call go into the new container, while ones already running stay
     * in the previous one.
     */
    public void setDisposable(CompositeDisposable disposable){
        this.disposable=disposable;
    }

    /**
     * Copies the stored token into a fresh LiveData, whose value is null when no token is saved.
     */
    public MutableLiveData<ActivationWrapper> getSavedUserToken(){
        MutableLiveData<ActivationWrapper> data=new MutableLiveData<>();
        MutableLiveData<ActivationWrapper> tokenValue=preferencesRepository.getUserToken();
        if(tokenValue!=null){
            data.setValue(tokenValue.getValue());
        } else {
            data.setValue(null);
        }
        return data;
    }

    public MutableLiveData<ActivationWrapper> renewUserToken(String token) {
        MutableLiveData<ActivationWrapper> data = new MutableLiveData<>();

        RenewBodyParams renewBodyParams = new RenewBodyParams(token);

        // The returned LiveData is empty until the response arrives on the main thread.
        disposable.add(
                ApiClient.getClient(true).renewToken(new RenewTokenBody(renewBodyParams))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CallbackWrapper<ActivationWrapper>() {
                            @Override
                            public void onNext(ActivationWrapper renewTokenResultWrapper) {
                                Log.d(TAG, "onNext");
                                // A server-reported error is rewrapped, so the published wrapper
                                // carries only that error and none of the response's other fields.
                                if (renewTokenResultWrapper.getError() != null) {
                                    data.setValue(new ActivationWrapper(renewTokenResultWrapper.getError()));
                                } else {
                                    data.setValue(renewTokenResultWrapper);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Network or parsing failures are published as a wrapper built
                                // from the throwable, so observers see failures as a value rather
                                // than an exception.
                                data.setValue(new ActivationWrapper(e));
                            }

                        }));

        return data;
    }

    public MutableLiveData<ActivationWrapper> getNewUserToken(String deviceId, String platform, String deviceToken) {
        MutableLiveData<ActivationWrapper> data = new MutableLiveData<>();

        // The arguments follow the order ActivationParams takes, which reverses this method's
        // parameter order.
        ActivationParams userActivationParams = new ActivationParams(deviceToken, platform, deviceId);

        disposable.add(
                ApiClient.getClient(true).userActivation(new ActivationBody(userActivationParams))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CallbackWrapper<ActivationWrapper>() {
                            @Override
                            public void onNext(ActivationWrapper activationResultWrapper) {
                                Log.d(TAG, "onNext");
                                // Same split as renewUserToken: an error from the server is
                                // published as a wrapper holding only that error.
                                if (activationResultWrapper.getError() != null) {
                                    data.setValue(new ActivationWrapper(activationResultWrapper.getError()));
                                } else {
                                    data.setValue(activationResultWrapper);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                data.setValue(new ActivationWrapper(e));
                            }

                        }));

        return data;
    }

    public MutableLiveData<NodesWrapper> getNewNodesList(String token) {
        MutableLiveData<NodesWrapper> data = new MutableLiveData<>();

        NodeListParams nodeListParams = new NodeListParams(token);

        disposable.add(
                ApiClient.getClient(true).getNodeList(new NodeListBody(nodeListParams))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CallbackWrapper<NodesWrapper>() {

                            @Override
                            public void onNext(NodesWrapper nodesWrapper) {
                                Log.d(TAG, "onNext");
                                // Nodes are saved to the database only on success, on the main
                                // thread and before observers see the result; the wrapper itself
                                // is published unchanged whether or not it carries an error.
                                if (nodesWrapper.getError() == null) {
                                    //save nodes list to DB
                                    DbUtils.saveNodes(BaseRepository.this.context, nodesWrapper.getResult().getNodes());
                                    Log.d(TAG, "saveNodes");
                                }
                                data.setValue(nodesWrapper);
                                Log.d(TAG, "setValue");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A transport failure skips the database write and publishes a
                                // wrapper built from the throwable.
                                data.setValue(new NodesWrapper(e));
                            }

                        }));

        return data;
    }

}
