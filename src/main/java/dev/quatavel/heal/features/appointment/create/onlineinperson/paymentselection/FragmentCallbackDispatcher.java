/*
 * Routes callbacks from several screens through one class: each instance pairs an integer index,
 * fixed at construction, with a target object. onActivityResult, onRefresh and onChanged each
 * switch on that index to decide how to cast both the target and the incoming value, and what to
 * do with them. A branch mostly forwards to the target's own members to navigate, show dialogs,
 * toggle progress bars or submit adapter lists. onSuccess ignores the index and treats the target
 * as a Kotlin function. The index must match the target's type and the value the callback source
 * delivers, or the first callback fails with a ClassCastException.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.binding.DetailScreenBinding;
import app.binding.DialogBinding;
import app.binding.InvestigationDetailBinding;
import app.binding.OnlineInPersonRescheduleBinding;
import databinding.FragmentOtpVerificationForSignUpBinding;
import app.binding.PharmacyDetailBinding;
import app.binding.TorlaVanBinding;
import bindings.PublicPackageBinding;
import app.complaint.ChiefComplaintAdapter;
import app.di2.BuilderHelpers;
import app.di2.DismissDialogListener;
import app.result2.PaymentViewState;
import app.threat.Resource;
import app.ui2.ViewExtensionsKt;
import appointment.payment.PaymentToFailNavAction;

import com.google.firebase.firestore.DocumentSnapshot;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.CommonViewModel;
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultUiData;
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandCheckedListener;
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData;
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleFragment;
import dev.quatavel.heal.features.home.chatlist.VelnoRexListFragment;
import dev.quatavel.heal.features.home.chatlist.ChatListFragment;
import dev.quatavel.heal.features.home.chatlist.DiscoverChatListFragment;
import dev.quatavel.heal.features.home.chatlist.MyChannelFragment;
import dev.quatavel.heal.features.home.chatlist.subscription.SubscriptionFragment;
import dev.quatavel.heal.features.medicalrecord.detail.MedicalRecordDetailFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.chiefcomplaint.ChiefComplaintFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.diagnosis.DiagnosisFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationCommentFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.order.OrderFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.sybetro.SybeTroFragment;
import dev.quatavel.heal.features.pharmacy.detail.PharmacyDetailFragment;
import dev.quatavel.heal.features.profile.ProfileFragment;
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment;
import dev.quatavel.heal.features.signup.verification.OtpVerificationForSignUpFragment;
import dev.quatavel.heal.features.splashscreen.SplashScreenActivity;

import diagnosis.DiagnosisAdapter;


import util.AppSettingsNavigator;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;


import order.OrderAdapter;

import payment.PaymentResult;

import sybetro.SybeTroAdapter;

import app.medical.ChiefComplaint;
import app.medical.Diagnosis;
import app.medical.MedicalRecordDetail;
import app.medical.Order;
import app.medical.SybeTro;

import androidx.fragment.app.FragmentKt;

import com.journeyapps.barcodescanner.ScanIntentResult;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback object; {@code index} selects which screen's handler a call is routed to.
 */
