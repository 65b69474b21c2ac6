// Stand-in for the RASP library's native part (not served here): loads no native code and sends no report.
package com.zallador.talsec_security.security;

public final class Natives {
    public static final Natives a = new Natives();

    /** Takes the place of System.loadLibrary for the library's native code; loads nothing. */
    public static void loadLibrary(String name) {
    }

    /** The native report call; the report is dropped. */
    public void c(String json, String endpoint, String key) {
    }
}
