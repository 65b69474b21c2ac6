/*
 * Shows a flat list of SortedMedicalRecord entries in two layouts. Entries with a non-empty key
 * become date headers, and all others become record cards. getItemViewType classifies each
 * position. onCreateViewHolder inflates the matching holder. onBindViewHolder casts the holder
 * back by recomputing the same type. Card clicks hand the bound entry to the callback passed to
 * the constructor.
 */
package app.nav.medicalrecord;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.binding.HeaderItemBinding;
import app.binding.MultiLayoutBinding;
import kotlin.jvm.functions.Function1;
import app.di2.BuilderHelpers;
import app.medical.SortedMedicalRecord;
import app.ui2.ViewExtensionsKt;

import base.BaseListAdapter;
import base.BaseViewHolder;

import kotlin.Unit;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.helper.NavHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordAdapter extends BaseListAdapter<SortedMedicalRecord, BaseViewHolder<SortedMedicalRecord>> {

    /**
     * The two type constants are only compared with each other, so any two distinct ints would
     * work.
     */
    private static final int TYPE_HEADER = 7;
    private static final int TYPE_ITEM = 9;
    public final Function1<SortedMedicalRecord, Unit> onItemClick;

    public MedicalRecordAdapter(Function1<? super SortedMedicalRecord, Unit> onItemClick) {
        // Both checks use full equality, so DiffUtil treats an edited entry as a removal plus an
        // insertion, not an in-place change.
        super(new DiffUtil.ItemCallback<SortedMedicalRecord>() {
            @Override
            public boolean areItemsTheSame(SortedMedicalRecord oldItem, SortedMedicalRecord newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(SortedMedicalRecord oldItem, SortedMedicalRecord newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // This unchecked cast narrows the wildcard so the field can be invoked directly with a
        // SortedMedicalRecord.
        this.onItemClick = (Function1<SortedMedicalRecord, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<SortedMedicalRecord> holder, int position) {
        SortedMedicalRecord data = getItem(position);
        // The cast holds because onCreateViewHolder built this holder from the same
        // getItemViewType result for this position.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).bind(data);
        } else {
            ((RecordViewHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with a null or zero-length key yields TYPE_ITEM (9), and any key
        // with at least one character yields TYPE_HEADER (7).
        SortedMedicalRecord data = getItem(position);
        // Entries that carry a key are section headers
        return data.key == null || data.key.length() == 0 ? TYPE_ITEM : TYPE_HEADER;

    }

    @Override
    public BaseViewHolder<SortedMedicalRecord> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            HeaderItemBinding binding = HeaderItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
            return new HeaderViewHolder(binding);
        } else {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_medical_record, parent, false);
            // missingId always holds the ID currently being looked up. If the lookup fails, the
            // error names that view. For example, if iv_doctor is found but iv_forward is not, the
            // error reports iv_forward.
            int missingId = R.id.iv_doctor;
            ShapeableImageView ivDoctor = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_doctor);
            if (ivDoctor != null) {
                missingId = R.id.iv_forward;
                ImageView ivForward = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_forward);
                if (ivForward != null) {
                    missingId = R.id.tv_doctor_name;
                    TextView tvDoctorName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_doctor_name);
                    if (tvDoctorName != null) {
                        missingId = R.id.tv_facility;
                        TextView tvFacility = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_facility);
                        if (tvFacility != null) {
                            missingId = R.id.tv_speciality_n_type;
                            TextView tvSpecialityNType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_speciality_n_type);
                            if (tvSpecialityNType != null) {
                                // The layout root must be a MaterialCardView, or this cast throws.
                                MultiLayoutBinding binding = new MultiLayoutBinding((MaterialCardView) view, ivDoctor, ivForward, tvDoctorName, tvFacility, tvSpecialityNType);
                                return new RecordViewHolder(binding);
                            }
                        }
                    }
                }
            }
            // This point is reached only when one of the five child lookups returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final class HeaderViewHolder extends BaseViewHolder<SortedMedicalRecord> {
        public final HeaderItemBinding binding;

        public HeaderViewHolder(HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SortedMedicalRecord item) {
            // Headers show the key formatted as a date, and getItemViewType guarantees a header's
            // key is non-empty.
            binding.tvText.setText(item.key != null ? NavHelper.formatDate(item.key) : null);
        }
    }


    public final class RecordViewHolder extends BaseViewHolder<SortedMedicalRecord> {

        public static final int TYPE_RECORD = 0;
        public final MultiLayoutBinding binding;

        public RecordViewHolder(MultiLayoutBinding binding) {
            super(binding.getCardRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SortedMedicalRecord item) {
            MultiLayoutBinding binding1 = this.binding;
            MedicalRecordAdapter mrFactory = MedicalRecordAdapter.this;

            // When the entry has no medicalRecord, each text field receives null.
            binding1.centerView.setText(item.medicalRecord != null ? item.medicalRecord.doctorName : null);
            TextView tvSpecialityNType = (TextView) binding1.bottomView;
            // StringBuilder appends the literal text "null" when the specialisation or the whole
            // medicalRecord is null, and that text comes before the " | " separator.
            StringBuilder builder = new StringBuilder().append(item.medicalRecord != null ? item.medicalRecord.specialisation : null).append(" | ");
            // The prefix, the encounter type and the target TextView are handed together to
            // BuilderHelpers, which sets the view's text.
            BuilderHelpers.appendAndSetText(builder, item.medicalRecord != null ? item.medicalRecord.encounterType : null, tvSpecialityNType);
            TextView tvFacility = (TextView) binding1.leftView;
            tvFacility.setText(item.medicalRecord != null ? item.medicalRecord.facilityName : null);

            // The lambda captures this bind's item, and each rebind installs a fresh listener, so
            // a recycled card reports its current entry.
            binding1.getCardRoot().setOnClickListener(v -> mrFactory.onItemClick.invoke(item));
        }
    }
}
