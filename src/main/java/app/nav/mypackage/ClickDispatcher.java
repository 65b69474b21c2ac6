/*
 * Routes clicks from many screens through one View.OnClickListener: the kind number picks a branch
 * of onClick, and the two object fields hold whatever that branch casts them to, such as a dialog,
 * fragment, binding, adapter, view holder or list item. Each caller must pair a kind with objects
 * of exactly the types its branch casts to, or the click throws ClassCastException. Most branches
 * only dismiss a dialog, navigate, or hand off to a method on the fragment or adapter; kinds 0, 1
 * and 9 and the code after the switch do their work inline.
 */
package app.nav.mypackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;
import databinding.ConfirmDialogBinding;
import app.binding.FamilyMemberOneBinding;
import app.binding.FragmentPackageGiftBinding;
import databinding.FragmentMyPackageDetailBinding;
import app.binding.ProfileUpdateBinding;
import app.di2.DismissDialogListener;
import app.model.family.BirthDateSelectionListener;
import app.nav.gift.GiftReceiverAdapter;
import app.pharmacy2.MedicineListAdapter;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.pharmacy.model.Medicine;
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.MyPackageDetail;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra;
import dev.quatavel.heal.features.login.LoginAuthNavArgs;
import dev.quatavel.heal.features.mypackage.detail.MyPackageDetailFragment;
import dev.quatavel.heal.features.notification.NewNotificationAdapter;
import dev.quatavel.heal.features.notification.NewNotificationFragment;
import dev.quatavel.heal.features.notification.NotificationFragment;
import dev.quatavel.heal.features.notification.NotificationPagingAdapter;
import dev.quatavel.heal.features.pharmacy.delivery.PharmacyDeliveryFragment;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberOneFragment;
import dev.quatavel.heal.features.profile.profileedit.ProfileUpdateFragment;
import dev.quatavel.heal.features.belmedex.detail.gift.PackageGiftFragment;
import dev.quatavel.heal.features.verification.EmailOtpVerificationFragment;
import dev.quatavel.heal.features.verification.OtpVerificationFragment;
import dev.quatavel.heal.network.pusher.model.TwilioParams;
import dev.quatavel.heal.twilio.VideoCallActivity;


import profile2.FamilyMemberAdapter;

import belmedex.usecase.ActivatePackageQuery;


import java.util.Calendar;
import java.util.TimeZone;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which action runs.
 */
