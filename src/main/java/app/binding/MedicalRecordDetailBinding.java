/*
 * Groups the record detail screen's back button, date, doctor name, tab strip and pager under one
 * object whose getRoot is the screen's top layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_medical_record_detail, built by the visit screen from the views it looks up. */
public final class MedicalRecordDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageButton ibBackArrow;
    @NonNull public final TabLayout tabDetail;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDoctorName;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Stores the arguments unchecked; tvDate and tvDoctorName are adjacent TextView parameters, so
     * swapping them still compiles and puts each text in the other's place.
     */
    public MedicalRecordDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBackArrow,
            @NonNull TabLayout tabDetail, @NonNull TextView tvDate, @NonNull TextView tvDoctorName,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ibBackArrow = ibBackArrow;
        this.tabDetail = tabDetail;
        this.tvDate = tvDate;
        this.tvDoctorName = tvDoctorName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as View here, so the root's ConstraintLayout type is reachable only through the
        // rootView field.
        return rootView;
    }
}
