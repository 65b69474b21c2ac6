/*
 * Shows each Diagnosis in an item_diagnosis row through TitleBodyBinding. onCreateViewHolder
 * inflates the row, DiagnosisViewHolder fills it in, and BaseListAdapter diffs submitted lists
 * with the callback passed in the constructor.
 */
package diagnosis;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.TitleBodyBinding;
import app.medical.Diagnosis;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import java.util.Objects;

import base.BaseListAdapter;
import base.BaseViewHolder;

/**
 * List adapter for provisional diagnoses: the diagnosis, then who recorded it and when.
 */
public final class DiagnosisAdapter extends BaseListAdapter<Diagnosis, BaseViewHolder<Diagnosis>> {

    public static final class DiagnosisViewHolder extends BaseViewHolder<Diagnosis> {
        public final TitleBodyBinding binding;

        public DiagnosisViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TitleBodyBinding.bind(itemView);
        }

        @Override
        public final void bind(@NonNull Diagnosis item) {
            binding.title.setText(item.provisionalDiagnosis);
            // The body text is encodedBy, then a comma and a space, then encodedDate.
            binding.bodyText.setText(item.encodedBy + ", " + item.encodedDate);
        }
    }

    public DiagnosisAdapter() {
        // Both checks use equals, so an edited diagnosis counts as a different item. The list
        // removes the old row and inserts a new one rather than rebinding it in place.
        super(new DiffUtil.ItemCallback<Diagnosis>() {
            @Override
            public final boolean areContentsTheSame(@NonNull Diagnosis oldItem, @NonNull Diagnosis newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(@NonNull Diagnosis oldItem, @NonNull Diagnosis newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<Diagnosis> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, so the RecyclerView can add it itself.
        ConstraintLayout layout = TitleBodyBinding.bind(ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_diagnosis, parent, false)).getRoot();
        return new DiagnosisViewHolder(layout);
    }
}
