/*
 * A WebViewClient that overrides nothing, so it keeps the default WebViewClient behavior.
 */
package app.investigation;

import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {
}
