/*
 * Base clickable text span that draws its text without an underline and in the app's primary color
 * resource, leaving onClick to subclasses.
 */
package app.ui.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.punhlaing.healapp.R;

public abstract class NoUnderlineSpan extends ClickableSpan {
    public final Context context;

    public NoUnderlineSpan(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Final so every subclass keeps this look; the framework calls it before drawing the span's
     * text.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setUnderlineText(false);
        textPaint.setColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
    }
}
