/*
 * Keeps the item view and a fixed index alongside the RecyclerView holder; the index never changes
 * after construction.
 */
package app.screenshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScreenshotViewHolder<T> extends RecyclerView.ViewHolder {
    public final View view;
    public final int index;

    public ScreenshotViewHolder(View view, int index) {
        super(view);
        this.view = view;
        this.index = index;
    }
}
