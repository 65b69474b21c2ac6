/*
 * Inflates one intro slide's layout with no parent and resolves its image and two texts in the
 * private constructor. getRoot returns the ConstraintLayout root.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_intro_silder: one intro slide (image, title, description). */
public final class FragmentIntroSilderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivImage;
    @NonNull public final TextView tvSliderTitle;
    @NonNull public final TextView tvSliderDescription;

    private FragmentIntroSilderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById on the root searches the root itself and everything beneath it.
        ivImage = rootView.findViewById(R.id.iv_image);
        tvSliderTitle = rootView.findViewById(R.id.tv_slider_title);
        tvSliderDescription = rootView.findViewById(R.id.tv_slider_description);
    }

    @NonNull
    public static FragmentIntroSilderBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a ConstraintLayout or the cast throws.
        return new FragmentIntroSilderBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_intro_silder, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
