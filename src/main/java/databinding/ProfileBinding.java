/*
 * Binds the corporate profile layout, whose ConstraintLayout root holds one required child, a
 * Group with the ID group_corporate. Both inflate methods finish in bind, which looks the Group
 * up, fails when it is absent, and otherwise wraps the root and the Group through the public
 * constructor. The root is private and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.punhlaing.healapp.R;

/** View binding for layout_profile_corporate.xml, written the way the ViewBinding generator writes it. */
public final class ProfileBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Group groupCorporate;

    public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCorporate) {
        this.rootView = rootView;
        this.groupCorporate = groupCorporate;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull public static ProfileBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_corporate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ProfileBinding bind(@NonNull View rootView) {
        Group groupCorporate = ViewBindings.findChildViewById(rootView, R.id.group_corporate);
        // missing only builds the exception; the throw stays here so the compiler sees this path
        // end and treats groupCorporate as non-null on the next line.
        if (groupCorporate == null) throw missing(rootView, R.id.group_corporate);
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ProfileBinding((ConstraintLayout) rootView, groupCorporate);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
