/*
 * Dispatches a view click to one of thirty branches: cases 0 to 28, plus a default that takes
 * every other kind. Each branch casts the stored target to the type it expects and acts on it.
 * Most branches pop the back stack or navigate through the target fragment's NavController. Others
 * open the navigation drawer, rerun a paging load, toggle a view, run a stored Kotlin function,
 * restart the host activity, check a pair of PINs, or return a list selection as a fragment
 * result. Whoever builds the listener must pair kind with a matching target, because a mismatch
 * only shows up at click time as a ClassCastException.
 */
package app.di2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.paging.PagingDataAdapter;

import app.binding.AppointmentPaymentBinding;
import databinding.ActivityNavHostBinding;
import app.binding.FragmentPaymentMethodBinding;
import app.binding.OtpBinding;
import app.state.ListBottomSheetArgs;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.NavHostActivity;
import dev.quatavel.heal.appbase.biometric.SupportBiometric;
import dev.quatavel.heal.features.PagingLoadStateViewHolder;
import dev.quatavel.heal.features.advertisement.AdsWebviewFragment;
import dev.quatavel.heal.features.appointment.AttachmentLocalUriAdapter;
import dev.quatavel.heal.features.appointment.bottomsheet.SelectFenlaVoFragment;
import dev.quatavel.heal.features.appointment.bottomsheet.SelectDateSheetFragment;
import dev.quatavel.heal.features.appointment.create.attachmentpreview.AttachmentPreviewFragment;
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeFragment;
import dev.quatavel.heal.features.appointment.create.onlineinperson.PaymentOrAppointmentFailFragment;
import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentsuccess.AppointmentPaymentSuccessFragment;
import dev.quatavel.heal.features.appointment.detail.rescheduledhistory.RescheduledHistoryFragment;
import dev.quatavel.heal.features.appointment.listing.AppointmentFragment;
import dev.quatavel.heal.features.appointment.listing.tabs.AppointmentPagingAdapter;
import dev.quatavel.heal.features.appointment.listing.tabs.CancelledAppointmentFragment;
import dev.quatavel.heal.features.appointment.listing.tabs.CompletedAppointmentFragment;
import dev.quatavel.heal.features.appointment.listing.tabs.UpcomingAppointmentFragment;
import dev.quatavel.heal.features.appointment.rescheduled.RescheduledAppointmentFragment;
import dev.quatavel.heal.features.appointment.showerror.ShowErrorFragment;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessFragment;
import dev.quatavel.heal.features.biometric.EnableFingerprintFragment;
import dev.quatavel.heal.features.biometric.PinEnableFragment;
import dev.quatavel.heal.features.biometric.bottomsheet.PinSetUpBottomSheet;
import dev.quatavel.heal.features.consentform.ConsentFormFragment;
import dev.quatavel.heal.features.dialog.Item;
import dev.quatavel.heal.features.dialog.ListBottomSheetDialogFragment;
import dev.quatavel.heal.features.dialog.ListId;
import dev.quatavel.heal.features.doctor.paging.DoctorPagingFragment;
import dev.quatavel.heal.features.doctor.review.ReviewFragment;
import dev.quatavel.heal.features.findhospitalclinic.hospital.FindHospitalFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;

