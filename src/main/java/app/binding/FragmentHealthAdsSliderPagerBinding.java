/*
 * Inflates the ads slider pager layout and binds the ViewPager2 with the row of dots beside it.
 * Both views are looked up first, then checked together, and the binding is built only when both
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.punhlaing.healapp.R;

/** Binding for fragment_health_ads_slider_pager (HealthAdsSliderPagerFragment): the pager and its dots. */
public final class FragmentHealthAdsSliderPagerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final LinearLayout llDots;
    @NonNull public final ViewPager2 vpSlider;

    public FragmentHealthAdsSliderPagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDots,
            @NonNull ViewPager2 vpSlider) {
        this.rootView = rootView;
        this.llDots = llDots;
        this.vpSlider = vpSlider;
    }

    @NonNull
    public static FragmentHealthAdsSliderPagerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_health_ads_slider_pager, null, false);
        LinearLayout llDots = ViewBindings.findChildViewById(root, R.id.ll_dots);
        ViewPager2 vpSlider = ViewBindings.findChildViewById(root, R.id.vp_slider);
        // Both lookups run before this test, so a single check covers either being absent.
        if (llDots == null || vpSlider == null) {
            // When both are missing, ll_dots is the one reported, because it is tested first.
            int id = llDots == null ? R.id.ll_dots : R.id.vp_slider;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new FragmentHealthAdsSliderPagerBinding((ConstraintLayout) root, llDots, vpSlider);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
