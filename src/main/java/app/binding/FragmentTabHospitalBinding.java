/*
 * Binds the hospital tab: inflate parses the layout, bind casts its root, and the private
 * constructor looks up the five children through find. find throws on the first id it cannot
 * locate, so a binding either has every field set or is never created. The three-argument inflate
 * and bind let a caller attach the row to a parent or wrap a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_tab_hospital: the views its screen looks up. */
public final class FragmentTabHospitalBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView rvFindHospital;
    @NonNull public final TextView emptyList;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView btnRetry;
    @NonNull public final TextView tvRetryLabel;

    /**
     * Lookups run in field order; the first absent id stops construction and its resource name
     * appears in the exception.
     */
    private FragmentTabHospitalBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rvFindHospital = find(rootView, R.id.rv_find_hospital);
        this.emptyList = find(rootView, R.id.emptyList);
        this.progressBar = find(rootView, R.id.progress_bar);
        this.btnRetry = find(rootView, R.id.btn_retry);
        this.tvRetryLabel = find(rootView, R.id.tv_retry_label);
    }

    /**
     * T is inferred from the assignment target; a view of the wrong class is not caught here but
     * throws ClassCastException at the assigning line in the constructor. Package-private and
     * static, so other bindings in app.binding can call it.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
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
    public static FragmentTabHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view separately, so bind receives
        // the layout's own root rather than the parent that attaching during inflation would
        // return.
        View root = inflater.inflate(R.layout.fragment_tab_hospital, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabHospitalBinding bind(@NonNull View view) {
        // Throws ClassCastException when the view is not a ConstraintLayout.
        return new FragmentTabHospitalBinding((ConstraintLayout) view);
    }
}