/* Click listener shared by several screens; kind selects the action run on target. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: values 0 to 28 each have their own case, and every other
     * value, negative ones included, falls to the default case.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match what that branch casts to,
     * such as a view binding, a Kotlin function, a paging adapter, a view holder or a fragment.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                ActivityNavHostBinding binding = (ActivityNavHostBinding) target;
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_setUpCallbacks");
                DrawerLayout nvDrawer = binding.nvDrawer;
                // 8388611 is Gravity.START
                View drawerView = binding.navigationView;
                // The drawer is opened by passing the navigation view itself; if the binding holds
                // no such view, the click fails with an IllegalArgumentException whose message
                // carries the gravity value in hex, instead of doing nothing.
                if (drawerView != null) {
                    nvDrawer.openDrawer(drawerView);
                    return;
                } else {
                    StringBuilder message = new StringBuilder("No drawer view found with gravity ");
                    message.append(Integer.toHexString(8388611));
                    throw new IllegalArgumentException(message.toString());
                }
            } case 1: {
                // Forwards the clicked view to a stored Kotlin function, so a screen can reuse
                // this listener with its own lambda.
                kotlin.jvm.functions.Function1<View, kotlin.Unit> callback = (kotlin.jvm.functions.Function1<View, kotlin.Unit>) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(view);
                return;
            } case 2: {
                // Runs the stored retry function with no arguments; the clicked view is not passed
                // on.
                kotlin.jvm.functions.Function0<kotlin.Unit> retry = (kotlin.jvm.functions.Function0<kotlin.Unit>) target;
                PagingLoadStateViewHolder.Companion companion = PagingLoadStateViewHolder.Companion;
                Intrinsics.checkNotNullParameter(retry, "$retry");
                retry.invoke();
                return;
            } case 3: {
                AdsWebviewFragment fragment = (AdsWebviewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("ads-webview");
                // Logs the flag under the ads-webview tag before branching on it below.
                logger.d("isFromLogin " + fragment.getArgs().isFromLogin);
                NavHostActivity.Companion companion = NavHostActivity.Companion;
                // A null isFromLogin argument restarts at the home graph, and any non-null value,
                // true or false, goes to the login screen; requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                Intent intent = fragment.getArgs().isFromLogin == null ? companion.createIntent(fragment.requireContext(), R.id.home_nav_graph) : companion.createIntent(fragment.requireContext(), R.id.loginFragment);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                fragment.startActivity(intent);
                return;
            } case 4: {
                ((AttachmentLocalUriAdapter.AttachmentViewHolder) target).getAttachmentCallback().onPositionClick(((AttachmentLocalUriAdapter.AttachmentViewHolder) target).getBindingAdapterPosition());
                return;
            } case 5: {
                // Only dismisses the sheet; this branch sends nothing back to the caller.
                BottomSheetDialogFragment sheet = (SelectFenlaVoFragment) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            } case 6: {
                BottomSheetDialogFragment sheet = (SelectDateSheetFragment) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            } case 7: {
                AttachmentPreviewFragment fragment = (AttachmentPreviewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Goes back one screen; popBackStack returns false when nothing can be popped, and
                // that result is ignored.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 8: {
                OnDemandTypeFragment fragment = (OnDemandTypeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 9: {
                FragmentPaymentMethodBinding binding = (FragmentPaymentMethodBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_setUpListener");
                View ivTri = binding.ivTri;
                // A view that is GONE or INVISIBLE becomes VISIBLE,
                // and a visible one becomes GONE, so repeated clicks alternate.
                ivTri.setVisibility(ivTri.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            } case 10: {
                PaymentOrAppointmentFailFragment fragment = (PaymentOrAppointmentFailFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 11: {
                AppointmentPaymentBinding binding = (AppointmentPaymentBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_setUpListener");
                View ivTri = binding.ivTri;
                // Same visibility toggle as kind 9, applied to the indicator in the appointment
                // payment layout.
                ivTri.setVisibility(ivTri.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            } case 12: {
                AppointmentPaymentSuccessFragment fragment = (AppointmentPaymentSuccessFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops up to the home screen (inclusive) while navigating to the home graph
                NavHostFragment.findNavController(fragment).navigate(R.id.home_nav_graph, null, new NavOptions(false, false, R.id.homeFragment, true, false, -1, -1, -1, -1));
                return;
            } case 13: {
                RescheduledHistoryFragment fragment = (RescheduledHistoryFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 14: {
                AppointmentFragment fragment = (AppointmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens appointment search with no arguments and default navigation options.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_appointmentFragment_to_appointmentSearchFragment, null, null);
                return;
            } case 15: {
                // Retries the failed load of an adapter that is held directly, while kinds 16 to
                // 18 fetch the adapter from their fragment at click time.
                PagingDataAdapter pagingAdapter = (AppointmentPagingAdapter) target;
                Intrinsics.checkNotNullParameter(pagingAdapter, "$pagingAdapter");
                pagingAdapter.retry();
                return;
            } case 16: {
                CancelledAppointmentFragment fragment = (CancelledAppointmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPagingAdapter().retry();
                return;
            } case 17: {
                CompletedAppointmentFragment fragment = (CompletedAppointmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPagingAdapter().retry();
                return;
            } case 18: {
                UpcomingAppointmentFragment fragment = (UpcomingAppointmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPagingAdapter().retry();
                return;
            } case 19: {
                RescheduledAppointmentFragment fragment = (RescheduledAppointmentFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 20: {
                ShowErrorFragment fragment = (ShowErrorFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 21: {
                AppointmentSuccessFragment fragment = (AppointmentSuccessFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Navigation home is left to the fragment instead of being built here as in kind
                // 12.
                fragment.navigateToHome();
                return;
            } case 22: {
                EnableFingerprintFragment fragment = (EnableFingerprintFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SupportBiometric supportBiometric = fragment.supportBiometric;
                // The biometric helper is set after the fragment is created; a click before that
                // throws UninitializedPropertyAccessException naming the property, not a plain
                // NullPointerException.
                if (supportBiometric == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("supportBiometric");
                    throw null;
                }
                // The parameters are cast to SignUpParams, so the fragment has to supply that
                // type.
                supportBiometric.authenticate((SupportBiometric.SignUpParams) fragment.getBiometricSignUpParams());
                return;
            } case 23: {
                ((PinEnableFragment) target).showPinSetUpSheet();
                return;
            } case 24: {
                PinSetUpBottomSheet sheet = (PinSetUpBottomSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The sheet's binding is read again and checked non-null before each use; a click
                // after the sheet's view is destroyed throws NullPointerException.
                androidx.viewbinding.ViewBinding pinBinding = sheet.binding;
                Intrinsics.checkNotNull(pinBinding);
                String otp = ((OtpBinding) pinBinding).tvOtpPrimary.getOtp();
                androidx.viewbinding.ViewBinding confirmBinding = sheet.binding;
                Intrinsics.checkNotNull(confirmBinding);
                String confirmOtp = ((OtpBinding) confirmBinding).tvOtpSecondary.getOtp();
                // Both PINs must be filled in, six digits long and equal
                if ((otp != null && otp.length() != 0) && (confirmOtp != null && confirmOtp.length() != 0) && otp.length() == 6 && confirmOtp.length() == 6 ? Intrinsics.areEqual(otp, confirmOtp) : false) {
                    androidx.viewbinding.ViewBinding successBinding = sheet.binding;
                    Intrinsics.checkNotNull(successBinding);
                    TextView errorText = ((OtpBinding) successBinding).tvErrorTxt;
                    Intrinsics.checkNotNullExpressionValue(errorText, "binding.tvErrorTxt");
                    // On success the error text is hidden first, then the PIN goes to
                    // onPinEntered, and only after that is the sheet dismissed.
                    ViewExtensionsKt.hideGone(errorText);
                    kotlin.jvm.functions.Function1<String, kotlin.Unit> onPinEntered = sheet.getOnPinEntered();
                    Intrinsics.checkNotNull(otp);
                    onPinEntered.invoke(otp);
                    sheet.dismiss();
                    return;
                }
                // On any failure both entry fields are cleared and the error text is shown, and
                // the sheet stays open for another attempt.
                androidx.viewbinding.ViewBinding clearBinding = sheet.binding;
                Intrinsics.checkNotNull(clearBinding);
                ((OtpBinding) clearBinding).tvOtpPrimary.setOTP("");
                androidx.viewbinding.ViewBinding clearConfirmBinding = sheet.binding;
                Intrinsics.checkNotNull(clearConfirmBinding);
                ((OtpBinding) clearConfirmBinding).tvOtpSecondary.setOTP("");
                androidx.viewbinding.ViewBinding errorBinding = sheet.binding;
                Intrinsics.checkNotNull(errorBinding);
                TextView errorText = ((OtpBinding) errorBinding).tvErrorTxt;
                Intrinsics.checkNotNullExpressionValue(errorText, "binding.tvErrorTxt");
                ViewExtensionsKt.show(errorText);
                return;
            } case 25: {
                ConsentFormFragment fragment = (ConsentFormFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } case 26: {
                ListBottomSheetDialogFragment sheet = (ListBottomSheetDialogFragment) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Item item = sheet.selectedItem;
                // With no selected item no result is sent, though the sheet is still dismissed
                // below.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    ListId listId = ((ListBottomSheetArgs) sheet.getNavArgs()).listId;
                    if (listId instanceof ListId.IdType) {
                        // Only an item named exactly NRC maps to the nrc id type; any other name,
                        // null included, maps to passport.
                        bundle.putSerializable("id_type", Intrinsics.areEqual(item.getName(), "NRC") ? new ListId.IdType("nrc") : new ListId.IdType("passport"));
                    } else if (listId instanceof ListId.IDNumberNrc) {
                        // Passes the NRC number list id back as a new instance that carries the
                        // same value.
                        bundle.putSerializable("id_type", new ListId.IDNumberNrc(((ListId.IDNumberNrc) listId).getValue()));
                    } else if (listId instanceof ListId.Title) {
                        // Singleton list ids are passed back as the same instance under the same
                        // id_type key.
                        bundle.putSerializable("id_type", ListId.Title.INSTANCE);
                    } else if (listId instanceof ListId.Gender) {
                        bundle.putSerializable("id_type", ListId.Gender.INSTANCE);
                    } else if (listId instanceof ListId.Nationality) {
                        bundle.putSerializable("id_type", ListId.Nationality.INSTANCE);
                    } else if (listId instanceof ListId.Country) {
                        bundle.putSerializable("id_type", ListId.Country.INSTANCE);
                    } else if (listId instanceof ListId.City) {
                        bundle.putSerializable("id_type", ListId.City.INSTANCE);
                    } else if (listId instanceof ListId.Township) {
                        bundle.putSerializable("id_type", ListId.Township.INSTANCE);
                    } else if (listId instanceof ListId.State) {
                        bundle.putSerializable("id_type", ListId.State.INSTANCE);
                    } else if (listId instanceof ListId.MaritalStatus) {
                        bundle.putSerializable("id_type", ListId.MaritalStatus.INSTANCE);
                    } else if (listId instanceof ListId.AppointmentType) {
                        bundle.putSerializable("id_type", ListId.AppointmentType.INSTANCE);
                    } else if (listId instanceof ListId.DeliveredCity) {
                        bundle.putSerializable("id_type", ListId.DeliveredCity.INSTANCE);
                    } else if (listId instanceof ListId.DeliveredTownship) {
                        bundle.putSerializable("id_type", ListId.DeliveredTownship.INSTANCE);
                    } else if (listId instanceof ListId.FacilityName) {
                        bundle.putSerializable("id_type", ListId.FacilityName.INSTANCE);
                    }
                    // A list id that matches none of the branches leaves id_type unset, so the
                    // bundle then holds only the item.
                    bundle.putSerializable("item_key", item);
                    // The bundle goes through the sheet's parent fragment manager to any listener
                    // registered for bottom_list_result_key.
                    androidx.fragment.app.FragmentKt.setFragmentResult(sheet, "bottom_list_result_key", bundle);
                }
                sheet.dismiss();
                return;
            } case 27: {
                DoctorPagingFragment fragment = (DoctorPagingFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Goes through the shared navigation helper instead of calling navigate directly.
                BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_doctorPagingFragment_to_doctorFilterFragment, null);
                return;
            } case 28: {
                ReviewFragment fragment = (ReviewFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            } default: {
                // Every kind not matched above lands here, so an unknown kind paired with any
                // other target type throws ClassCastException.
                FindHospitalFragment fragment = (FindHospitalFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public ActionClickListener(Object target, int index) {
        this.kind = index;
        this.target = target;
    }
}
