/*
 * Holds the prescription screen's list and its no-record text, both passed in already found; the
 * binding does no lookups, and getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_prescription: the prescription list and its empty-state text.
 */
public final class FragmentPrescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPrescription;

    @NonNull
    public final TextView tvNoRecord;

    public FragmentPrescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPrescription, @NonNull TextView tvNoRecord) {
        this.rootView = rootView;
        this.rvPrescription = rvPrescription;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
