package com.valdarix;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.valdarix";
    public static final String BACKEND_API_HOSTNAME = "https://api.vpnbackend.example";
    public static final String BACKEND_API_PATH = "/";
    public static final String BACKEND_FBSECRET = "YOUR_BACKEND_SECRET";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final int MIN_SDK_VERSION = 21;
    public static final int VERSION_CODE = 172;
    public static final String VERSION_NAME = "3.11";

}
