/*
 * Supplies shared UI plumbing for activities. Alert dialogs are posted to the main thread, and a
 * single reusable non-cancelable progress dialog is kept. A CompositeDisposable holds the
 * activity's subscriptions and is cleared on destroy. Subclasses add subscriptions to disposable
 * and show and dismiss the progress dialog around work. Messages go through showSimpleMessage,
 * which also fills the ErrorHandlerListener contract.
 */
package com.valdarix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valdarix.R;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.utils.Log;
import com.valdarix.utils.interfaces.ErrorHandlerListener;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements ErrorHandlerListener{

    private final static String TAG = BaseActivity.class.getSimpleName();

    /**
     * Holds at most one progress dialog at a time; it is reused while showing and replaced once
     * dismissed.
     */
    ProgressDialog progressDialog;
    public CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Bound to the main looper, so dialog posts run on the UI thread whichever thread calls, and
     * onDestroy can drop the ones not yet run.
     */
    Handler handlerLooper = new Handler(Looper.getMainLooper());

    public void showSimpleMessage(String message){
        showSimpleMessage(null, message, SimpleAlertDialog.ResolveStrategy.IGNORE);
    }

    @Override
    public void showSimpleMessage(String title, String message, SimpleAlertDialog.ResolveStrategy strategy){
        // Posting defers the fragment transaction to the main thread; any exception while showing
        // is printed rather than thrown.
        handlerLooper.post(()->{
            try {
                SimpleAlertDialog.newInstance(title, message, strategy)
                        .show(getSupportFragmentManager(), SimpleAlertDialog.class.getSimpleName());
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public void showProgressDialog() {
        showProgressDialog(getString(R.string.progress_dialog_title), getString(R.string.progress_dialog_message));
    }

    public void showProgressDialog(String title, String message) {
        Log.d(TAG, "showProgressDialog  isFinishing " + isFinishing() );
        if(!isFinishing()) {
            try {
                // A second call while the dialog is up keeps the existing one, so the new title
                // and message are ignored and nothing is stacked.
                if (progressDialog == null || !(progressDialog.isShowing())) {
                    progressDialog = ProgressDialog.show(this, title, message);
                    progressDialog.setCancelable(false);
                }
                Log.d(TAG, "showProgressDialog " + progressDialog.hashCode());
            }catch (IllegalArgumentException | WindowManager.BadTokenException e){
                e.printStackTrace();
            }
        }
    }

    public void dismissProgressDialog() {
        Log.d(TAG, "dismissProgressDialog ");
        // Does nothing when no dialog was ever created; the reference is kept after dismissing,
        // and showProgressDialog replaces it because isShowing is then false.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy " );

        // drop any pending dialog posts so they don't run after destroy
        handlerLooper.removeCallbacksAndMessages(null);
        // and close a progress dialog still showing, so its window does not leak
        dismissProgressDialog();

        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable.
        disposable.clear();
    }

    public Context getContext(){
        return this;
    }
}
