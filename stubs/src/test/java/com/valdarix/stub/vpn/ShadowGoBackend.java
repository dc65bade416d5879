// Stand-in for the VPN device: wireguard-go (libwg-go.so) and the TUN interface that GoBackend
// drives through its VpnService cannot run on a JVM. This Robolectric shadow of GoBackend
// (registered in src/test/resources/robolectric.properties) lets the app create and drive
// GoBackend as on a phone: it skips the native load, keeps one current tunnel and its config,
// checks VPN consent with VpnService.prepare and reports changes through Tunnel.onStateChange like
// the real backend. No packets flow, so statistics stay empty.
package com.valdarix.stub.vpn;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.wireguard.android.backend.BackendException;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.android.backend.Tunnel.State;
import com.wireguard.config.Config;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Set;

@Implements(value = GoBackend.class, isInAndroidSdk = false)
public class ShadowGoBackend {
    private static final String TAG = "WireGuard/GoBackend";
    private Context context;
    @Nullable private Tunnel currentTunnel;
    @Nullable private Config currentConfig;

    @Implementation
    protected void __constructor__(final Context context) {
        this.context = context;
    }

    @Implementation
    protected Set<String> getRunningTunnelNames() {
        return currentTunnel != null ? Collections.singleton(currentTunnel.getName()) : Collections.emptySet();
    }

    @Implementation
    protected State getState(final Tunnel tunnel) {
        return currentTunnel == tunnel ? State.UP : State.DOWN;
    }

    /**
     * Same decisions as the real backend: TOGGLE flips the current state, bringing a tunnel UP
     * first brings the current one DOWN (and restores it if the new one fails).
     */
    @Implementation
    protected State setState(final Tunnel tunnel, State state, @Nullable final Config config) throws Exception {
        final State originalState = getState(tunnel);
        if (state == State.TOGGLE)
            state = originalState == State.UP ? State.DOWN : State.UP;
        if (state == originalState && tunnel == currentTunnel && config == currentConfig)
            return originalState;
        if (state == State.UP) {
            final Config originalConfig = currentConfig;
            final Tunnel originalTunnel = currentTunnel;
            if (currentTunnel != null)
                setStateInternal(currentTunnel, null, State.DOWN);
            try {
                setStateInternal(tunnel, config, State.UP);
            } catch (final Exception e) {
                if (originalTunnel != null)
                    setStateInternal(originalTunnel, originalConfig, State.UP);
                throw e;
            }
        } else if (state == State.DOWN && tunnel == currentTunnel) {
            setStateInternal(tunnel, null, State.DOWN);
        }
        return getState(tunnel);
    }

    private void setStateInternal(final Tunnel tunnel, @Nullable final Config config, final State state) throws Exception {
        Log.i(TAG, "Bringing tunnel " + tunnel.getName() + ' ' + state);
        if (state == State.UP) {
            if (config == null)
                throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            if (GoBackend.VpnService.prepare(context) != null)
                throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
            if (currentTunnel != null) {
                Log.w(TAG, "Tunnel already up");
                return;
            }
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            if (currentTunnel == null) {
                Log.w(TAG, "Tunnel already down");
                return;
            }
            currentTunnel = null;
            currentConfig = null;
        }
        tunnel.onStateChange(state);
    }
}
