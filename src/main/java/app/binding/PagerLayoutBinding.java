/*
 * Groups a ConstraintLayout root, a LinearLayout container and a ViewPager2 for a paged screen,
 * storing each reference exactly as the caller supplies it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds view references given by the caller. Nothing is looked up here, and getRoot() returns rootView.
 */
public final class PagerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * ViewPager2 shows no pages until the caller sets an adapter on it; this binding only keeps
     * the reference.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public PagerLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
