package com.valdarix.activity;

import androidx.annotation.Nullable;

import com.wireguard.android.model.Tunnel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the tunnel the main screen works with and tells the activity and the registered listeners
 * when it changes.
 */
public abstract class BaseMainActivity extends BillingActivity {

    private final List<OnSelectedTunnelChangedListener> selectedTunnelListeners = new CopyOnWriteArrayList<>();
    @Nullable
    private Tunnel selectedTunnel;

    public void addOnSelectedTunnelChangedListener(OnSelectedTunnelChangedListener listener) {
        selectedTunnelListeners.add(listener);
    }

    public void removeOnSelectedTunnelChangedListener(OnSelectedTunnelChangedListener listener) {
        selectedTunnelListeners.remove(listener);
    }

    @Nullable
    public Tunnel getSelectedTunnel() {
        return selectedTunnel;
    }

    /**
     * Setting the tunnel that is already selected does nothing, so listeners hear only real changes.
     */
    public void setSelectedTunnel(@Nullable Tunnel tunnel) {
        Tunnel oldTunnel = selectedTunnel;
        if (oldTunnel == tunnel) {
            return;
        }
        selectedTunnel = tunnel;
        onSelectedTunnelChanged(oldTunnel, tunnel);
        for (OnSelectedTunnelChangedListener listener : selectedTunnelListeners) {
            listener.onSelectedTunnelChanged(oldTunnel, tunnel);
        }
    }

    protected abstract void onSelectedTunnelChanged(@Nullable Tunnel oldTunnel, @Nullable Tunnel newTunnel);

    public interface OnSelectedTunnelChangedListener {
        void onSelectedTunnelChanged(@Nullable Tunnel oldTunnel, @Nullable Tunnel newTunnel);
    }
}
