/*
 * Toggles the last used WireGuard tunnel without showing any UI. If no tunnel has been used it
 * finishes at once. Otherwise it waits for the asynchronous state change, asks the quick settings
 * tile to refresh, shows any error as a toast and closes.
 */
package com.valdarix.activity;

import android.content.ComponentName;
import android.os.Bundle;
import android.service.quicksettings.TileService;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valdarix.R;
import com.wireguard.android.PrivatixApplication;
import com.wireguard.android.QuickTileService;
import com.wireguard.android.model.Tunnel;
import com.wireguard.android.util.ErrorMessages;

/**
 * Toggles the last used tunnel, refreshes the quick settings tile and then finishes.
 */

public class TunnelToggleActivity extends AppCompatActivity {
    private static final String TAG = "WireGuard/" + TunnelToggleActivity.class.getSimpleName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Tunnel tunnel = PrivatixApplication.getTunnelManager().getLastUsedTunnel();
        if (tunnel == null) {
            finish();
            return;
        }

        // The tile refresh and finishAffinity run whether the toggle succeeded or failed.
        tunnel.setState(Tunnel.State.TOGGLE)
                .whenComplete((state, throwable) -> {
                    TileService.requestListeningState(this, new ComponentName(this, QuickTileService.class));
                    onToggleFinished(throwable);
                    finishAffinity();
                });
    }

    /**
     * A null throwable means the toggle succeeded, so nothing is shown; otherwise the error text
     * is logged and shown in a long toast.
     */
    private void onToggleFinished(final Throwable throwable) {
        if (throwable == null)
            return;

        final String error = getString(R.string.toggle_error, ErrorMessages.get(throwable));
        Log.e(TAG, error, throwable);
        Toast.makeText(TunnelToggleActivity.this, error, Toast.LENGTH_LONG).show();
    }
}
