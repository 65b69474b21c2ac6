/*
 * Applies observed values to HospitalDoctorProfileFragment through its
 * FragmentHospitalDoctorProfileDetailBinding, with the constructor's kind choosing how each value
 * is read. Kind 0 takes an error string and shows a dialog. Kind 1 takes a Boolean and toggles the
 * loading bar. Every other kind takes a DoctorDetail, fills the header, body, booking flag, avatar
 * and both adapters, and then stores the detail on the fragment. All branches dereference the
 * fragment's binding, so values must arrive only while the fragment's view exists.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.punhlaing.healapp.databinding.FragmentHospitalDoctorProfileDetailBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;
import app.doctor.nav.ReviewAdapter;
import app.ui.text.ResizableText;
import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.doctor.model.DoctorDetail;
import dev.quatavel.heal.domain.profile.model.Facility;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalDoctorProfileObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final HospitalDoctorProfileFragment fragment;

    public HospitalDoctorProfileObserver(HospitalDoctorProfileFragment hospitalDoctorProfileFragment, int i) {
        this.kind = i;
        this.fragment = hospitalDoctorProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        HospitalDoctorProfileFragment hospitalDoctorProfileFragment = this.fragment;
        switch (i) {
            case 0:
                Fragment hostFragment = hospitalDoctorProfileFragment;
                String error = (String) obj;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "error");
                // A zero-length message is ignored. A null one already threw in the check above.
                if (error.length() > 0) {
                    String lblOk = hostFragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(lblOk, "getString(R.string.lbl_ok)");
                    // The dialog is themed with AlertDialogTheme and built from the message plus
                    // the localized OK label.
                    AppExtensionsKt.showDialog(hostFragment.requireContext(), R.style.AlertDialogTheme, new ErrorDialogBuilder(error, lblOk));
                    return;
                }
                return;
            case 1:
                BaseBottomSheetFragment baseFragment = hospitalDoctorProfileFragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                View progressView;
                // The bar is hidden as GONE, which also frees its layout space.
                int visibility = View.VISIBLE;
                // Example: true keeps VISIBLE and shows pbLoading, while false fetches the same
                // view and sets it GONE.
                if (bool.booleanValue()) {
                    androidx.viewbinding.ViewBinding binding = baseFragment.binding;
                    // checkNotNull throws when the binding is null, which is the case outside the
                    // view's lifetime.
                    Intrinsics.checkNotNull(binding);
                    progressView = ((FragmentHospitalDoctorProfileDetailBinding) binding).getPbLoading();
                } else {
                    androidx.viewbinding.ViewBinding binding2 = baseFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    progressView = ((FragmentHospitalDoctorProfileDetailBinding) binding2).getPbLoading();
                    visibility = View.GONE;
                }
                progressView.setVisibility(visibility);
                return;
            // Reached by any kind other than 0 or 1.
            default:
                HospitalDoctorProfileFragment profileFragment = hospitalDoctorProfileFragment;
                DoctorDetail doctorDetail = (DoctorDetail) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // A null detail is ignored, leaving both the views and the stored doctorDetail as
                // they were.
                if (doctorDetail != null) {
                    final DoctorDetail doctor = doctorDetail;
                    HospitalDoctorProfileFragment it = profileFragment;
                    ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvName().setText(doctor.getName());
                    ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvSpeciality().setText(doctor.getSpecialityName());
                    TextView feeAmountView = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvFeeAmount();
                    final StringBuilder feeBuilder = new StringBuilder();
                    // The fee view is filled here from the online booking fee. The in-person-only
                    // branch below blanks and hides it again, so that branch must run after this
                    // line.
                    BuilderHelpers.appendTranslatedText(doctor.getOnlineBookingFee(), feeBuilder, "MMK", feeAmountView);
                    TextView tvExperience = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvExperience();
                    Intrinsics.checkNotNullExpressionValue(tvExperience, "binding.layoutHeader.tvExperience");
                    ResizableText.setResizableText(tvExperience, doctor.getExperience(), 2, true, null);
                    ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvLanguage().setText(dev.quatavel.heal.helper.NavHelper.formatLanguage(doctor.getLanguage()));
                    TextView tvBio = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutBody().getTvBio();
                    Intrinsics.checkNotNullExpressionValue(tvBio, "binding.layoutBody.tvBio");
                    ResizableText.setResizableText(tvBio, doctor.getBiography(), 2, true, null);
                    ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutBody().getTvDegree().setText(doctor.getDegree());
                    // If neither booking flag is set, 0 stays in pin and is what reaches
                    // setImageResource.
                    int pin = 0;
                    // Online only gives the blue flag and shows the fee. In-person only gives the
                    // orange flag and blanks and hides the fee amount, fee label and fee icon.
                    if (doctor.onlineBookingAvailable) {
                        pin = R.drawable.ic_flag_blue;
                        it.showFee(doctor.getOnlineBookingFee());
                    } else if (doctor.inPersonBookingAvailable) {
                        pin = R.drawable.ic_flag_orange;
                        ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvFeeAmount().setText("");
                        TextView tvFeeLbl = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvFeeLbl();
                        Intrinsics.checkNotNullExpressionValue(tvFeeLbl, "binding.layoutHeader.tvFeeLbl");
                        ViewExtensionsKt.hideGone(tvFeeLbl);
                        TextView tvFeeAmount = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getTvFeeAmount();
                        Intrinsics.checkNotNullExpressionValue(tvFeeAmount, "binding.layoutHeader.tvFeeAmount");
                        ViewExtensionsKt.hideGone(tvFeeAmount);
                        ImageView ivFee = ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getIvFee();
                        Intrinsics.checkNotNullExpressionValue(ivFee, "binding.layoutHeader.ivFee");
                        ViewExtensionsKt.hideGone(ivFee);
                    }
                    // When both flags are true, the online branch above has already run. This
                    // replaces blue with ic_both and calls showFee a second time with the same
                    // fee.
                    if (doctor.onlineBookingAvailable && doctor.inPersonBookingAvailable) {
                        pin = R.drawable.ic_both;
                        it.showFee(doctor.getOnlineBookingFee());
                    }
                    ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getIvFlag().setImageResource(pin);
                    // A null or empty avatar skips Glide and shows the default drawable with
                    // FIT_CENTER. Otherwise Glide loads the avatar circle-cropped, using that
                    // drawable as placeholder and on error.
                    if (doctor.getAvatar() != null && doctor.getAvatar().length() != 0) {
                        RequestBuilder avatarRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(it).load(doctor.getAvatar()).circleCrop())
                                .placeholder(R.drawable.ic_doctor_avatar)).error(R.drawable.ic_doctor_avatar);
                        avatarRequest.into(((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getIvAvatar());
                    } else {
                        ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getIvAvatar().setImageResource(R.drawable.ic_doctor_avatar);
                        ((FragmentHospitalDoctorProfileDetailBinding) it.binding).getLayoutHeader().getIvAvatar().setScaleType((ImageView.ScaleType) ImageView.ScaleType.FIT_CENTER);
                    }
                    // One Facility instance is submitted twice to the review adapter. It is
                    // submitted once to the facility adapter when the doctor lists no facilities.
                    Facility dummyClinic = new Facility("0", "", "", "");
                    ((ReviewAdapter) it.getReviewAdapter()).submitList(CollectionsKt.listOf(new Facility[]{dummyClinic, dummyClinic}));
                    if (doctor.getFacilities().isEmpty()) {
                        it.getFacilityAdapter().submitList(CollectionsKt.listOf(new Facility[]{dummyClinic}));
                    } else {
                        it.getFacilityAdapter().submitList(doctor.getFacilities());
                    }
                    // Stored only after every view above is updated, and only for non-null values.
                    it.doctorDetail = doctorDetail;
                    return;
                }
                return;
        }
    }
}
