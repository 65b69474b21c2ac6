/*
 * Holds the drawer header's views: a ConstraintLayout root, a Guideline, a navigation ImageView, a
 * ShapeableImageView named ivProfile, and TextViews for the corporate name, HRN number and name.
 * Every view arrives through the public constructor, which only stores what it gets, and getRoot
 * returns the root as a ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** Binding for nav_header_home (the drawer header), built by NavHostActivity; the root is also clHeader. */
public final class NavHeaderHomeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Guideline guideline;
    @NonNull public final ImageView ivNavigate;
    @NonNull public final ShapeableImageView ivProfile;
    @NonNull public final ConstraintLayout clHeader;
    @NonNull public final TextView tvCorporateName;
    @NonNull public final TextView tvHrnNumber;
    @NonNull public final TextView tvName;

    /**
     * rootView and clHeader are separate parameters, and nothing here checks that they are the
     * same view; the caller decides that by what it passes.
     */
    public NavHeaderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView ivNavigate, @NonNull ShapeableImageView ivProfile, @NonNull ConstraintLayout clHeader,
            @NonNull TextView tvCorporateName, @NonNull TextView tvHrnNumber, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivNavigate = ivNavigate;
        this.ivProfile = ivProfile;
        this.clHeader = clHeader;
        this.tvCorporateName = tvCorporateName;
        this.tvHrnNumber = tvHrnNumber;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
