/*
 * Web client that keeps a progress bar in step with page loads, reading the bar from a
 * UserGuideBinding held for the client's lifetime. Each override first calls the WebViewClient
 * default, then shows or hides the bar through view extension helpers. The bar stays visible after
 * a start until a finish, a main-frame error or an SSL error arrives.
 */
package app.nav.notification;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.binding.UserGuideBinding;

import app.ui2.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks page loading with the binding's progress bar: shown when a page starts, gone when it
 * finishes, on a main-frame load error or on an SSL error.
 */
public final class WebLoadingListener extends WebViewClient {
    public final UserGuideBinding binding;

    public WebLoadingListener(UserGuideBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Runs the default handling first. Hiding afterwards means the bar goes away once the page
        // reports it is done.
        super.onPageFinished(webView, url);
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewExtensionsKt.hideGone(progressBar);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        // A start with no later finish or error callback leaves the bar shown.
        ViewExtensionsKt.show(progressBar);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Failures on subresources such as images or scripts are skipped, so one broken asset does
        // not hide the bar while the main page keeps loading.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewExtensionsKt.hideGone(progressBar);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The WebViewClient default cancels the request, so no page load follows. Hiding the bar
        // here keeps it from staying on screen.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
        ViewExtensionsKt.hideGone(progressBar);
    }
}
