/*
 * Turns the advertisement slide layout into a holder for its single image view, following the
 * inflate-then-bind path: both inflate overloads end in bind, which looks up iv_image and throws a
 * NullPointerException naming it when absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** View binding for fragment_advertisement_slider.xml, written the way the ViewBinding generator writes it. */
public final class FragmentAdvertisementSliderBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivImage;

    public FragmentAdvertisementSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static FragmentAdvertisementSliderBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    /**
     * The inflater is always told not to attach, so the root gets layout params from parent when
     * one is given; attaching is done here by addView, and attachToParent true with a null parent
     * throws.
     */
    @NonNull public static FragmentAdvertisementSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_advertisement_slider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static FragmentAdvertisementSliderBinding bind(@NonNull View rootView) {
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) throw missing(rootView, R.id.iv_image);
        // The root must be a ConstraintLayout; any other root type throws ClassCastException.
        return new FragmentAdvertisementSliderBinding((ConstraintLayout) rootView, ivImage);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
