/*
 * Holds the public tab's views for the package list. Unlike the other bindings here, the root is
 * private and is exposed only through getRoot, whose return type narrows to SwipeRefreshLayout.
 */
package bindings;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.MultiDialogBinding;

/** Binding for fragment_public_package (the public tab of my packages); PublicFragment binds it by hand. */
public final class PublicPackageBinding implements ViewBinding {
    /**
     * Because this field is private, callers reach the root only through getRoot or the separate
     * swipeRefresh field.
     */
    @NonNull private final SwipeRefreshLayout rootView;
    @NonNull public final Button btnExploreMorePackage;
    /**
     * The nested MultiDialogBinding is reached through includeLre. Its views are not copied into
     * this class.
     */
    @NonNull public final MultiDialogBinding includeLre;
    @NonNull public final RecyclerView rvMyPackage;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    /**
     * Two SwipeRefreshLayout parameters, the first and the last, are easy to swap. A swap still
     * compiles but changes which view getRoot returns.
     */
    public PublicPackageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnExploreMorePackage,
            @NonNull MultiDialogBinding includeLre, @NonNull RecyclerView rvMyPackage, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.btnExploreMorePackage = btnExploreMorePackage;
        this.includeLre = includeLre;
        this.rvMyPackage = rvMyPackage;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
