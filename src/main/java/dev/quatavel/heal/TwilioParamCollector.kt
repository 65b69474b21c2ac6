/*
 * Reacts to call parameters. A null value is ignored. Parameters that do not come from a pusher
 * event launch the call screen directly. Pusher parameters fill an incoming-call dialog with the
 * doctor's avatar, the doctor's name and a Calling title, then the code waits on the activity's
 * pickUpStateFlow. A false answer dismisses the dialog and reloads the appointment; a true one
 * dismisses it and launches the call. Both reset the state to PickUpState(null) so the same answer
 * is not acted on twice.
 */
package dev.quatavel.heal

import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.di2.DialogClickListener2
import call.PickUpState
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback
import dev.quatavel.heal.network.pusher.model.TwilioParams
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.binding.MultiDialogBinding

class TwilioParamCollector(var context: NavHostActivity, var window: Window, var binding: MultiDialogBinding, var dialog: AlertDialog) : FlowCollector<TwilioParams?> {
    override suspend fun emit(value: TwilioParams?) {
        // Timber.tag applies only to the next log call, so this tag goes to the following
        // Timber.d.
        Timber.tag("Twilio Param")
        Timber.d("Twilio param emit!!")
        if(value!=null) {
            Timber.d("RoomName %s AppointmentId %s", value.roomName, value.appointmentId)
            Timber.tag("Is From Pusher")
            Timber.d("Pusher: " + value.isFromPusherEvent)
            if (!value.isFromPusherEvent) {
                context.callLauncher.launch(value)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                binding.sivProfile.loadImageWithFallback(value.doctorAvatar, value.placeholder)
                binding.messageText.text = value.doctorName
                binding.titleText.text = "Calling"
                //Action Listeners
                binding.primaryAction.setOnClickListener(
                    DialogClickListener2(
                        dialog,
                        context,
                        value,
                        0

                    )
                )
                // The two listeners differ only in their final argument: 0 for the primary button
                // and 1 for this secondary one.
                binding.secondaryAction.setOnClickListener(
                    DialogClickListener2(
                        dialog,
                        context,
                        value,
                        1
                    )
                )
                // Widens the dialog window to fill the screen; the safe calls make this a no-op if
                // the dialog has no window.
                val layoutParams = dialog.window?.attributes;
                layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.window?.attributes = layoutParams;
                dialog.show()

                context.pickUpStateFlow.value = PickUpState(null) // an answer kept from an earlier call is not this call's
                // collect suspends this emit until the next params cancel it (the host collects with
                // collectLatest).
                context.pickUpStateFlow.collect(object : FlowCollector<PickUpState> {
                    override suspend fun emit(callState: PickUpState) {
                        Timber.tag("Call State")
                        Timber.d("call state: $callState")
                        // isPickedUp has three states: null, as set when the dialog opens and
                        // after each answer, matches neither branch and is ignored.
                        if (callState.isPickedUp == false) {
                            dialog.dismiss()
                            context.appointmentDetailViewModel
                                .loadAppointment(value.appointmentId)
                            context.pickUpStateFlow.value = PickUpState(null)
                        } else if (callState.isPickedUp == true) {
                            dialog.dismiss()
                            context.callLauncher.launch(value)
                            context.pickUpStateFlow.value = PickUpState(null)
                        }
                    }
                })
            }
        }
    }
}