public final class FragmentCallbackDispatcher implements ActivityResultCallback, Observer, com.google.android.gms.tasks.OnSuccessListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read by onActivityResult, onRefresh and onChanged, but never changed. In each switch, any
     * value that has no case goes to that switch's default branch, and each default branch casts
     * target to a different fixed type.
     */
    public final int index;
    /**
     * The object the selected branch acts on. Depending on the index it is a fragment, a view
     * binding or an activity, and for onSuccess it is a function. Its runtime type must be the one
     * that branch casts to.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object obj) {
        // The type of obj depends on the index. Case 0 and case 8 receive a PaymentResult, cases 4
        // to 7 an ActivityResult, case 12 a permission map, and the default branch a
        // ScanIntentResult.
        switch (index) {
            case 0:
                AppointmentPaymentMethodFragment fragment = (AppointmentPaymentMethodFragment) target;
                PaymentResult paymentResult = (PaymentResult) obj;
                int DEFAULT_INDEX = AppointmentPaymentMethodFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On success the loading dialog is not dismissed here, unlike the other three
                // branches. Outcome reporting then continues in the handlers passed to
                // getPaymentData.
                if (paymentResult instanceof PaymentResult.Success) {
                    fragment.sendApplyCoupon("success");
                    AppointmentResultUiData resultUiData = fragment.resultUiData;
                    // If resultUiData is null, a success only reports the coupon outcome and
                    // nothing else happens.
                    if (resultUiData != null) {
                        Timber.Forest logger = Timber.Forest;
                        logger.tag("appointment");
                        logger.d("appointment payment success: %s", resultUiData.getAppointmentDate());
                        CommonViewModel viewModel = fragment.getCommonViewModel();
                        long appointmentId = resultUiData.getAppointmentId();
                        String paymentMethod = fragment.selectedPaymentMethod;
                        // selectedPaymentMethod must be set before a success result arrives. A
                        // null value throws a NullPointerException from checkNotNull.
                        Intrinsics.checkNotNull(paymentMethod);
                        // One handler is passed for each outcome of the payment-data request. Both
                        // hold the fragment, and the success handler also holds resultUiData so it
                        // can act on the booked appointment.
                        viewModel.getPaymentData(appointmentId, paymentMethod,
                                new PaymentSuccessHandler(fragment, resultUiData),
                                new PaymentFailedHandler(fragment));
                    }
                } else if (paymentResult instanceof PaymentResult.Failure) {
                    fragment.sendApplyCoupon("fail");
                    AlertDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Navigation to the failure screen needs resultUiData to be set. Without it, a
                    // failure only reports "fail" and closes the loading dialog.
                    if (fragment.resultUiData != null) {
                        OnlineInPersonAppointmentUiData uiData = fragment.getNavArgs().appointment;
                        // Throws if the navigation arguments carry no appointment object.
                        Objects.requireNonNull(uiData);
                        // The message is written onto the nav-args object before it is wrapped in
                        // the action, so the failure screen receives it as part of the same
                        // object.
                        uiData.setFailMsg("Payment unsuccessful");
                        PaymentToFailNavAction action = new PaymentToFailNavAction(uiData);
                        NavHostFragment.findNavController(fragment).navigate(action);
                    }
                } else if (paymentResult instanceof PaymentResult.Cancelled) {
                    fragment.sendApplyCoupon("cancel");
                    AlertDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A cancelled payment keeps the user on this screen and shows an error dialog
                    // with an OK button instead of navigating.
                    Context context = fragment.requireContext();
                    String okLabel = fragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(context,
                            "Getting appointment is not successful because payment process was cancelled.", okLabel);
                } else {
                    AlertDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return;
            case 4:
                VelnoRexListFragment this_apply = (VelnoRexListFragment) target;
                ActivityResult it = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // Any result code other than RESULT_OK leaves the user on the chat
                // list. Cases 4-7 behave the same and differ only in the fragment type.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    // Opens the sale-package graph with no arguments and no navigation options.
                    NavHostFragment.findNavController(this_apply).navigate(R.id.sale_package_nav_graph, null, null);
                }
                return;
            case 5:
                ChatListFragment this_apply2 = (ChatListFragment) target;
                ActivityResult it2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                if (it2.getResultCode() == Activity.RESULT_OK) {
                    NavHostFragment.findNavController(this_apply2).navigate(R.id.sale_package_nav_graph, null, null);
                }
                return;
            case 6:
                DiscoverChatListFragment this_apply3 = (DiscoverChatListFragment) target;
                ActivityResult it3 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this_apply3, "this$0");
                if (it3.getResultCode() == Activity.RESULT_OK) {
                    NavHostFragment.findNavController(this_apply3).navigate(R.id.sale_package_nav_graph, null, null);
                }
                return;
            case 7:
                MyChannelFragment this_apply4 = (MyChannelFragment) target;
                ActivityResult it4 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this_apply4, "this$0");
                if (it4.getResultCode() == Activity.RESULT_OK) {
                    NavHostFragment.findNavController(this_apply4).navigate(R.id.sale_package_nav_graph, null, null);
                }
                return;
            case 8:
                ((SubscriptionFragment) target).handlePaymentResult((PaymentResult) obj);
                return;
            case 12:
                InvestigationCommentFragment fragment2 = (InvestigationCommentFragment) target;
                // The cast is unchecked. The map comes from the permission request with one
                // Boolean per requested permission, and the fragment decides what to do with
                // denials.
                Map<String,Boolean> map = (Map<String,Boolean>) obj;
                fragment2.onPermissionsResult(map);
                return;
            default:
                TorlaVanFragment fragment3 = (TorlaVanFragment) target;
                ScanIntentResult result = (ScanIntentResult) obj;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A null content means the scanner closed without a code. Only a non-null result
                // changes the input field or the state flow.
                if (result.getContents() != null) {
                    androidx.viewbinding.ViewBinding viewBinding = fragment3.binding;
                    // The fragment's view binding must exist, which means the view must be created
                    // when the result arrives. Otherwise checkNotNull throws.
                    Intrinsics.checkNotNull(viewBinding);
                    ((TorlaVanBinding) viewBinding).codeInput.setText(result.getContents());
                    MutableStateFlow stringState = fragment3.getStringState();
                    String text = result.getContents();
                    // The scanned text is pushed into the fragment's string state as well as the
                    // text field, so the fragment sees the code without reading the view.
                    stringState.setValue(text == null ? "" : text);
                } else {
                    app.ui.ShowMessageKt.showMessage(fragment3, "You have cancelled QR scanner!");
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (index) {
            case 16:
                PublicPackageBinding this_setupListeners = (PublicPackageBinding) target;
                Intrinsics.checkNotNullParameter(this_setupListeners, "$this_setupListeners");
                // Case 16 stops the refresh spinner at once and loads nothing, so a pull gesture
                // on that screen only resets the indicator.
                this_setupListeners.swipeRefresh.setRefreshing(false);
                return;
            default:
                ProfileFragment fragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The default branch leaves the spinner running here. Any later change to it is up
                // to the profile view model and fragment.
                fragment.getViewModel().refresh();
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (index) {
            case 1:
                OnDemandRescheduleFragment fragment = (OnDemandRescheduleFragment) target;
                Boolean showSpecialist = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value is ignored. Only false shows the dialog and true does nothing, so
                // every false emission builds and shows a new dialog.
                if (showSpecialist != null) {
                    if (!showSpecialist) {
                        DialogBinding dialogView = DialogBinding.inflateMentalHealthDialog(fragment.getLayoutInflater());
                        Context context = fragment.requireContext();
                        ConstraintLayout dialogView2 = dialogView.asConstraintLayout();
                        MaterialAlertDialogBuilder builder = BuilderHelpers.createDialogBuilder(dialogView2, "dialogView.root", context, R.style.AlertDialogStyle, dialogView2);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                        }
                        // Called on the built dialog after the builder set it non-cancelable.
                        // Passing true also makes the dialog cancelable again, so a touch outside
                        // or the back key closes it.
                        dialog.setCanceledOnTouchOutside(true);
                        // Listeners are attached after show(). The two buttons only dismiss the
                        // dialog, and the checkbox change is passed to the fragment.
                        dialog.show();
                        ((Button) dialogView.primaryView).setOnClickListener(new DismissDialogListener(dialog, 11));
                        ((Button) dialogView.tertiaryView).setOnClickListener(new DismissDialogListener(dialog, 12));
                        ((CheckBox) dialogView.quaternaryView).setOnCheckedChangeListener(new OnDemandCheckedListener(fragment, 7));

                    }
                }
                return;
            case 2:
                OnlineInPersonRescheduleBinding this_implementObserver = (OnlineInPersonRescheduleBinding) target;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_implementObserver, "$this_implementObserver");
                if (it != null) {
                    boolean loading = it;
                    // A hidden bar is GONE rather than INVISIBLE, so it takes no layout
                    // space. Cases 13, 17 and 19 use the same loading pattern.
                    this_implementObserver.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
                return;
            case 9:
                // Case 9 forwards the error text to the fragment's companion helper, unchanged.
                MedicalRecordDetailFragment.Companion.showErrorMessage((MedicalRecordDetailFragment) target, (String) obj);
                return;
            case 10:
                ChiefComplaintFragment this$0 = (ChiefComplaintFragment) target;
                MedicalRecordDetail it2 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null detail is ignored. The list is submitted only when non-empty, so an empty
                // update leaves earlier rows on screen: if the adapter shows 3 complaints and a
                // detail with 0 arrives, the 3 remain. Cases 11, 14 and 15 follow the same
                // pattern.
                if (it2 != null) {
                    Timber.Forest logger = Timber.Forest;
                    // The log line records only the list size. It reads the list before the
                    // emptiness check, so it runs for empty lists too.
                    logger.d(ObjectUtils.taggedBuilder(logger, "Hola lah", "detail=").append(it2.patientChiefComplaint.size()).toString());
                    List<ChiefComplaint> complaints = it2.patientChiefComplaint;
                    if (!complaints.isEmpty()) ((ChiefComplaintAdapter) this$0.getAdapter()).submitList(complaints);
                }
                return;
            case 11:
                DiagnosisFragment this_apply = (DiagnosisFragment) target;
                MedicalRecordDetail it3 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                if (it3 != null) {
                    Timber.Forest logger = Timber.Forest;
                    logger.d(ObjectUtils.taggedBuilder(logger, "Hola lah", "detail=").append(it3.patientProvisionalDiagnosis.size()).toString());
                    List<Diagnosis> diagnosis = it3.patientProvisionalDiagnosis;
                    if (!diagnosis.isEmpty()) ((DiagnosisAdapter)this_apply.getAdapter()).submitList(diagnosis);
                }
                return;
            case 13:
                InvestigationDetailBinding this_implementObserver2 = (InvestigationDetailBinding) target;
                Boolean it4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_implementObserver2, "$this_implementObserver");
                if (it4 != null) {
                    boolean loading2 = it4;
                    this_implementObserver2.progressBar.setVisibility(loading2 ? View.VISIBLE : View.GONE);
                }
                return;
            case 14:
                OrderFragment this$02 = (OrderFragment) target;
                MedicalRecordDetail it5 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (it5 != null) {
                    Timber.Forest logger = Timber.Forest;
                    // Case 14 uses the fragment's order adapter accessor rather than getAdapter,
                    // as the other list cases do.
                    logger.d(ObjectUtils.taggedBuilder(logger, "Hola lah", "detail=").append(it5.patientOrder.size()).toString());
                    List<Order> list = it5.patientOrder;
                    if (!list.isEmpty()) {
                        ((OrderAdapter) this$02.getOrderAdapter()).submitList(list);
                    }
                }
                return;
            case 15:
                SybeTroFragment this_apply2 = (SybeTroFragment) target;
                MedicalRecordDetail it6 = (MedicalRecordDetail) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                if (it6 != null) {
                    Timber.Forest logger = Timber.Forest;
                    logger.d(ObjectUtils.taggedBuilder(logger, "Hola lah", "detail=").append(it6.patientSybeTro.size()).toString());
                    List<SybeTro> list2 = it6.patientSybeTro;
                    if (!list2.isEmpty()) ((SybeTroAdapter)this_apply2.getAdapter()).submitList(list2);
                }
                return;
            case 17:
                PharmacyDetailBinding this_implementObserver3 = (PharmacyDetailBinding) target;
                Boolean it7 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_implementObserver3, "$this_implementObserver");
                if (it7 != null) {
                    boolean loading3 = it7;
                    // The pharmacy binding names its progress view pbLoading, but it follows the
                    // same visible-or-gone rule as the other loading cases.
                    this_implementObserver3.pbLoading.setVisibility(loading3 ? View.VISIBLE : View.GONE);
                }
                return;
            case 18:
                // Case 18 passes the error string to a static helper on the fragment, with the
                // fragment as its first argument.
                PharmacyDetailFragment.showError((PharmacyDetailFragment) target, (String) obj);
                return;
            case 19:
                DetailScreenBinding this_implementObserver4 = (DetailScreenBinding) target;
                Boolean it8 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_implementObserver4, "$this_implementObserver");
                if (it8 != null) {
                    boolean loading4 = it8;
                    this_implementObserver4.progressBar.setVisibility(loading4 ? View.VISIBLE : View.GONE);
                }
                return;
            case 22:
                OtpVerificationForSignUpFragment this$03 = (OtpVerificationForSignUpFragment) target;
                PaymentViewState state = (PaymentViewState) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The keyboard is hidden for every state, including ones that neither branch below
                // handles.
                AppSettingsNavigator.hideKeyboard(this$03);
                if (state instanceof PaymentViewState.Verified) {
                    // Sends three values to whichever screen listens for this result key: a true
                    // verified flag, the fragment's email and the register code from the state.
                    // The two keys reuse the same spelling, so a listener must match them exactly.
                    FragmentKt.setFragmentResult(this$03, "otp_result_result", BundleKt.bundleOf(new Pair[]{new Pair("opt_is_verified", Boolean.TRUE),
                            new Pair("opt_is_verified_by_email", this$03.getEmail()),
                                    new Pair("register_code", ((PaymentViewState.Verified) state).registerCode)
                    }
                    ));
                    // navigateUp runs after the result is set, so the previous screen can read the
                    // bundle when it resumes.
                    NavHostFragment.findNavController(this$03).navigateUp();
                } else if (state instanceof PaymentViewState.Error) {
                    androidx.viewbinding.ViewBinding viewBinding = this$03.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextView textView = ((FragmentOtpVerificationForSignUpBinding) viewBinding).tvOtpError;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvOtpError");
                    ViewExtensionsKt.show(textView);
                    androidx.viewbinding.ViewBinding viewBinding2 = this$03.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentOtpVerificationForSignUpBinding) viewBinding2).tvOtpError.setText(((PaymentViewState.Error) state).message);
                    androidx.viewbinding.ViewBinding viewBinding3 = this$03.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FragmentOtpVerificationForSignUpBinding) viewBinding3).edOtp.setLineColor(R.color.colorRed);
                }
                return;
            default:
                ((SplashScreenActivity) target).handleThreatState((Resource) obj);
                return;
        }
    }

    /**
     * Stores the pair without validation. A wrong index-to-target pairing only shows up as a cast
     * failure in the first callback.
     */
    public FragmentCallbackDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object it) {
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> isExist = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) target;
        DocumentSnapshot snapshot = (DocumentSnapshot) it;
        Intrinsics.checkNotNullParameter(isExist, "$isExist");
        isExist.invoke(snapshot.exists());
    }
}
