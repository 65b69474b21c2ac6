/*
 * Bundles a ConstraintLayout root with a RecyclerView for the values and a TextView for the
 * no-record state. The views come only through the public constructor, so the caller builds all
 * three and passes them in; getRoot hands back the root as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_vital_value: a visit's vital values and the no-record text.
 */
public final class FragmentVitalValueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVitalValue;

    @NonNull
    public final TextView tvNoRecord;

    public FragmentVitalValueBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVitalValue, @NonNull TextView tvNoRecord) {
        this.rootView = rootView;
        this.rvVitalValue = rvVitalValue;
        this.tvNoRecord = tvNoRecord;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
