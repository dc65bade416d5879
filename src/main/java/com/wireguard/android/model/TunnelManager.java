package com.wireguard.android.model;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdarix.BR;
import com.valdarix.db.NodeTable;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.Tunnel.State;
import com.wireguard.android.util.ObservableSortedKeyedList;
import com.wireguard.config.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps the app's tunnels, sorted by name, and drives them through the backend. Backend calls run
 * one at a time on a worker thread (they block, e.g. while the VPN service starts); their results
 * and the backend's state reports are applied on the main thread.
 */
public final class TunnelManager extends BaseObservable {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompletableFuture<Backend> futureBackend;
    private final ObservableSortedKeyedList<String, Tunnel> tunnels =
            new ObservableSortedKeyedList<>((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
    @Nullable private Tunnel lastUsedTunnel;

    public TunnelManager(final CompletableFuture<Backend> futureBackend) {
        this.futureBackend = futureBackend;
    }

    /**
     * Adds a tunnel, initially DOWN. A tunnel with the same name is reused: it gets the new node
     * and config, and is handed back DOWN like a new one (brought down when running), as the
     * caller brings it UP.
     */
    public CompletableFuture<Tunnel> create(final String name, final Config config, final NodeTable nodeTable) {
        for (final Tunnel tunnel : tunnels) {
            if (tunnel.getName().equals(name)) {
                tunnel.setNodeTable(nodeTable);
                return setBackendStateAndConfig(tunnel, State.DOWN, config).thenApply(c -> tunnel);
            }
        }
        final Tunnel tunnel = new Tunnel(this, name, config, State.DOWN, nodeTable);
        tunnels.add(tunnel);
        return CompletableFuture.completedFuture(tunnel);
    }

    public CompletableFuture<ObservableSortedKeyedList<String, Tunnel>> getTunnels() {
        return CompletableFuture.completedFuture(tunnels);
    }

    /**
     * The tunnel that last went UP, or null when none has in this process.
     */
    @Bindable
    @Nullable
    public Tunnel getLastUsedTunnel() {
        return lastUsedTunnel;
    }

    CompletableFuture<State> setTunnelState(final Tunnel tunnel, final State state) {
        return setBackendState(tunnel, state, tunnel.getConfig());
    }

    CompletableFuture<Config> setTunnelConfig(final Tunnel tunnel, final Config config) {
        return setBackendStateAndConfig(tunnel, tunnel.getState(), config);
    }

    private CompletableFuture<Config> setBackendStateAndConfig(final Tunnel tunnel, final State state, final Config config) {
        return setBackendState(tunnel, state, config).thenApply(newState -> {
            tunnel.onConfigChanged(config);
            return config;
        });
    }

    void onBackendStateChange(final Tunnel tunnel, final State state) {
        handler.post(() -> {
            if (tunnel.pendingChanges == 0)
                onStateChanged(tunnel, state);
        });
    }

    private void onStateChanged(final Tunnel tunnel, final State state) {
        tunnel.onStateChanged(state);
        if (state == State.UP && tunnel != lastUsedTunnel) {
            lastUsedTunnel = tunnel;
            notifyPropertyChanged(BR.lastUsedTunnel);
        }
    }

    /**
     * Runs backend.setState on the worker thread. The backend may report DOWN then UP while it
     * restarts the tunnel; those reports are ignored and the final state is applied instead.
     */
    private CompletableFuture<State> setBackendState(final Tunnel tunnel, final State state, final Config config) {
        final CompletableFuture<State> future = new CompletableFuture<>();
        tunnel.pendingChanges++;
        futureBackend.thenAccept(backend -> executor.execute(() -> {
            State newState = null;
            Throwable error = null;
            try {
                newState = backend.setState(tunnel, state, config);
            } catch (final Throwable e) {
                error = e;
                try {
                    newState = backend.getState(tunnel);
                } catch (final Exception ignored) {
                }
            }
            final State result = newState;
            final Throwable throwable = error;
            handler.post(() -> {
                tunnel.pendingChanges--;
                if (result != null)
                    onStateChanged(tunnel, result);
                if (throwable != null)
                    future.completeExceptionally(throwable);
                else
                    future.complete(result);
            });
        }));
        return future;
    }
}
