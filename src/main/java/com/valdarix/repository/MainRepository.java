/*
 * Chooses a node to connect to and registers a new key with it. getBestNode asks every host of
 * every given node for its load in parallel and publishes the entry that sorts first. nodeAuth
 * then generates a WireGuard key pair, sends the saved token and the public key to that entry's
 * endpoint, and returns the response with the endpoint, key proxy and node attached. Node and
 * excluded-app lists are read as LiveData from the local database. Like its parent, it keeps one
 * static instance and adds each subscription to the shared disposable.
 */
package com.valdarix.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdarix.api.ApiClient;
import com.valdarix.api.CallbackWrapper;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.GetLoadWrapper;
import com.valdarix.api.models.requests.GetLoadNodeBody;
import com.valdarix.api.models.requests.UserAuthNodeBody;
import com.valdarix.db.AppDatabase;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.db.NodeTable;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.wireguard.android.viewmodel.ConfigProxy;
import com.wireguard.android.viewmodel.InterfaceProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainRepository extends BaseRepository {
    public static final String TAG = MainRepository.class.getSimpleName();

    private static MainRepository mainRepository;

    /**
     * Separate from the parent's static field of the same name; set only by this class's
     * getInstance and read by nodeAuth.
     */
    private static PreferencesRepository preferencesRepository;

    LiveData<List<NodeTable>> nodeTables;

    public MainRepository(@NonNull Context context, @NonNull CompositeDisposable disposable) {
        super(context, disposable);
    }

    /**
     * The first call builds the instance and its PreferencesRepository; later calls return the
     * existing instance and ignore their arguments.
     */
    public static MainRepository getInstance(@NonNull Context context, @NonNull CompositeDisposable disposable) {
        if (mainRepository == null) {
            mainRepository = new MainRepository(context, disposable);
            preferencesRepository = new PreferencesRepository(context);
        }
        return mainRepository;
    }

    public void changeDisposable(@NonNull CompositeDisposable disposable) {
        setDisposable(disposable);
    }

    /**
     * Builds a result from the node's first host alone, without any network call.
     */
    public GetLoadWrapper createNewGetLoadWrapper(NodeTable nodeTable) {
        return new GetLoadWrapper(nodeTable, StringUtils.transformToValidEndpoint(nodeTable.getHosts().get(0)), 0);
    }

    public MutableLiveData<GetLoadWrapper> getBestNode(List<NodeTable> nodeTableList) {
        MutableLiveData<GetLoadWrapper> data = new MutableLiveData<>();

        // Null or empty input publishes null immediately and starts no requests.
        if (nodeTableList == null || nodeTableList.size() == 0) {
            data.setValue(null);
            return data;
        }

        // a single node with a single host needs no load check
        if (nodeTableList.size() == 1) {
            // A single node with several hosts falls through, so its hosts are still compared.
            if (nodeTableList.get(0).getHosts().size() == 1) {
                data.setValue(createNewGetLoadWrapper(nodeTableList.get(0)));
                return data;
            }
        }

        // A shared list that every request's map or error handler appends to, ending with one
        // entry per host whether it succeeded or failed. Example: node A with two hosts and node B
        // with one give three requests and three entries.
        final List<GetLoadWrapper> getLoadWrapperList = new ArrayList<>();
        List<Observable<GetLoadWrapper>> loadRequests = new ArrayList<>();


        for (NodeTable nodeTable : nodeTableList) {
            for (String host : nodeTable.getHosts()) {
                Log.d(TAG, "endpoint " + host);
                String validEndpoint = StringUtils.transformToValidEndpoint(host);
                // Each request is only built here and starts when the merge below subscribes.
                // observeOn with delayError true keeps a pending result from being dropped by an
                // error, and the map and error handler then run on the main thread, where the list
                // is appended.
                loadRequests.add(
                        ApiClient.getNodeLowTimeout(validEndpoint, true)
                                .getLoadNode(new GetLoadNodeBody())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread(), true)
                                .map(result -> {
                                    Log.d(TAG, "map " + result.getResult());
                                    // The endpoint and node are attached so that the chosen entry
                                    // can be passed straight to nodeAuth.
                                    result.setEndpoint(validEndpoint);
                                    result.setNodeTable(nodeTable);
                                    getLoadWrapperList.add(result);
                                    return result;
                                })
                                .onErrorResumeNext(e -> {
                                    Log.d(TAG, "onErrorResumeNext");
                                    // A failed host still yields an entry, built from its error,
                                    // so one unreachable host does not end the whole merge.
                                    GetLoadWrapper item = new GetLoadWrapper(e);
                                    item.setNodeTable(nodeTable);
                                    item.setEndpoint(validEndpoint);
                                    getLoadWrapperList.add(item);
                                    return Observable.just(item);
                                })
                );
                Log.d(TAG, "add endpoint " + host);
            }
        }

        // mergeDelayError subscribes to all requests at once; since each failure has already
        // become an item, onComplete fires after every host has answered or failed.
        disposable.add(Observable.mergeDelayError(loadRequests)
                .subscribeWith(new CallbackWrapper<GetLoadWrapper>() {

                    @Override
                    public void onNext(GetLoadWrapper getLoadWrapper) {
                        Log.d(TAG, "onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.d(TAG, "onComplete ");
                        // The choice is made only here, once the list holds every host's entry.
                        data.setValue(getLowestLoadResult(getLoadWrapperList));
                    }
                }));

        return data;
    }

    /**
     * Sorts the list in place by GetLoadWrapper's own ordering and returns its first element, so
     * the caller's list is reordered.
     */
    public GetLoadWrapper getLowestLoadResult(List<GetLoadWrapper> resultList) {
        for (GetLoadWrapper item : resultList) {
            Log.d(TAG, "onComplete " + item.getEndpoint() + " result " + item.getResult());
        }
        Collections.sort(resultList);
        return resultList.get(0);
    }

    public MutableLiveData<AuthNodeWrapper> nodeAuth(GetLoadWrapper resultLoadNode) {
        MutableLiveData<AuthNodeWrapper> data = new MutableLiveData<>();

        // A token must already be saved in preferences before this is called.
        String token = preferencesRepository.getUserToken().getValue().getResult().getToken();

        // A fresh key pair is generated on every call; only the public key is sent, and the proxy
        // that generated it is attached to the result.
        InterfaceProxy interfaceProxy = new ConfigProxy().getInterface();
        interfaceProxy.generateKeyPair();

        String endpoint = resultLoadNode.getEndpoint();

        disposable.add(
                ApiClient.getNodeClient(endpoint, true).userAuthNode(new UserAuthNodeBody(token, interfaceProxy.getPublicKey()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(result -> {
                            // The response is enriched with the endpoint, key proxy and node
                            // before any error check.
                            result.setEndpoint(endpoint);
                            result.setInterfaceProxy(interfaceProxy);
                            result.setNodeTable(resultLoadNode.getNodeTable());
                            return result;
                        })
                        .subscribeWith(new CallbackWrapper<AuthNodeWrapper>() {

                            @Override
                            public void onNext(AuthNodeWrapper authNodeResultWrapper) {
                                Log.d(TAG, "onNext");
                                // An API error is replaced by a wrapper holding only that error,
                                // so the endpoint, proxy and node attached above are dropped.
                                if (authNodeResultWrapper.getApiError() != null) {
                                    data.setValue(new AuthNodeWrapper(authNodeResultWrapper.getApiError()));
                                } else {
                                    data.setValue(authNodeResultWrapper);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "onError");
                                e.printStackTrace();
                                data.setValue(new AuthNodeWrapper(e));
                            }

                        }));

        return data;
    }

    public LiveData<List<NodeTable>> getNodesList() {
        if (nodeTables == null) {
            // The database query is fetched once and the same LiveData is reused on later calls.
            nodeTables = AppDatabase.getInstance(context).nodeDao().getNodeTables();
        }
        return nodeTables;
    }

    public LiveData<List<ExcludedAppTable>> getExcludedApps() {
        // Unlike getNodesList, every call fetches a new LiveData from the database.
        return AppDatabase.getInstance(context).excludedAppDao().getExcludedApp();
    }
}
