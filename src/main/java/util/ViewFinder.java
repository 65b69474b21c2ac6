package util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view by id for the generated-style bindings; the same lookup as
 * {@link ViewBindings#findChildViewById}.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
