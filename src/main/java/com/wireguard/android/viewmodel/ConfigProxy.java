package com.wireguard.android.viewmodel;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.util.ArrayList;
import java.util.List;

/**
 * Editable copy of a WireGuard Config. Only the interface is editable; the peers of the source
 * config are kept as they are.
 */
public class ConfigProxy {
    private final InterfaceProxy interfaze;
    private final List<Peer> peers = new ArrayList<>();

    public ConfigProxy() {
        interfaze = new InterfaceProxy();
    }

    public ConfigProxy(final Config other) {
        interfaze = new InterfaceProxy(other.getInterface());
        peers.addAll(other.getPeers());
    }

    public InterfaceProxy getInterface() {
        return interfaze;
    }

    public Config resolve() throws BadConfigException {
        return new Config.Builder()
                .setInterface(interfaze.resolve())
                .addPeers(peers)
                .build();
    }
}
