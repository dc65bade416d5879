/*
 * Abstract RxJava 2 DisposableObserver that the API calls can subscribe with, holding a weakly
 * referenced Context, a FirebaseAnalytics instance and a network-error flag for subclasses. It
 * leaves onNext and onError to subclasses, makes onComplete do nothing, and gives a processError
 * hook that only logs.
 */
package com.valdarix.api;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdarix.utils.Log;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public abstract class CallbackWrapper<T> extends DisposableObserver<T> {

    private static final String TAG = CallbackWrapper.class.getSimpleName();

    /**
     * Held weakly so that a pending request does not keep the Context reachable.
     */
    private WeakReference<Context> weakReference;
    private boolean isReturnNetworkError = false;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * With this constructor the context reference and firebaseAnalytics both stay null.
     */
    public CallbackWrapper() {
    }

    public CallbackWrapper(Context context) {
        this.weakReference = new WeakReference<>(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public CallbackWrapper(boolean isReturnNetworkError, Context context) {
        this.isReturnNetworkError = isReturnNetworkError;
        this.weakReference = new WeakReference<>(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Completion does nothing here. Subclasses react in onNext or onError.
     */
    @Override
    public void onComplete() {

    }

    /**
     * The base version only writes a debug log line, and subclasses may override it to handle an
     * error Response.
     */
    public void processError(Response response) {
        Log.d(TAG, "process error");
    }
}
