/*
 * Kotlin extension helpers for Android views: click debouncing, snackbar actions, HTML and
 * clipboard text, visibility toggles, WebView loading and ViewPager2 swipe sensitivity.
 * setSafeOnClickListener pairs with DebouncedClickListener by handing it a fresh LongRef on each
 * call. The visibility helpers feed loadWebPage, which swaps a loading view and the WebView as
 * pages start and finish.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlin.jvm.internal.Ref.LongRef

fun View.setSafeOnClickListener(
    listener: View.OnClickListener,
    intervalMillis: Long
) {
    // A new holder per call keeps the debounce window per view; it starts at 0, so the first click
    // passes once uptime reaches the interval.
    val lastClickTime = LongRef()
    setOnClickListener(DebouncedClickListener(lastClickTime, intervalMillis, listener, this))
}

fun Snackbar.setAction(text: String, colorRes: Int? = null, actionListener: View.() -> Unit) {
    setAction(text, View.OnClickListener(actionListener))
    // When colorRes is given, the action text is recoloured by reaching into the snackbar's first
    // child layout.
    colorRes?.let {
        val color: Int = ContextCompat.getColor(context, it)
        ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
    }
}

fun Snackbar.setAction(resId: Int, actionListener: View.() -> Unit) {
    // Resolves the string and leaves colorRes at null, so the default action colour stays.
    setAction(view.resources.getString(resId), actionListener = actionListener)
}

fun TextView.setHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun EditText.addDebouncedTextWatcher(callback: (s: CharSequence) -> Unit) {
    addTextChangedListener(DebouncingTextWatcher(50L, callback))
}

fun TextView.copyTextToClipboard() {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("coupon_code", text)
    clipboard.setPrimaryClip(clip)
}

fun View.hideGone() {
    // Each visibility helper skips setVisibility when the view is already in the target state.
    if (visibility == View.GONE) return
    setVisibility(View.GONE)
}

fun View.hideInvisible() {
    if (visibility == View.INVISIBLE) return
    setVisibility(View.INVISIBLE)
}

fun View.show() {
    if (visibility == View.VISIBLE) return
    setVisibility(View.VISIBLE)
}

fun ViewGroup.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun WebView.loadWebPage(url: String, loadingView: View) {
    settings.javaScriptEnabled = true  //Enable JS support.
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    loadUrl(url) // load the URL
    // onPageStarted makes the WebView invisible, keeping its layout space, and shows loadingView;
    // onPageFinished reverses both.
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loadingView.hideInvisible()
            view!!.show()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            loadingView.show()
            view!!.hideInvisible()
        }

        // Returning true stops the WebView from loading any URL the page navigates to, so links
        // inside it do nothing here.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }
    }
}

fun ViewPager2.scaleRecyclerTouchSlop(scalingFactor: Int) {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Scales the private touch slop read by reflection; a slop of 8 with factor 3 becomes 24,
        // so a swipe must travel farther before paging starts.
        touchSlopField.set(recyclerView, touchSlop * scalingFactor)
    } catch (t: Throwable) {
        throw t
    }
}
