/*
 * Binds fragment_my_coupon's back button, tab strip, pager and loading bar to final fields. Both
 * inflate overloads go through bind to the private constructor, which resolves each view through
 * this class's own find. find throws NullPointerException naming the absent id, so construction
 * stops at the first missing view.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_my_coupon: the views its screen looks up. */
public final class FragmentMyCouponBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBack;
    @NonNull public final TabLayout tabCoupon;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ProgressBar pbLoading;

    private FragmentMyCouponBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ibBack = find(rootView, R.id.ib_back);
        this.tabCoupon = find(rootView, R.id.tab_coupon);
        this.viewPager = find(rootView, R.id.view_pager);
        this.pbLoading = find(rootView, R.id.pb_loading);
    }

    /**
     * A separate copy from FragmentFindHospitalBinding.find, with the same behaviour. T is
     * inferred from the field assigned, so a wrongly typed view fails with ClassCastException at
     * that assignment.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCouponBinding bind(@NonNull View view) {
        // The view must be a ConstraintLayout, and the constructor then checks its children.
        return new FragmentMyCouponBinding((ConstraintLayout) view);
    }
}
