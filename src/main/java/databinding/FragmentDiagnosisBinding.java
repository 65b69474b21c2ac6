/*
 * Inflates the diagnosis layout and wraps its one RecyclerView. inflate looks the list up under
 * the fresh root and throws if it is missing, then builds the binding from the root and the list.
 * The public constructor lets a caller pass views it found itself.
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
 * Binding for fragment_diagnosis: the list of a visit's provisional diagnoses.
 */
public final class FragmentDiagnosisBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvDiagnosis;

    public FragmentDiagnosisBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDiagnosis) {
        this.rootView = rootView;
        this.rvDiagnosis = rvDiagnosis;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_diagnosis, null, false);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.rv_diagnosis);
        if (list == null) {
            // The message carries the view's resource name, built from its ID, rather than the
            // bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rv_diagnosis)));
        }
        // Casting the root throws ClassCastException unless the layout's top view is a
        // ConstraintLayout.
        return new FragmentDiagnosisBinding((ConstraintLayout) root, list);
    }
}
