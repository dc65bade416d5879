/*
 * Keeps the quick settings tile in step with the TunnelManager's last used tunnel while the system
 * shows it. onStartListening subscribes to lastUsedTunnel changes, and setTunnel moves a second
 * callback so only the current tunnel's state changes redraw the tile; onStopListening drops both
 * subscriptions. updateTile turns the tunnel, or its absence, into label and tile state.
 */
package com.wireguard.android;

import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.Observable;

import com.valdarix.BR;
import com.valdarix.R;
import com.valdarix.activity.TunnelToggleActivity;
import com.wireguard.android.model.Tunnel;

/**
 * Quick settings tile for the last used tunnel: active while it is UP, labelled with its name. A
 * click toggles it through TunnelToggleActivity. Without a tunnel the tile is unavailable.
 */
@RequiresApi(Build.VERSION_CODES.N)
public class QuickTileService extends TileService {
    /**
     * Attached only to the tunnel held in the tunnel field, through setTunnel.
     */
    private final Observable.OnPropertyChangedCallback onStateChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            if (propertyId == BR.state)
                updateTile();
        }
    };
    /**
     * Receives every TunnelManager property change; only lastUsedTunnel is acted on.
     */
    private final Observable.OnPropertyChangedCallback onTunnelChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            if (propertyId != BR.lastUsedTunnel)
                return;
            setTunnel(PrivatixApplication.getTunnelManager().getLastUsedTunnel());
            updateTile();
        }
    };
    @Nullable private Tunnel tunnel;

    @Override
    public void onClick() {
        final Intent intent = new Intent(this, TunnelToggleActivity.class);
        // Starting an activity from a service context needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAndCollapse(intent);
    }

    @Override
    public void onStartListening() {
        PrivatixApplication.getTunnelManager().addOnPropertyChangedCallback(onTunnelChangedCallback);
        // The callback reports only later changes, so the current tunnel is read now; it may have
        // changed while the tile was not listening.
        setTunnel(PrivatixApplication.getTunnelManager().getLastUsedTunnel());
        updateTile();
    }

    @Override
    public void onStopListening() {
        PrivatixApplication.getTunnelManager().removeOnPropertyChangedCallback(onTunnelChangedCallback);
        // Detaches the state callback so a hidden tile stops redrawing; the tile itself is left as
        // it was.
        setTunnel(null);
    }

    /**
     * The old tunnel is detached before replacing it so no callback stays on a tunnel no longer
     * shown; passing the same tunnel detaches and reattaches it.
     */
    private void setTunnel(@Nullable final Tunnel newTunnel) {
        if (tunnel != null)
            tunnel.removeOnPropertyChangedCallback(onStateChangedCallback);
        tunnel = newTunnel;
        if (tunnel != null)
            tunnel.addOnPropertyChangedCallback(onStateChangedCallback);
    }

    private void updateTile() {
        final Tile tile = getQsTile();
        // getQsTile can return null, in which case there is nothing to draw.
        if (tile == null)
            return;
        if (tunnel == null) {
            tile.setLabel(getString(R.string.app_name));
            tile.setState(Tile.STATE_UNAVAILABLE);
        } else {
            tile.setLabel(tunnel.getName());
            // Only UP counts as active; every other state shows the tile inactive.
            tile.setState(tunnel.getState() == Tunnel.State.UP ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        }
        // Changes to the Tile object take effect only once pushed with updateTile.
        tile.updateTile();
    }
}
