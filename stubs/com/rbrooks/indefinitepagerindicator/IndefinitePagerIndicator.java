// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator, not served here): a row of dots for a ViewPager2's pages.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one dot a page, at most dotCount (5 unless set) at a time: with more pages the row of dots follows the
 * current page. The current page's dot is larger and darker.
 */
public class IndefinitePagerIndicator extends View {

    private static final int MAX_DOTS = 5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float selectedDotRadius;
    private final float dotSeparation;
    private ViewPager2 viewPager;
    private int selectedPage;
    private int dotCount = MAX_DOTS;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stub reads nothing from attrs, so dot sizes and spacing are fixed and colours are
        // always grey. The library reads its styleable attributes, such as dot count, radius,
        // separation and colours, from layout XML.
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        selectedDotRadius = 5.5f * density;
        dotSeparation = 10 * density;
    }

    public void attachToViewPager2(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        selectedPage = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Also comes after the adapter's pages change, so the dot count is redrawn.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** How many dots show at most. */
    public void setDotCount(int count) {
        dotCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil((dotCount - 1) * dotSeparation + 2 * selectedDotRadius)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * selectedDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int shown = Math.min(count, dotCount);
        int selected = Math.max(0, Math.min(selectedPage, count - 1));
        int first = Math.max(0, Math.min(selected - shown / 2, count - shown));
        float centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getPaddingLeft()
                + (getWidth() - getPaddingLeft() - getPaddingRight() - (shown - 1) * dotSeparation) / 2f;
        for (int i = 0; i < shown; i++) {
            boolean current = first + i == selected;
            dotPaint.setColor(current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * dotSeparation, centreY, current ? selectedDotRadius : dotRadius, dotPaint);
        }
    }
}
