package dev.quatavel.heal

import androidx.lifecycle.ViewModel
import auth.AuthNetworkDispatchUseCase
import settings.UserFlagUseCase
import dev.quatavel.heal.domain.appointment.model.Attachment
import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessNavParams
import dev.quatavel.heal.features.appointment.create.navargs.AppointmentResultMessage

class NavHostViewModel(
    val checkTermsAcceptedUseCase: UserFlagUseCase,
    private val checker: AuthNetworkDispatchUseCase
) : ViewModel() {

    /**
     * Suspends, so call it from a coroutine; it passes Unit because the check takes no input.
     */
    suspend fun checkReady() =
        checker.execute(Unit)

    /** Whether the terms and conditions were accepted on this device (the stored flag). */
    suspend fun isTermsAndConditionsAccepted(input: Unit) =
        checkTermsAcceptedUseCase.execute(input) == true

    var isEditing: Boolean = false

    var attachments = mutableListOf<Attachment>()

    /**
     * clearDraft leaves this list alone; only clearPendingSlots empties it.
     */
    var pendingSlots = arrayListOf<Any>()

    var draftSelections = arrayListOf<Any>()

    /** The keys of the symptoms chosen on the on-demand symptoms sheet: the draft's selections. */
    val selectedKeys get() = draftSelections

    var onDemandData: OnDemandAppointmentUiData? = null

    /** What the success screen shows for the booking just made; set by the payment step. */
    var successNavParams: AppointmentSuccessNavParams? = null

    fun setAppointmentSuccessNavParams(params: AppointmentSuccessNavParams) {
        successNavParams = params
    }

    /** The outcome of the last online or in-person booking, set by its payment step. */
    var appointmentResult: AppointmentResultMessage? = null

    fun processAction(action: NavHostAction) {
        when (action) {
            is NavHostAction.AppointmentResultAction.ResultSet -> appointmentResult = action.result
        }
    }

    sealed interface NavHostAction {
        sealed interface AppointmentResultAction : NavHostAction {
            data class ResultSet(val result: AppointmentResultMessage) : AppointmentResultAction
        }
    }

    /**
     * Empties draftSelections and attachments only; isEditing, onDemandData and pendingSlots keep
     * their values.
     */
    fun clearDraft() {
        draftSelections.clear()
        attachments.clear()
    }

    /** A booking was made and paid: its draft (the on-demand form and its attachments) is done with. */
    fun onAppointmentCompleted() {
        onDemandData = null
        clearDraft()
    }

    fun clearPendingSlots() {
        pendingSlots.clear()
    }
}
