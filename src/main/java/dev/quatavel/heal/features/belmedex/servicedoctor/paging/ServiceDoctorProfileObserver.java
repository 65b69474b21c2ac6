/*
 * Reacts to lifecycle Observer updates for a doctor profile screen, with one class serving three
 * roles chosen by kind at construction. Kind 0 takes an error string and shows a one-button alert
 * when it is non-empty, and kind 1 takes a Boolean and toggles the loading spinner. Any other kind
 * takes a DoctorDetail, fills the header, body, flag icon, avatar and both adapters of the owning
 * ServiceDoctorProfileFragment, then stores the detail on it. Every view is reached through the
 * fragment's binding, so a value that arrives while that binding is null fails on its first
 * access.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.DoctorProfileDetailBinding;

import com.bumptech.glide.RequestBuilder;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.core.BaseFragment;
import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;

import app.di2.BuilderHelpers;

import app.ui.text.ResizableText;


import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.helper.NavHelper;
import kotlin.collections.CollectionsKt;

public final class ServiceDoctorProfileObserver implements Observer {
    /**
     * 0 means error messages, 1 means the loading flag, and any other number means doctor details;
     * the Object given to onChanged must match that type or the cast fails.
     */
    public final int kind;
    /**
     * Owner whose binding, adapters and showFee are used; case 1 reads it only as a BaseFragment.
     */
    public final ServiceDoctorProfileFragment fragment;

    public ServiceDoctorProfileObserver(ServiceDoctorProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts at 1 so a non-empty message shows the dialog, and an empty message clears it to
        // 0; a null message fails on length().
        int showDialog = 1;
        // Serves as a visibility value in case 1 (0 is View.VISIBLE, 8 is View.GONE) and as a
        // drawable id in the default case, where it stays 0 if neither booking flag is set.
        int value = 0;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // kind selects which of the fragment's observed values this instance handles
        switch (kind) {
            case 0:
                String error = (String) obj;
                if (error.length() <= 0) {
                    showDialog = 0;
                }
                if (showDialog != 0) {
                    ServiceDoctorProfileFragment serviceDoctorProfileFragment = (ServiceDoctorProfileFragment) fragment;
                    String okLabel = serviceDoctorProfileFragment.getString(R.string.lbl_ok);
                    // The OK button only dismisses the dialog; its label is read here and captured
                    // by the builder lambda, and the dialog uses the AlertDialogTheme style.
                    AppExtensionsKt.showDialog(serviceDoctorProfileFragment.requireContext(), R.style.AlertDialogTheme, builder -> { builder.setMessage(error); builder.setPositiveButton(okLabel, (dialog, which) -> dialog.dismiss()); return kotlin.Unit.INSTANCE; });
                    return;
                }
                return;
            case 1:
                BaseFragment baseFragment = (BaseFragment) fragment;
                Boolean loading = (Boolean) obj;
                // True shows the spinner with value 0, and false hides it with GONE so it also
                // takes no layout space.
                if (loading.booleanValue()) {
                    View progressView = ((DoctorProfileDetailBinding) baseFragment.binding).pbLoading;
                    progressView.setVisibility(value);
                    return;
                } else {
                    View hiddenProgressView = ((DoctorProfileDetailBinding) baseFragment.binding).pbLoading;
                    value = 8;
                    hiddenProgressView.setVisibility(value);
                    return;
                }
            default:
                DoctorDetail doctorDetail = (DoctorDetail) obj;
                ServiceDoctorProfileFragment profileFragment = (ServiceDoctorProfileFragment) fragment;
                // A null detail leaves every view and the fragment's doctorDetail unchanged.
                if (doctorDetail != null) {
                    profileFragment.binding.layoutHeader.name.setText(doctorDetail.getName());
                    profileFragment.binding.layoutHeader.speciality.setText(doctorDetail.getSpecialityName());
                    TextView feeAmountView = profileFragment.binding.layoutHeader.feeAmount;
                    StringBuilder sb = new StringBuilder();
                    // The online booking fee is written into feeAmount through a new, empty
                    // StringBuilder together with the "MMK" text.
                    BuilderHelpers.appendTranslatedText(doctorDetail.getOnlineBookingFee(), sb, "MMK", feeAmountView);
                    TextView experienceView = profileFragment.binding.layoutHeader.experience;
                    // Experience and biography both go through ResizableText with the same 2,
                    // true, null arguments.
                    ResizableText.setResizableText(experienceView, doctorDetail.getExperience(), 2, true, null);
                    profileFragment.binding.layoutHeader.language.setText(NavHelper.formatLanguage(doctorDetail.getLanguage()));
                    TextView bioView = profileFragment.binding.layoutBody.tvBio;
                    ResizableText.setResizableText(bioView, doctorDetail.getBiography(), 2, true, null);
                    profileFragment.binding.layoutBody.tvDegree.setText(doctorDetail.getDegree());
                    // Picks the flag and fee display: online only gives the blue flag and shows
                    // the fee, while in-person only gives the orange flag and clears the amount,
                    // then hides the fee label, amount and icon.
                    if (doctorDetail.onlineBookingAvailable) {
                        value = R.drawable.ic_flag_blue;
                        profileFragment.showFee(doctorDetail.getOnlineBookingFee());
                    } else {
                        if (doctorDetail.inPersonBookingAvailable) {
                            value = R.drawable.ic_flag_orange;
                            profileFragment.binding.layoutHeader.feeAmount.setText("");
                            TextView feeLabelView = profileFragment.binding.layoutHeader.feeLabel;
                            ViewExtensionsKt.hideGone(feeLabelView);
                            TextView hiddenFeeAmountView = profileFragment.binding.layoutHeader.feeAmount;
                            ViewExtensionsKt.hideGone(hiddenFeeAmountView);
                            ImageView feeIconView = profileFragment.binding.layoutHeader.feeIcon;
                            ViewExtensionsKt.hideGone(feeIconView);
                        }
                    }
                    // Runs after the branch above and overrides it: with both flags true, the blue
                    // flag id is replaced by ic_both and showFee runs a second time with the same
                    // fee.
                    if (doctorDetail.onlineBookingAvailable && doctorDetail.inPersonBookingAvailable) {
                        value = R.drawable.ic_both;
                        profileFragment.showFee(doctorDetail.getOnlineBookingFee());
                    }
                    // Example: online false and in-person false leave value at 0 here, so the flag
                    // gets resource id 0.
                    profileFragment.binding.ivDoctorFlag.setImageResource(value);
                    String avatar = doctorDetail.getAvatar();
                    // Null and empty avatar strings both take the bg_placeholder branch, shown
                    // with FIT_CENTER scaling.
                    if (!(avatar == null || avatar.length() == 0)) {
                        // Glide crops the image to a circle, shows the launcher icon while loading
                        // and on failure, and ties the request to the fragment's lifecycle through
                        // Glide.with.
                        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(profileFragment).load(doctorDetail.getAvatar()).circleCrop();
                        ((RequestBuilder) ((RequestBuilder) request.placeholder(R.mipmap.ic_launcher)).error(R.mipmap.ic_launcher)).into(profileFragment.binding.layoutHeader.doctorAvatar);
                    } else {
                        profileFragment.binding.layoutHeader.doctorAvatar.setImageResource(R.drawable.bg_placeholder);
                        profileFragment.binding.layoutHeader.doctorAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // A Facility with id "0" and empty text fields fills the lists: two copies go
                    // to the review adapter, and one copy goes to the facility adapter when the
                    // doctor lists no facilities.
                    Facility facility = new Facility("0", "", "", "");
                    profileFragment.reviewAdapterLazy.getValue().submitList(CollectionsKt.listOf(new Facility[]{facility, facility}));
                    // isEmpty is called directly on getFacilities(), so that list must not be
                    // null.
                    if (doctorDetail.getFacilities().isEmpty()) {
                        profileFragment.getFacilityAdapter().submitList(CollectionsKt.listOf(new Facility[]{facility}));
                    } else {
                        profileFragment.getFacilityAdapter().submitList(doctorDetail.getFacilities());
                    }
                    // Stored last, after every view is bound, so the fragment holds a detail only
                    // once it has been displayed.
                    profileFragment.doctorDetail = doctorDetail;
                }
                return;
        }
    }
}
