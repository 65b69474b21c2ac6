/*
 * Invoked with a position, it opens WebViewActivity to show the adapter's attachment at that
 * position through the Google Docs viewer.
 */
package dev.quatavel.heal.features.firestorechat.adapters

import android.content.Intent
import android.view.View
import dev.quatavel.heal.webview.WebViewActivity

class OpenAttachmentClickHandler(
    private val root: View,
    private val adapter: AttachmentAdapter
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        root.context.apply {
            val url = adapter.getItem(pos).url
            val intent = Intent(this, WebViewActivity::class.java).apply {
                // The attachment URL is appended as the viewer's url parameter, unchanged.
                putExtra("extra_web_url", "https://docs.google.com/gview?embedded=true&url=${url}")
            }
            startActivity(intent)
        }
    }
}
