/*
 * Holds a source and a target RectF plus separate horizontal and vertical scale factors as mutable
 * public fields, with no checks.
 */
package app.image;

import android.graphics.RectF;

public final class CropBounds {
    public RectF sourceRect;
    public RectF targetRect;
    public float scaleX;
    public float scaleY;

    public CropBounds(RectF sourceRect, RectF targetRect, float scaleX, float scaleY) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
