/*
 * Answers whether the device is secured with a PIN, pattern or password by asking the
 * KeyguardManager passed in.
 */
package app.device.security;

import android.app.KeyguardManager;

public final class KeyguardChecker {
    public final KeyguardManager keyguardManager;

    public KeyguardChecker(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

    public final boolean isDeviceSecure() {
        return this.keyguardManager.isDeviceSecure();
    }
}
