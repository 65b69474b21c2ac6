// Stand-in for the RASP library (not served here): reads a system property, null when it is unset.
package com.zallador.talsec.security;

public final class SystemProperties {
    private SystemProperties() {
    }

    public static String read(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null || ((String) value).isEmpty() ? null : (String) value;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
