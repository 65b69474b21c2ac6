package textutils

import android.text.Spannable
import android.widget.TextView
import app.ui.text.ResizableText

/** Shows [fullText] cut to [maxLines] with a more/less toggle; see [ResizableText.setResizableText]. */
fun TextView.setResizableText(fullText: String, maxLines: Int, expanded: Boolean, callback: ((Spannable) -> Spannable)?) =
    ResizableText.setResizableText(this, fullText, maxLines, expanded, callback)
