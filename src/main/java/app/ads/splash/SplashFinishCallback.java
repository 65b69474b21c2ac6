/*
 * Declares a one-method callback, onSplashFinished, taking and returning nothing.
 */
package app.ads.splash;

public interface SplashFinishCallback {
    void onSplashFinished();
}
