package com.wireguard.android.model;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdarix.BR;
import com.valdarix.db.NodeTable;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.wireguard.android.PrivatixApplication;
import com.valdarix.utils.ui.ImageUtils;
import com.wireguard.android.util.Keyed;
import com.wireguard.config.Config;

import java.util.concurrent.CompletableFuture;

/**
 * A WireGuard tunnel to one node, observable by the UI. State and config changes go through the
 * TunnelManager and its backend; the futures complete on the main thread.
 */
public class Tunnel extends BaseObservable implements Keyed<String>, com.wireguard.android.backend.Tunnel {
    private final TunnelManager manager;
    private final String name;
    private Config config;
    private State state;
    private NodeTable nodeTable;
    // Changes through the manager still running; the backend's reports meanwhile are ignored.
    int pendingChanges;

    Tunnel(final TunnelManager manager, final String name, final Config config, final State state,
           final NodeTable nodeTable) {
        this.manager = manager;
        this.name = name;
        this.config = config;
        this.state = state;
        this.nodeTable = nodeTable;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public Config getConfig() {
        return config;
    }

    /**
     * Applies the config; a running tunnel is restarted with it by the backend.
     */
    public CompletableFuture<Config> setConfig(final Config config) {
        if (!config.equals(this.config))
            return manager.setTunnelConfig(this, config);
        return CompletableFuture.completedFuture(this.config);
    }

    void onConfigChanged(final Config config) {
        this.config = config;
        notifyPropertyChanged(BR.config);
    }

    @Bindable
    public State getState() {
        return state;
    }

    /**
     * Asks the backend for UP, DOWN or TOGGLE; the future holds the state reached.
     */
    public CompletableFuture<State> setState(final State state) {
        if (state != this.state)
            return manager.setTunnelState(this, state);
        return CompletableFuture.completedFuture(this.state);
    }

    void onStateChanged(final State state) {
        if (state == this.state)
            return;
        // the first disconnect starts the rating flow (DisconnectedOnceLiveData)
        if (this.state == State.UP && state == State.DOWN)
            SharedPreferenceHelper.saveDisconnectedOnce(PrivatixApplication.get(), true);
        this.state = state;
        notifyPropertyChanged(BR.state);
    }

    /**
     * Called by the backend, on its own thread, whenever it brings this tunnel up or down.
     */
    @Override
    public void onStateChange(final State newState) {
        manager.onBackendStateChange(this, newState);
    }

    public boolean isRunning() {
        return state == State.UP;
    }

    public NodeTable getNodeTable() {
        return nodeTable;
    }

    void setNodeTable(final NodeTable nodeTable) {
        this.nodeTable = nodeTable;
    }

    public String getCountry() {
        return nodeTable.getCountry();
    }

    public String getCountryDisplayName() {
        return nodeTable.getCountryDisplayName();
    }

    public String getCityDisplayName() {
        return nodeTable.getCityDisplayName();
    }

    public Drawable getFlagDrawable(final Context context) {
        return new BitmapDrawable(context.getResources(), ImageUtils.getFlagImage(getCountry(), context));
    }
}
