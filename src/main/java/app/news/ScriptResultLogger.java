/*
 * Stateless callback that logs each JavaScript evaluation result at debug level.
 */
package app.news;

import android.webkit.ValueCallback;

import timber.log.Timber;

public final class ScriptResultLogger implements ValueCallback<String> {
    public static final ScriptResultLogger INSTANCE = new ScriptResultLogger();

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String str) {
        // The result is passed as the format string, with no arguments.
        Timber.d(str, new Object[0]);
    }
}
