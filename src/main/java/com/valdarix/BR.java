/*
 * Assigns each bindable property name a fixed integer id, from 0 for _all up to 31.
 * DataBinderMapperImpl.InnerBrLookup holds the reverse table from these same ids to the same name
 * strings, so convertBrIdToString only resolves an id that also has an entry there and returns
 * null for any other. A field added here keeps the two in step only if the matching sKeys.put line
 * is added as well, with identical number and spelling.
 */
package com.valdarix;

public class BR {
    public static final int _all = 0;
    public static final int ableToExcludePrivateIps = 1;
    public static final int addresses = 2;
    public static final int allowedIps = 3;
    public static final int appData = 4;
    public static final int collection = 5;
    public static final int config = 6;
    public static final int dnsServers = 7;
    public static final int endpoint = 8;
    public static final int excludedFromTunnel = 9;
    public static final int excludingPrivateIps = 10;
    public static final int exclusionFromTunnelCount = 11;
    public static final int fragment = 12;
    public static final int isCityList = 13;
    public static final int isFree = 14;
    public static final int isFreeItem = 15;
    public static final int isGettingConfig = 16;
    public static final int item = 17;
    public static final int key = 18;
    public static final int lastUsedTunnel = 19;
    public static final int listenPort = 20;
    public static final int listener = 21;
    public static final int mtu = 22;
    public static final int name = 23;
    public static final int persistentKeepalive = 24;
    public static final int preSharedKey = 25;
    public static final int privateKey = 26;
    public static final int publicKey = 27;
    public static final int state = 28;
    public static final int statistics = 29;
    public static final int tunnel = 30;
    public static final int unlockAllString = 31;
}
