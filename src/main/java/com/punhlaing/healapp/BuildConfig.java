package com.punhlaing.healapp;

/**
 * The build's constants, as the Android build would generate them; the version is the one the
 * app ships as (the backend's seeded current Android version, 3.5.3).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.punhlaing.healapp";
    public static final int VERSION_CODE = 3050300;
    public static final String VERSION_NAME = "3.5.3";
}
