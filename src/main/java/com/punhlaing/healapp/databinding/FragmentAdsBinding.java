/*
 * Inflates fragment_ads with no parent and keeps only its FrameLayout root, which getRoot returns.
 * No child views are looked up, so no missing-view check runs.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/** Binding for fragment_ads: the ads screen holds only its root. */
public final class FragmentAdsBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;

    private FragmentAdsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a FrameLayout or the cast throws.
        return new FragmentAdsBinding((FrameLayout) inflater.inflate(R.layout.fragment_ads, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
