/*
 * Edit text that draws its content as a row of underlined boxes, one character above each line, in
 * place of the usual background. The constructor scales sizes by screen density, copies the text
 * paint for the lines and sets the box count to the code length. onDraw splits the padded width
 * into boxes and gaps and centres each character over its box. Click listeners passed in are
 * stored rather than installed, and a custom selection action mode is refused.
 */
package dev.quatavel.heal.features.verification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.otp.OtpEditTextClickListener;

import com.punhlaing.healapp.R;

public class OtpEditText extends AppCompatEditText {

    public float boxSpacing = 24.0f;

    /**
     * Overwritten with otpLength in the constructor, so six boxes are drawn by default.
     */
    public float boxCount = 4.0f;
    public int otpLength = 6;
    /**
     * Given in dp; the constructor multiplies this, boxSpacing and textOffset by density, so 2 dp
     * becomes 6 px at density 3.
     */
    public float strokeWidth = 2.0f;
    public Paint linePaint;
    public float textOffset = 8.0f;
    public View.OnClickListener clickListener;

    public OtpEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth *= density;

        // A copy, so changing the line colour or stroke leaves the text drawing unchanged.
        Paint paint = new Paint(getPaint());
        this.linePaint = paint;
        paint.setStrokeWidth(this.strokeWidth);
        this.linePaint.setColor(getResources().getColor(R.color.colorPrimaryDark));
        // Removes the default background so only the drawn lines show.
        setBackgroundResource(0);
        this.boxSpacing *= density;
        this.textOffset *= density;
        boxCount = otpLength;
        // Set through super because this class's setOnClickListener only stores the listener.
        super.setOnClickListener(new OtpEditTextClickListener(this));
    }

    public final void setLineColor(int colorRes) {
        this.linePaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float width = (getWidth() - getPaddingRight()) - getPaddingLeft();
        // Example: a width of 600 px, spacing of 24 px and 6 boxes give boxes of (600 - 5 × 24) /
        // 6 = 80 px; a negative spacing gives 600 / 11 ≈ 54.5 px for each box and each gap.
        float spacing = this.boxSpacing;
        // A negative spacing makes each gap as wide as a box
        float boxWidth = spacing < 0.0f ? width / ((this.boxCount * 2.0f) - 1.0f) : (width - ((this.boxCount - 1.0f) * spacing)) / this.boxCount;
        int paddingLeft = getPaddingLeft();
        int height = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        // Per-character widths let each glyph be centred within its box.
        float[] textWidths = new float[text.length()];
        getPaint().getTextWidths(getText(), 0, textWidths.length, textWidths);
        for (int i = 0; i < this.boxCount; i++) {
            float x = paddingLeft;
            canvas.drawLine(x, height, x + boxWidth, height, this.linePaint);
            // Characters beyond boxCount are not drawn, and empty text draws only the lines.
            if (getText().length() > i) {
                canvas.drawText(text, i, i + 1, ((boxWidth / 2.0f) + x) - (textWidths[i] / 2.0f), height - this.textOffset, getPaint());
            }
            float nextSpacing = this.boxSpacing;
            // The next box starts one box width plus one gap to the right, and the position is
            // truncated to an int at each step.
            paddingLeft = (int) ((nextSpacing < 0.0f ? boxWidth * 2.0f : nextSpacing + boxWidth) + x);
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // Always throws, so no caller can attach a selection action mode.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only stored; the view's actual click handler stays the one installed in the constructor.
        this.clickListener = onClickListener;
    }
}
