/*
 * Inflates or wraps a CoordinatorLayout root and pulls out its tab bar, its ViewPager2 and two
 * floating action buttons. inflate leads to bind, bind casts the root and calls the private
 * constructor, and the constructor fills each field through find. A missing child therefore stops
 * construction with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_pharmacy: the views its screen looks up. */
public final class PharmacyBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final TabLayout tabPharmacy;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final FloatingActionButton fabFilter;
    @NonNull public final FloatingActionButton fabSearch;

    private PharmacyBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.tabPharmacy = find(rootView, R.id.tab_pharmacy);
        this.viewPager = find(rootView, R.id.view_pager);
        this.fabFilter = find(rootView, R.id.fab_filter);
        this.fabSearch = find(rootView, R.id.fab_search);
    }

    /**
     * Package-private, so other classes in this package can call it too. The view type comes from
     * the assignment target, so a child of the wrong class fails with ClassCastException at the
     * caller's assignment. An absent ID throws NullPointerException naming the full resource, such
     * as package:id/fab_filter.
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
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PharmacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PharmacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PharmacyBinding bind(@NonNull View view) {
        return new PharmacyBinding((CoordinatorLayout) view);
    }
}
