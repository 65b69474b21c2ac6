/*
 * Pairs a bind callback and an optional filter with a mutable position for one list item. The
 * layout is always R.layout.item_screenshot.
 */
package app.screenshot;

import android.view.View;

import app.core.UnitValue;

import com.punhlaing.healapp.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotItem<T> {
    public final Function3<View, T, Integer, UnitValue> bind;
    public final Function2<T, Integer, Boolean> filter;
    public final int layoutRes;
    public int position;

    /**
     * Raw Function types go into the typed fields unchecked. Only bind is null-checked, so filter
     * may be null.
     */
    public ScreenshotItem(int position, Function3 bind, Function2 filter) {
        Intrinsics.checkNotNullParameter(bind, "bind");
        this.layoutRes = R.layout.item_screenshot;
        this.position = position;
        this.bind = bind;
        this.filter = filter;
    }
}
