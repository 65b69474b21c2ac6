/*
 * Defines a feature that is started with a context, which TalsecBootstrap does only when isEnabled
 * returns true.
 */
package app.device.security;

import android.content.Context;

public interface Feature {
    void start2(Context context);

    boolean isEnabled();
}
