package com.wireguard.android.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.Interface;
import com.wireguard.crypto.KeyPair;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Editable copy of a WireGuard [Interface]: its fields can be changed and resolved back into a
 * new Interface. Keys are handed out as base64 strings.
 */
public class InterfaceProxy {
    private final ObservableList<String> excludedApplications = new ObservableArrayList<>();
    private final Set<InetNetwork> addresses = new LinkedHashSet<>();
    private final Set<InetAddress> dnsServers = new LinkedHashSet<>();
    private final Set<String> dnsSearchDomains = new LinkedHashSet<>();
    private final Set<String> includedApplications = new LinkedHashSet<>();
    private Integer listenPort;
    private Integer mtu;
    private KeyPair keyPair;

    public InterfaceProxy() {
    }

    public InterfaceProxy(final Interface other) {
        addresses.addAll(other.getAddresses());
        dnsServers.addAll(other.getDnsServers());
        dnsSearchDomains.addAll(other.getDnsSearchDomains());
        includedApplications.addAll(other.getIncludedApplications());
        excludedApplications.addAll(other.getExcludedApplications());
        listenPort = other.getListenPort().orElse(null);
        mtu = other.getMtu().orElse(null);
        keyPair = other.getKeyPair();
    }

    /**
     * Replaces the key pair with a freshly generated one.
     */
    public void generateKeyPair() {
        keyPair = new KeyPair();
    }

    public String getPrivateKey() {
        return keyPair.getPrivateKey().toBase64();
    }

    public String getPublicKey() {
        return keyPair.getPublicKey().toBase64();
    }

    public ObservableList<String> getExcludedApplications() {
        return excludedApplications;
    }

    /**
     * Builds the Interface; it throws when the proxy holds no key pair or an invalid port or MTU.
     */
    public Interface resolve() throws BadConfigException {
        final Interface.Builder builder = new Interface.Builder()
                .addAddresses(addresses)
                .addDnsServers(dnsServers)
                .addDnsSearchDomains(dnsSearchDomains)
                .includeApplications(includedApplications)
                .excludeApplications(excludedApplications);
        if (keyPair != null)
            builder.setKeyPair(keyPair);
        if (listenPort != null)
            builder.setListenPort(listenPort);
        if (mtu != null)
            builder.setMtu(mtu);
        return builder.build();
    }
}
