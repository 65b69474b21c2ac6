/*
 * Collapses a TextView's HTML text to a given number of lines with a clickable toggle, or shows
 * all of it with the toggle. setResizableText measures the text with StaticLayout at the view's
 * content width, searches for the longest prefix that fits in maxLines with the toggle appended,
 * and hands the HTML-parsed result to buildSpannedText, which attaches a ToggleSpan. Tapping that
 * span calls setResizableText again with expanded flipped, and a ResizeTask defers the work until
 * the view has a width.
 */
package app.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

import kotlin.text.StringsKt;

import com.punhlaing.healapp.R;

public final class ResizableText {

    /**
     * Requires maxLines of at least 1, since line maxLines - 1 is read once the text overflows.
     * With expanded true the text is cut and the read-more string appended; with expanded false
     * the whole text is shown followed by the read-less string.
     */
    public static void setResizableText(TextView view, String fullText, int maxLines, boolean expanded, Function1<? super Spannable, ? extends Spannable> callback) {
        Spanned fullSpanned;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(fullText, "fullText");

        int width = view.getWidth();
        // A view not yet laid out reports width 0, so the same call is retried later from the
        // view's message queue.
        if (width <= 0) {
            view.post((Runnable)(new ResizeTask(view, fullText, maxLines, expanded, callback)));
        } else {
            // Without a movement method the ClickableSpan attached later would not receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            // Normalizing CRLF to LF makes each line break one character, so layout offsets match
            // the string that is cut.
            String htmlText = StringsKt.replace(fullText, "\r\n", "\n", false);
            StaticLayout layout = new StaticLayout(htmlText, view.getPaint(), width - view.getPaddingLeft() - view.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());

            // Text that already fits, or empty text, is shown whole with no toggle.
            if (layout.getLineCount() <= maxLines || htmlText.length() == 0) {
                // Newlines become <br/> because HTML parsing would otherwise collapse them into
                // spaces.
                Intrinsics.checkNotNullExpressionValue(fullSpanned = HtmlCompat.fromHtml(StringsKt.replace(htmlText, "\n", "<br/>", false), HtmlCompat.FROM_HTML_MODE_COMPACT), "fromHtml(htmlText, HtmlC\u2026t.FROM_HTML_MODE_COMPACT)");
                view.setText(buildSpannedText(view, fullText, maxLines, fullSpanned, null, expanded, callback));
                return;
            }

            int endIndexDisplay = layout.getLineEnd(maxLines - 1);
            String readMoreText = view.getResources().getString(R.string.resizable_text_read_more);
            Intrinsics.checkNotNullExpressionValue(readMoreText, "resources.getString(R.st\u2026resizable_text_read_more)");
            String readLessText = view.getResources().getString(R.string.resizable_text_read_less);
            Intrinsics.checkNotNullExpressionValue(readLessText, "resources.getString(R.st\u2026resizable_text_read_less)");
            String toggleText = expanded ? readMoreText : readLessText;
            // First guess leaves room for about half the toggle, e.g. a line end at 120 with a
            // 9-character toggle gives 120 - 4 = 116; the search below refines it.
            int adjustedEndIndex = endIndexDisplay - (toggleText.length() / 2);
            Spannable resultText;

            // A guess at or below zero leaves no room for the toggle, so the whole text is shown
            // without one.
            if (adjustedEndIndex > 0) {
                // Trim characters to fit width

                if (!expanded) {
                    // For expanded false nothing is cut: the whole text is shown with the toggle
                    // after it.
                    String htmlModeCompact = StringsKt.replace(htmlText, "\n", "<br/>", false);
                    Spanned spannedText = HtmlCompat.fromHtml(htmlModeCompact, HtmlCompat.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(spannedText, "fromHtml(htmlText, HtmlC\u2026t.FROM_HTML_MODE_COMPACT)");
                    resultText = buildSpannedText(view, fullText, maxLines, spannedText, toggleText, expanded, callback);
                    view.setText(resultText);
                    return;
                }


                String readMoreSubText = htmlText.substring(layout.getLineStart(maxLines - 1), layout.getLineEnd(maxLines - 1));
                Intrinsics.checkNotNullExpressionValue(readMoreSubText, "this as java.lang.String…ing(startIndex, endIndex)");
                if (StringsKt.contains(readMoreSubText, "\n", false) && layout.getLineWidth(0) > 0) {
                    // Last visible line contains a line break: replace it with non-breaking spaces
                    float totalWidth = (float) layout.getLineEnd(0); // Using number of characters in first line
                    float totalVisibleWidth = layout.getLineWidth(0) / layout.getEllipsizedWidth(); // Line width divided by ellipsized width
                    // Worked example: a first line ending at character 40, drawn 300 px wide in a
                    // 600 px layout, gives 40 / 0.5 = 80 non-breaking spaces.
                    float ratio = totalWidth / totalVisibleWidth;
                    // Math.round would turn NaN into 0, so it is rejected explicitly.
                    if (Float.isNaN(ratio)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    String spaces = StringsKt.repeat("\u00a0", Math.round(ratio));
                    // Replacing one break with N spaces adds N - 1 characters, so the cut point
                    // shifts by that much.
                    adjustedEndIndex = adjustedEndIndex + spaces.length() - 1;
                    String newLine = StringsKt.take(htmlText, layout.getLineStart(maxLines - 1)) + StringsKt.replace(htmlText.substring(layout.getLineStart(maxLines - 1), layout.getLineEnd(maxLines - 1)), "\n", spaces, false) + htmlText.substring(layout.getLineEnd(maxLines - 1));
                    htmlText = newLine;
                }

                String expandedText = ObjectUtils.concat(StringsKt.take(htmlText, adjustedEndIndex), toggleText);
                int direction;
                // If the guess plus toggle fits in maxLines, grow the prefix; otherwise shrink it.
                // The decrement cancels the loop's first step so the fitting guess is retested.
                if ((new StaticLayout(expandedText, view.getPaint(), width - view.getPaddingLeft() - view.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding())).getLineEnd(maxLines - 1) >= expandedText.length()) {
                    adjustedEndIndex--;
                    direction = 1;
                } else {
                    direction = -1;
                }

                StaticLayout notifLayout;
                do {
                    // The two loops act as one: when shrinking, stop at the first length that
                    // fits; when growing, stop at the first that overflows.
                    do {
                        adjustedEndIndex += direction;
                        expandedText = ObjectUtils.concat(StringsKt.take(htmlText, adjustedEndIndex), toggleText);
                        notifLayout = new StaticLayout(expandedText, view.getPaint(), width - view.getPaddingLeft() - view.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
                    } while (direction < 0 && notifLayout.getLineEnd(maxLines - 1) < expandedText.length());
                } while (direction > 0 && notifLayout.getLineEnd(maxLines - 1) >= expandedText.length());

                // Growing ends one past the last fitting length, so step back one.
                if (direction > 0) {
                    --adjustedEndIndex;
                }
                // The toggle is dropped here; buildSpannedText appends it again with its click
                // span.
                expandedText = StringsKt.take(htmlText, adjustedEndIndex);
                String htmlModeCompact = StringsKt.replace(expandedText, "\n", "<br/>", false);
                Spanned spannedText = HtmlCompat.fromHtml(htmlModeCompact, HtmlCompat.FROM_HTML_MODE_COMPACT);
                Intrinsics.checkNotNullExpressionValue(spannedText, "fromHtml(htmlText, HtmlC\u2026t.FROM_HTML_MODE_COMPACT)");
                resultText = buildSpannedText(view, fullText, maxLines, spannedText, toggleText, expanded, callback);
                view.setText(resultText);
            } else {
                String htmlModeCompact = StringsKt.replace(htmlText, "\n", "<br/>", false);
                Spanned spannedText = HtmlCompat.fromHtml(htmlModeCompact, HtmlCompat.FROM_HTML_MODE_COMPACT);
                Intrinsics.checkNotNullExpressionValue(spannedText, "fromHtml(htmlText, HtmlC\u2026t.FROM_HTML_MODE_COMPACT)");
                resultText = buildSpannedText(view, fullText, maxLines, spannedText, null, expanded, callback);
                view.setText(resultText);
            }
        }
    }

    /**
     * Copies spannedText into a new builder, appends toggleText if present with a ToggleSpan over
     * it, then passes the result through callback, whose return value replaces it.
     */
    public static Spannable buildSpannedText(TextView view, String fullText, int maxLines, Spanned spannedText, String toggleText, boolean expanded, Function1<? super Spannable, ? extends Spannable> callback) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(spannedText);
        if (toggleText != null) {
            spannableString.append(toggleText);
            // When expanded, the span skips the first four characters of the toggle text, so those
            // are not clickable.
            int offset = expanded ? 4 : 0;

            ToggleSpan toggleSpan = new ToggleSpan(expanded, view, fullText, maxLines, callback, view.getContext());
            // Example: 116 characters plus a 9-character toggle give length 125, so the span
            // covers 120 to 125 when expanded, else 116 to 125.
            int startIndex = spannableString.length() - toggleText.length() + offset;
            int endIndex = spannableString.length();
            spannableString.setSpan(toggleSpan, startIndex, endIndex, 0);
        }

        if (callback != null) {
            return callback.invoke(spannableString);
        }
        return spannableString;
    }
}
