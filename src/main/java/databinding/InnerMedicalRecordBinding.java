/*
 * Holds a NestedScrollView root and five sections, each made of a MaterialCardView, an
 * AppCompatImageView and a RecyclerView that share a suffix such as ChiefComplaint or SybeTro. The
 * class does no inflating or lookup. The caller passes all sixteen views to the constructor, which
 * only stores them, and getRoot returns the scroll view as a View.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_inner_medical_record: the visit's chief complaint, diagnosis, history,
 * order and plan-of-care (SybeTro) sections, each a card with an arrow over its list.
 */
public final class InnerMedicalRecordBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final MaterialCardView cvChiefComplaint;
    @NonNull public final MaterialCardView cvDiagnosis;
    @NonNull public final MaterialCardView cvHistory;
    @NonNull public final MaterialCardView cvOrder;
    @NonNull public final MaterialCardView cvSybeTro;
    @NonNull public final AppCompatImageView ivChiefComplaint;
    @NonNull public final AppCompatImageView ivDiagnosis;
    @NonNull public final AppCompatImageView ivHistory;
    @NonNull public final AppCompatImageView ivOrder;
    @NonNull public final AppCompatImageView ivSybeTro;
    @NonNull public final RecyclerView rvChiefComplaint;
    @NonNull public final RecyclerView rvDiagnosis;
    @NonNull public final RecyclerView rvHistory;
    @NonNull public final RecyclerView rvOrder;
    @NonNull public final RecyclerView rvSybeTro;

    /**
     * The parameters run cards, then arrows, then lists, each group in the order ChiefComplaint,
     * Diagnosis, History, Order, SybeTro. Arguments of the same type are matched only by position,
     * so swapping two of them still compiles. For example, passing the order list where rvHistory
     * is expected puts that list into the rvHistory field and leaves the history card pointing at
     * it.
     */
    public InnerMedicalRecordBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialCardView cvChiefComplaint, @NonNull MaterialCardView cvDiagnosis,
            @NonNull MaterialCardView cvHistory, @NonNull MaterialCardView cvOrder,
            @NonNull MaterialCardView cvSybeTro, @NonNull AppCompatImageView ivChiefComplaint,
            @NonNull AppCompatImageView ivDiagnosis, @NonNull AppCompatImageView ivHistory,
            @NonNull AppCompatImageView ivOrder, @NonNull AppCompatImageView ivSybeTro,
            @NonNull RecyclerView rvChiefComplaint, @NonNull RecyclerView rvDiagnosis,
            @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvOrder,
            @NonNull RecyclerView rvSybeTro) {
        this.rootView = rootView;
        this.cvChiefComplaint = cvChiefComplaint;
        this.cvDiagnosis = cvDiagnosis;
        this.cvHistory = cvHistory;
        this.cvOrder = cvOrder;
        this.cvSybeTro = cvSybeTro;
        this.ivChiefComplaint = ivChiefComplaint;
        this.ivDiagnosis = ivDiagnosis;
        this.ivHistory = ivHistory;
        this.ivOrder = ivOrder;
        this.ivSybeTro = ivSybeTro;
        this.rvChiefComplaint = rvChiefComplaint;
        this.rvDiagnosis = rvDiagnosis;
        this.rvHistory = rvHistory;
        this.rvOrder = rvOrder;
        this.rvSybeTro = rvSybeTro;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
