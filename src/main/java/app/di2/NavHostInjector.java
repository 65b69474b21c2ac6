/*
 * Declares a single hook that fills a NavHostActivity's injected fields.
 */
package app.di2;

import dev.quatavel.heal.NavHostActivity;

public interface NavHostInjector {
    void injectNavHostActivity(NavHostActivity navHostActivity);
}
