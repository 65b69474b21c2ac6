/*
 * Lets the Hilt component inject dependencies into SplashScreenActivity.
 */
package app.splash;

import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

public interface SplashInjector {
    void injectActivity(SplashScreenActivity splashScreenActivity);
}
