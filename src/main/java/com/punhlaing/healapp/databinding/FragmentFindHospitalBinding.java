/*
 * Binds fragment_find_hospital's back button, tab strip and pager to final fields. Both inflate
 * overloads go through bind to the private constructor, which resolves each view through find.
 * find throws NullPointerException naming the absent id, so construction stops at the first
 * missing view. The one-argument inflate uses no parent.
 */
package com.punhlaing.healapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_find_hospital: the views its screen looks up. */
public final class FragmentFindHospitalBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageButton ivBackArrow;
    @NonNull public final TabLayout tabHospital;
    @NonNull public final ViewPager2 viewPager;

    private FragmentFindHospitalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBackArrow = find(rootView, R.id.iv_back_arrow);
        this.tabHospital = find(rootView, R.id.tab_hospital);
        this.viewPager = find(rootView, R.id.view_pager);
    }

    /**
     * Package-private, so other classes in this package can call it too. T is inferred from the
     * field being assigned, so a view of the wrong class fails with ClassCastException at that
     * assignment, not here.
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root layout params from it.
        View root = inflater.inflate(R.layout.fragment_find_hospital, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindHospitalBinding bind(@NonNull View view) {
        // The view must be a LinearLayout, and the constructor's lookups then check its children.
        return new FragmentFindHospitalBinding((LinearLayout) view);
    }
}
