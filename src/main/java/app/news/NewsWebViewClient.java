/*
 * WebViewClient for the news screen. At every page start it writes the user's mobile number into
 * the page's localStorage, and at every page finish it records the URL on the fragment. The script
 * text is built once in the constructor, so a number changed later is not seen by this instance.
 * Script results go to the shared ScriptResultLogger.
 */
package app.news;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.ObjectUtils;

import dev.quatavel.heal.data.authentication.AuthRepositoryImpl;
import dev.quatavel.heal.features.news.NewsFragment;
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl;

import timber.log.Timber;

public final class NewsWebViewClient extends WebViewClient {
    public static final int INITIAL_STATE;
    public final String localStorageScript;
    public final NewsFragment fragment;

    static {
        INITIAL_STATE = 0;
    }

    public NewsWebViewClient(NewsFragment newsFragment) {
        this.fragment = newsFragment;
        // stores the user's mobile number in the page's local storage
        StringBuilder sb = ObjectUtils.newBuilder("window.localStorage.setItem('").append("mobile_webview_no").append("','");
        // Both casts assume these concrete repository and provider types; any other type throws
        // ClassCastException at construction.
        sb.append(((UserDataStoreProviderImpl) ((AuthRepositoryImpl) newsFragment.getViewModel().authRepository).userDataStoreProvider).getMobileNo());
        sb.append("');");
        this.localStorageScript = sb.toString();
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Timber.d("news url %s", str);
        // The fragment's newsUrl always ends up holding the most recently finished URL.
        this.fragment.newsUrl = str;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Running the script at page start places the value in storage before the page's own
        // scripts finish loading.
        if (webView != null) {
            webView.evaluateJavascript(this.localStorageScript, ScriptResultLogger.INSTANCE);
        }
    }
}
