package app.util;

import android.view.View;

import androidx.annotation.Nullable;

import util.ViewFinder;

/**
 * Finds a child view by id for the generated-style bindings; the same lookup as
 * {@link ViewFinder#findChildViewById}.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
