/*
 * Builds the my-package screen's binding from a ConstraintLayout root holding a search button, a
 * back button, a TabLayout and a ViewPager2. Both inflate methods end in bind, which finds the
 * four children in a fixed order and passes them to the public constructor. The root is kept
 * private and is reached only through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.punhlaing.healapp.R;

/** Binding for fragment_my_package: the my-package screen with its tabs. */
public final class MyPackageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageButton fabSearch;
    @NonNull public final ImageButton ibBack;
    @NonNull public final TabLayout tabPharmacy;
    @NonNull public final ViewPager2 viewPager;

    public MyPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton fabSearch, @NonNull ImageButton ibBack, @NonNull TabLayout tabPharmacy, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.fabSearch = fabSearch;
        this.ibBack = ibBack;
        this.tabPharmacy = tabPharmacy;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so here the parent only
        // supplies layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPackageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error below, with id
        // still holding the ID just tried, so the message names the first missing view. For
        // instance, if fab_search is found but ib_back is not, id is R.id.ib_back and the message
        // ends with its full resource name in package:id/ib_back form.
        missingId: {
            id = R.id.fab_search;
            ImageButton fabSearch = ViewBindings.findChildViewById(rootView, id);
            if (fabSearch == null) {
                break missingId;
            }
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }
            id = R.id.tab_pharmacy;
            TabLayout tabPharmacy = ViewBindings.findChildViewById(rootView, id);
            if (tabPharmacy == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new MyPackageBinding((ConstraintLayout) rootView, fabSearch, ibBack, tabPharmacy, viewPager);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
