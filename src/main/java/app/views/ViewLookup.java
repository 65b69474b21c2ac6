package app.views;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view by id for the hand-bound adapters; the same lookup as
 * {@link ViewBindings#findChildViewById}.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    @Nullable
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
