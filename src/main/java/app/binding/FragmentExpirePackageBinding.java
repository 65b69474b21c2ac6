/*
 * Builds the expired packages tab's binding from fragment_expire_package, by inflating the layout
 * or by wrapping a view inflated elsewhere. Both inflate overloads hand the root to bind, which
 * finds the included multi-dialog block, the package list and the refresh container in turn and
 * throws naming the first one absent. The included block is wrapped in a MultiDialogBinding, so
 * includeLre gives typed access to the views inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** Binding for fragment_expire_package: the expired tab of my packages. */
public final class FragmentExpirePackageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MultiDialogBinding includeLre;
    @NonNull public final RecyclerView rvMyPackage;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    public FragmentExpirePackageBinding(@NonNull ConstraintLayout rootView, @NonNull MultiDialogBinding includeLre, @NonNull RecyclerView rvMyPackage, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.includeLre = includeLre;
        this.rvMyPackage = rvMyPackage;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpirePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpirePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView afterwards gives the root
        // parent's LayoutParams but keeps the returned view the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_expire_package, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpirePackageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, once a break jumps out of the block, it identifies the
        // view that was missing.
        int id;
        // A break from any check skips the return and reaches the throw below; the block itself
        // always ends in a return.
        missingId: {
            id = R.id.include_lre;
            View includeLreView = ViewBindings.findChildViewById(rootView, id);
            if (includeLreView == null) {
                break missingId;
            }
            // Binding the include here resolves its inner views before the list and refresh
            // container are searched.
            MultiDialogBinding includeLre = MultiDialogBinding.bind(includeLreView);
            id = R.id.rv_my_package;
            RecyclerView rvMyPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvMyPackage == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            return new FragmentExpirePackageBinding((ConstraintLayout) rootView, includeLre, rvMyPackage, swipeRefresh);
        }
        // For example a missing swipe refresh view yields a name ending in id/swipe_refresh, which
        // is appended to the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
