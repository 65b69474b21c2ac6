/*
 * Inflates the chief-complaint layout and wraps its single RecyclerView. inflate finds the list
 * under the new root and throws with the list's resource name if it is absent. Otherwise it passes
 * the root and the list to the constructor. getRoot returns the constraint root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_chief_complaint: the list of a visit's chief complaints.
 */
public final class FragmentChiefComplaintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvChiefComplaint;

    public FragmentChiefComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChiefComplaint) {
        this.rootView = rootView;
        this.rvChiefComplaint = rvChiefComplaint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChiefComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_chief_complaint, null, false);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rv_chief_complaint);
        if (list == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message shows a readable view name instead of a number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv_chief_complaint)));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentChiefComplaintBinding((ConstraintLayout) root, list);
    }
}
