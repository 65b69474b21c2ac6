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

    /** The same lookup, typed as a plain view for callers that cast it themselves. */
    @Nullable
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
