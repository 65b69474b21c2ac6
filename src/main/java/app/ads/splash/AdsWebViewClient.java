package app.ads.splash;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.binding.AdsWebviewBinding;

import app.ui2.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the loading bar in step with the page. It is shown on start and hidden on finish, on a
 * main-frame load error and on an SSL error.
 */
public final class AdsWebViewClient extends WebViewClient {
    public final AdsWebviewBinding binding;

    public AdsWebViewClient(AdsWebviewBinding adsWebviewBinding) {
        this.binding = adsWebviewBinding;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        ProgressBar pbLoading = this.binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        ViewExtensionsKt.hideGone(pbLoading);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        ProgressBar pbLoading = this.binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        ViewExtensionsKt.show(pbLoading);
    }

    /**
     * This overload also fires for failed sub-resources; those leave the bar as it is while the
     * main page is still loading.
     */
    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        ProgressBar pbLoading = this.binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        ViewExtensionsKt.hideGone(pbLoading);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base implementation cancels the request, so the bar is hidden here too.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        ProgressBar pbLoading = this.binding.pbLoading;
        Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
        ViewExtensionsKt.hideGone(pbLoading);
    }
}
