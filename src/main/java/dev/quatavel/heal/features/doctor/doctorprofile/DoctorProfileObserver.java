/*
 * Handles lifecycle Observer updates for the doctor profile screen, choosing one of three handlers
 * by the kind passed at construction so one class can observe several streams. Kind 0 takes an
 * error string, kind 1 a loading flag, and any other kind a DoctorDetail that fills the header and
 * body views, the review and facility adapters, and fragment.doctorDetail. Each branch casts the
 * value without checking, so an instance must only observe a stream whose type matches its kind.
 */
package dev.quatavel.heal.features.doctor.doctorprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.DoctorProfileDetailBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;

import app.di2.BuilderHelpers;

import app.ui.text.ResizableText;

import app.ui2.ViewExtensionsKt;

import app.doctor.nav.ReviewAdapter;

import util.NavHelper;
import kotlin.collections.CollectionsKt;

public final class DoctorProfileObserver implements Observer {

    /**
     * Picks the onChanged branch: 0 for error text, 1 for the loading flag, any other value for
     * doctor details.
     */
    public final int kind;
    public final DoctorProfileFragment fragment;

    public DoctorProfileObserver(DoctorProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        DoctorProfileFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Error message: show it in a dialog unless it is empty
                String error = (String) o;
                // An empty message shows no dialog; a null value would throw here at length().
                if (error.length() > 0) {
                    String okLabel = fragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showAlertDialog(fragment.requireContext(), R.style.AlertDialogTheme,
                            new DoctorProfileFragment$showErrorMessage$1(error, okLabel));
                }
                break;
            }
            case 1: {
                // Loading state
                Boolean visible = (Boolean) o;
                View loadingView = ((DoctorProfileDetailBinding) fragment.binding).loadingView;
                // Visible only while the flag is true; a null Boolean would throw when unboxed.
                loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                DoctorDetail detail = (DoctorDetail) o;
                // A null detail is ignored, leaving the views and fragment.doctorDetail as they
                // were.
                if (detail != null) {
                    DoctorProfileDetailBinding binding = (DoctorProfileDetailBinding) fragment.binding;
                    binding.layoutHeader.tvName.setText(detail.name);
                    binding.layoutHeader.tvPosition.setText(detail.position);
                    TextView tvFeeAmount = binding.layoutHeader.tvFeeAmount;
                    StringBuilder builder = new StringBuilder();
                    // The fee text is written into tvFeeAmount with "MMK" appended through the
                    // helper.
                    BuilderHelpers.appendTranslatedText(detail.fee, builder, "MMK", tvFeeAmount);
                    TextView tvExperience = binding.layoutHeader.tvExperience;
                    ResizableText.setResizableText(tvExperience, detail.experience, 2, true, null);
                    binding.layoutHeader.tvSpecializations.setText(NavHelper.toDisplayText(detail.specializations));
                    TextView tvBio = binding.layoutBody.tvBio;
                    ResizableText.setResizableText(tvBio, detail.bio, 2, true, null);
                    binding.layoutBody.tvEducation.setText(detail.education);
                    int flagIcon;
                    // Flag selection: paid only gives the blue icon and shows the fee; free only
                    // gives orange, clears the amount and hides the fee label, amount and icon;
                    // neither gives 0.
                    if (detail.hasPaidService) {
                        flagIcon = R.drawable.ic_flag_blue;
                        fragment.showFee(detail.fee);
                    } else if (detail.hasFreeService) {
                        flagIcon = R.drawable.ic_flag_orange;
                        binding.layoutHeader.tvFeeAmount.setText("");
                        TextView tvFeeLbl = binding.layoutHeader.tvFeeLbl;
                        ViewExtensionsKt.hideGone(tvFeeLbl);
                        TextView feeAmount = binding.layoutHeader.tvFeeAmount;
                        ViewExtensionsKt.hideGone(feeAmount);
                        ImageView ivFee = binding.layoutHeader.ivFee;
                        ViewExtensionsKt.hideGone(ivFee);
                    } else {
                        flagIcon = 0;
                    }
                    // When both flags are true, the paid branch above has already run and the free
                    // branch was skipped, so the fee views stay visible; this only swaps the icon
                    // to ic_both and shows the fee again.
                    if (detail.hasPaidService && detail.hasFreeService) {
                        flagIcon = R.drawable.ic_both;
                        fragment.showFee(detail.fee);
                    }
                    binding.ivFlag.setImageResource(flagIcon);
                    String avatarUrl = detail.avatarUrl;
                    // A null or empty URL falls back to the launcher icon; otherwise the image
                    // loads with that icon as placeholder.
                    if (avatarUrl == null || avatarUrl.length() == 0) {
                        binding.layoutHeader.ivDoctorAvatar.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        ShapeableImageView ivDoctorAvatar = binding.layoutHeader.ivDoctorAvatar;
                        String url = detail.avatarUrl;
                        ImageViewExtensionsKt.loadImage(ivDoctorAvatar, url == null ? "" : url, R.mipmap.ic_launcher);
                    }
                    // Placeholder items shown when there is no real data
                    Facility facility = new Facility("0", "", "", "");
                    ((ReviewAdapter) fragment.reviewAdapter.getValue()).setItems(CollectionsKt.listOf(new Facility[]{facility, facility}));
                    // Example: a doctor with no facilities gets one placeholder row; with three
                    // facilities, those three are shown. Reviews always get two copies of the same
                    // placeholder.
                    if (detail.facilities.isEmpty()) {
                        fragment.getFacilityAdapter().setItems(CollectionsKt.listOf(new Facility[]{facility}));
                    } else {
                        fragment.getFacilityAdapter().setItems(detail.facilities);
                    }
                    // Stored only after every view is filled, and never for a null detail.
                    fragment.doctorDetail = detail;
                }
                break;
            }
        }
    }
}
