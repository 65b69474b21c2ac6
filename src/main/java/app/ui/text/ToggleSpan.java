/*
 * Clickable toggle span that keeps the arguments of the render that created it and, when tapped,
 * re-renders the same TextView with the expanded flag inverted. It inherits the underline-free
 * primary-color styling from NoUnderlineSpan.
 */
package app.ui.text;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleSpan extends NoUnderlineSpan {
    public final boolean expanded;
    public final TextView view;
    public final String fullText;
    public final int maxLines;
    public final Function1<Spannable, Spannable> callback;

    public ToggleSpan(boolean expanded, TextView view, String fullText, int maxLines, Function1<? super Spannable, ? extends Spannable> callback, Context context) {
        super(context);
        this.expanded = expanded;
        this.view = view;
        this.fullText = fullText;
        this.maxLines = maxLines;
        // Unchecked cast so the callback can be passed straight back to setResizableText.
        this.callback = (Function1<Spannable, Spannable>) callback;
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        // Each tap switches between the cut text with read-more and the whole text with read-less.
        if (this.expanded) {
            ResizableText.setResizableText(this.view,
                    this.fullText,
                    this.maxLines,
                    false,
                    this.callback);
        } else {
            ResizableText.setResizableText(this.view,
                    this.fullText,
                    this.maxLines,
                    true,
                    this.callback);
        }
    }
}
