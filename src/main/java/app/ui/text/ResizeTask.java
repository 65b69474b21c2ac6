/*
 * Runnable that replays one setResizableText call with the same arguments; it is posted while the
 * view has no width, so measuring happens after layout.
 */
package app.ui.text;

import android.text.Spannable;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ResizeTask implements Runnable {
    public final TextView $this_setResizableText;
    public final String $fullText;
    public final int $maxLines;
    public final boolean $expanded;
    public final Function1<? super Spannable, ? extends Spannable> $callback;

    public ResizeTask(TextView view, String fullText, int maxLines, boolean expanded, Function1<? super Spannable, ? extends Spannable> callback) {
        this.$this_setResizableText = view;
        this.$fullText = fullText;
        this.$maxLines = maxLines;
        this.$expanded = expanded;
        this.$callback = callback;
    }

    /**
     * Re-enters the full measurement; if the width is still zero, this posts another task.
     */
    public final void run() {
        ResizableText.setResizableText(this.$this_setResizableText, this.$fullText, this.$maxLines, this.$expanded, this.$callback);
    }
}
