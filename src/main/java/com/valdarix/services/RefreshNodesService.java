package com.valdarix.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valdarix.repository.BaseRepository;
import com.valdarix.utils.Log;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bound by MainActivity. While bound it fetches the node list with the saved token, once at
 * creation and then every REFRESH_PERIOD; BaseRepository saves the nodes, and observers of
 * NodeDao.getNodeTables see the new list.
 */
public class RefreshNodesService extends Service {
    private static final String TAG = RefreshNodesService.class.getSimpleName();
    /**
     * 30 minutes.
     */
    private static final long REFRESH_PERIOD = 1800000L;

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposable = new CompositeDisposable();
    private BaseRepository repository;

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshNodes();
            handler.postDelayed(this, REFRESH_PERIOD);
        }
    };

    public class LocalBinder extends Binder {
        public RefreshNodesService getService() {
            return RefreshNodesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new BaseRepository(getApplicationContext(), disposable);
        handler.post(refreshRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Without a saved token there is nothing to fetch with, and the stored list stays.
     */
    private void refreshNodes() {
        String token = SharedPreferenceHelper.getToken(this);
        Log.d(TAG, "refreshNodes token saved " + (token != null));
        if (token != null) {
            repository.getNewNodesList(token);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refreshRunnable);
        disposable.clear();
        super.onDestroy();
    }
}
