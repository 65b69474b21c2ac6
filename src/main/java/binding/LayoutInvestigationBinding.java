/*
 * Holds the investigation card and its nine text views as the caller hands them in.
 * FragmentInvestigationDetailBinding keeps this object as layoutInvestigation and reads six of
 * these rows into its order block.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout_investigation, the patient and order card of an investigation's detail, as the
 * detail screen looks them up.
 */
public final class LayoutInvestigationBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final MaterialCardView rootView;
    /**
     * tvAgeGender, tvHrn and tvName are not part of the DetailInfoBinding that the detail binding
     * builds, so they are reached only through this object.
     */
    @NonNull public final TextView tvAgeGender;
    @NonNull public final TextView tvHrn;
    @NonNull public final TextView tvLabNo;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvOrderDateTime;
    @NonNull public final TextView tvReferredBy;
    @NonNull public final TextView tvSubDepartment;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvType;

    /**
     * Nine TextView parameters come in a row, so their order matters: swapping two still compiles
     * but shows a value in the wrong row.
     */
    public LayoutInvestigationBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvAgeGender,
            @NonNull TextView tvHrn, @NonNull TextView tvLabNo, @NonNull TextView tvName,
            @NonNull TextView tvOrderDateTime, @NonNull TextView tvReferredBy,
            @NonNull TextView tvSubDepartment, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvAgeGender = tvAgeGender;
        this.tvHrn = tvHrn;
        this.tvLabNo = tvLabNo;
        this.tvName = tvName;
        this.tvOrderDateTime = tvOrderDateTime;
        this.tvReferredBy = tvReferredBy;
        this.tvSubDepartment = tvSubDepartment;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
