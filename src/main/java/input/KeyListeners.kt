package input

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

/** Key listeners shared by screens. */
object KeyListeners {
    /** The back key goes back in the WebView's own history while it has one. */
    val webViewKeyListener = View.OnKeyListener { view, keyCode, event ->
        val webView = view as WebView
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }
}
