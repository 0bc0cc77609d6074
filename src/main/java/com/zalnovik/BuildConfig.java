package com.zalnovik;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.astrodailyhoroscope";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_ADS = true;
    public static final String FLAVOR = "production";
    public static final int VERSION_CODE = 23;
    public static final String VERSION_NAME = "1.91";
}