public final class ClickDispatcher
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 14 have their own cases, and any other value runs the
     * video-call chat code after the switch.
     */
    public final int kind;
    /**
     * Second object a branch works on; its type depends on kind, for example the fragment for kind
     * 0 or the list item for kind 7.
     */
    public final Object target;
    /**
     * First object a branch works on; kind 0 reads it as an AlertDialog and kind 7 as a
     * MedicineListAdapter.
     */
    public final Object data;

    /**
     * Takes the fragment first and stores it in target, while the other constructor takes data
     * first; both end with kind, so the argument order decides which field each object lands in.
     */
    public ClickDispatcher(Fragment fragment, Object dialog, int kind) {
        super();
        this.kind = kind;
        this.target = fragment;
        this.data = dialog;
    }

    public ClickDispatcher(Object data, Object target, int kind) {
        super();
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AlertDialog dialog = ((AlertDialog) this.data);
                final MyPackageDetailFragment fragment = (MyPackageDetailFragment) this.target;
                // These checks throw NullPointerException if either captured object is null,
                // before the dialog is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                androidx.viewbinding.ViewBinding viewBinding = fragment.binding;
                // Throws if the fragment's view binding has been cleared, so this click must
                // arrive while the view exists.
                Intrinsics.checkNotNull(viewBinding);
                ProgressBar pbLoading = ((FragmentMyPackageDetailBinding) viewBinding).pbLoading;
                Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
                ViewExtensionsKt.show(pbLoading);
                Long userId = fragment.getUserId();
                // A missing user id or package sale id becomes 0 instead of stopping the request;
                // for example, a null sale id with user 42 gives ActivatePackageQuery(0, 42).
                long userId_F = userId != null ? userId : 0L;
                Long userPackageId = fragment.getNavArgs().myPackageData.getPackageSaleId();
                long userPackageId_F = userPackageId != null ? userPackageId : 0L;
                ActivatePackageQuery param = new ActivatePackageQuery(userPackageId_F,
                        userId_F);
                fragment.getDetailViewModel().activatePackage(param);
                return;
            }
            case 1: {
                final MyPackageDetailFragment fragment = (MyPackageDetailFragment) this.target;
                FragmentMyPackageDetailBinding binding = (FragmentMyPackageDetailBinding) this.data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_setupListeners");
                ConfirmDialogBinding dialogView = ConfirmDialogBinding.inflate(fragment.getLayoutInflater());
                Context context = fragment.requireContext();
                ConstraintLayout root = dialogView.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "dialogView.root");
                // Builds a confirmation dialog around the inflated layout; confirm is handed to
                // ActionClickListener kind 6 with the dialog, binding and fragment, and cancel to
                // DismissDialogListener kind 23.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                // Attach the custom view to the dialog
                dialog.setView(root);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                }
                TextView message = dialogView.tvMessage;
                Object[] formatArgs = new Object[1];
                MyPackageDetail detail = fragment.getPackageDetail();
                // The package name fills the single placeholder of the activation message.
                formatArgs[0] = String.valueOf(detail != null ? detail.getName() : null);
                message.setText(fragment.getString(R.string.lbl_package_activation, formatArgs));
                dialogView.btnConfirm.setOnClickListener(new ActionClickListener(dialog, binding, fragment, 6));
                dialogView.btnCancel.setOnClickListener(new DismissDialogListener(dialog, 23));
                dialog.show();
                return;
            }
            case 2: {
                // Opening the notification is left to a static helper on the view holder, which is
                // given the holder and its adapter.
                NewNotificationAdapter.ItemViewHolder.openNotification(((NewNotificationAdapter.ItemViewHolder) this.data), ((NewNotificationAdapter) this.target));
                return;
            }
            case 3: {
                AlertDialog dialog = ((AlertDialog) this.data);
                final NewNotificationFragment fragment2 = (NewNotificationFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                dialog.dismiss();
                // The dialog is dismissed before navigating to the sale package graph; kind 4 does
                // the same from a different fragment type.
                NavHostFragment.findNavController(fragment2).navigate(R.id.sale_package_nav_graph, null, null);
                return;
            }
            case 4: {
                AlertDialog dialog = ((AlertDialog) this.data);
                final NotificationFragment fragment3 = (NotificationFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                dialog.dismiss();
                NavHostFragment.findNavController(fragment3).navigate(R.id.sale_package_nav_graph, null, null);
                return;
            }
            // Looks up the item at the holder's current adapter position and passes it to the
            // adapter's click callback.
            case 5: {
                ((NotificationPagingAdapter) this.target).onItemClick.invoke(((NotificationPagingAdapter) this.target).peek(((NotificationPagingAdapter.NotificationViewHolder) this.data).getBindingAdapterPosition()));
                return;
            }
            case 6: {
                PharmacyDeliveryFragment fragment = (PharmacyDeliveryFragment) this.target;
                AlertDialog loginDialog = (AlertDialog) this.data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(loginDialog, "$dialog");
                // Navigates with an empty Bundle and only then dismisses the login dialog.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_pharmacyDeliveryFragment_to_appointmentFragment, new Bundle(), null);
                loginDialog.dismiss();
                return;
            }
            case 7: {
                MedicineListAdapter adapter = (MedicineListAdapter) this.data;
                Medicine item = (Medicine) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onItemClick.invoke(item);
                return;
            }
            case 8: {
                FamilyMemberAdapter.FamilyMemberListener listener = ((FamilyMemberAdapter.FamilyMemberListener) this.data);
                RecyclerView.ViewHolder holder = ((FamilyMemberAdapter.FamilyMemberViewHolder) this.target);
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The position is passed as read, with no check for RecyclerView.NO_POSITION.
                listener.onRemoveClick(holder.getBindingAdapterPosition());
                return;
            }
            case 9: {
                final AddFamilyMemberOneFragment fragment = (AddFamilyMemberOneFragment) this.data;
                final FamilyMemberOneBinding binding = (FamilyMemberOneBinding) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_getData");
                long today = MaterialDatePicker.todayInUtcMilliseconds();
                Calendar utcCalendar;
                (utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))).setTimeInMillis(today);
                // The earliest selectable day keeps today's month and day but moves the year to
                // 1922.
                utcCalendar.set(Calendar.YEAR, 1922);
                long startDate = utcCalendar.getTimeInMillis();
                utcCalendar.setTimeInMillis(today);
                // The end keeps today's month and year and sets the day to the 20th, so it can
                // fall before or after today; the backward validator still disables every day
                // after now. On the 5th the end is the 20th of the same month, and on the 25th it
                // is the 20th, five days back.
                utcCalendar.set(Calendar.DATE, 20);
                long endDate = utcCalendar.getTimeInMillis();
                CalendarConstraints.Builder calendarConstraints = new CalendarConstraints.Builder();
                calendarConstraints.setValidator(DateValidatorPointBackward.now());
                // The picker opens on the month of the end date.
                calendarConstraints.setOpenAt(endDate);
                calendarConstraints.setStart(startDate);
                calendarConstraints.setEnd(endDate);
                CalendarConstraints constraints = calendarConstraints.build();
                MaterialDatePicker.Builder picker = MaterialDatePicker.Builder.datePicker();
                picker.setCalendarConstraints(constraints);
                picker.setTitleText("Select date");
                MaterialDatePicker datePicker = picker.build();
                // The chosen date is handled by BirthDateSelectionListener with this fragment and
                // binding.
                datePicker.addOnPositiveButtonClickListener(new BirthDateSelectionListener(fragment,
                        binding));
                // Shown on the child fragment manager under the tag date_picker.
                datePicker.show(fragment.getChildFragmentManager(), "date_picker");
                return;
            }
            case 10: {
                // Saving is handed to a static method on the fragment, together with the profile
                // binding.
                ProfileUpdateFragment.onSaveProfileClicked((ProfileUpdateFragment)
                        this.data, ((ProfileUpdateBinding) this.target));
                return;
            }
            // Searching is done by the fragment, using its gift binding.
            case 11: {
                ((PackageGiftFragment) this.target).searchGiftReceiver(((FragmentPackageGiftBinding) this.data));
                return;
            }
            case 12: {
                GiftReceiverAdapter adapter = (GiftReceiverAdapter) this.data;
                GiftReceiverAdapter.ReceiverViewHolder holder = ((GiftReceiverAdapter.ReceiverViewHolder)
                        this.target);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION while the holder has
                // no bound position, for example during removal.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                GiftReceiver receiver =
                        adapter.getCurrentList().get(position);
                // A click with no bound position or a null lookup result does nothing.
                if (receiver != null) {
                    adapter.onReceiverClick.invoke(receiver);
                }
                return;
            }
            // The target here is the clicked view, passed on to the fragment.
            case 13:
                ((EmailOtpVerificationFragment)
                        this.data).onContinueClicked((View) this.target);
                return;
            // The target here is the login navigation args used to request the code.
            case 14:
                ((OtpVerificationFragment)
                        this.data).requestOtp((LoginAuthNavArgs) this.target);
                return;
            // Kinds outside 0 to 14 leave the switch without returning and reach the chat launch
            // below, which needs data to be a VideoCallActivity and target to be the TwilioParams.
            default: {
            }
        }
        VideoCallActivity activity = (VideoCallActivity) this.data;
        TwilioParams params = ((TwilioParams) this.target);
        VideoCallActivity.Companion companion = VideoCallActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(params, "$params");
        // Copies the doctor name, chat id, chat activation flag and appointment id from the call
        // parameters into the chat extra, in that constructor order.
        VelnoRexExtra chatExtra = new VelnoRexExtra(params.getDoctorName(),
                params.getChatId(), params.getChatActivate(), params.getAppointmentId());
        Intent chatIntent = new Intent(activity, VelnoRexActivity.class);
        // The extra travels under the key extra_chat.
        chatIntent.putExtra("extra_chat", chatExtra);
        activity.startActivity(chatIntent);
    }
}
