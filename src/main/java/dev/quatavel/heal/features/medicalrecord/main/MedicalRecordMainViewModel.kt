/*
 * Loads one patient's medical records through the use case and exposes them as LiveData, along
 * with a loading flag and an error message, while passing every analytics call straight to the
 * injected delegate. getMedicalRecord raises one of two loading flags, chosen by isSecondary, and
 * runs the query in viewModelScope. It then publishes either the list or a mapped error text and
 * lowers the same flag. All four LiveData start as null in init and are set back to null in
 * onCleared.
 */
package dev.quatavel.heal.features.medicalrecord.main

import analytics.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import medicalrecordusecase.MedicalRecordUseCase
import app.error2.ErrorMapper
import events.AppointmentBooking
import events.AppointmentChat
import events.BuyPackage
import events.OnDutyFamilyChat
import events.PharmacyOrderDelivery
import events.PharmacyOrderPickUp
import kotlinx.coroutines.launch
import app.medical.MedicalRecord
import app.medical.MedicalRecordQuery

class MedicalRecordMainViewModel(
    private val useCase: MedicalRecordUseCase<List<MedicalRecord>>,
    private val analyticsDelegate: AnalyticsEvents,
    private val exception: ErrorMapper,

    ) : ViewModel(), AnalyticsEvents {
    /**
     * Null means nothing has been loaded yet or the state was reset; a failed load leaves the
     * previous list in place.
     */
    var medicalRecords = MutableLiveData<List<MedicalRecord>?>()
    var isLoading = MutableLiveData<Boolean?>()
    var errorMessage = MutableLiveData<String?>()
    var isSecondaryLoading = MutableLiveData<Boolean?>()

    init {
        medicalRecords.value = null
        isSecondaryLoading.value = null
        isLoading.value = null
        errorMessage.value = null
    }


    /**
     * Each track method forwards its event unchanged to analyticsDelegate.
     */
    override fun trackPharmacyOrderDelivery(pharmacyOrderDelivery: PharmacyOrderDelivery) {
        analyticsDelegate.trackPharmacyOrderDelivery(pharmacyOrderDelivery)
    }

    override fun trackPharmacyOrderPickUp(pharmacyOrderPickUp: PharmacyOrderPickUp) {
        analyticsDelegate.trackPharmacyOrderPickUp(pharmacyOrderPickUp)

    }

    override fun trackVelnoRex(velnoRex: AppointmentChat) {
        analyticsDelegate.trackVelnoRex(velnoRex)
    }

    /**
     * Being public, it can be called directly to blank all state; because it uses
     * LiveData.setValue, it must run on the main thread.
     */
    public override fun onCleared() {
        medicalRecords.value = null
        isLoading.value = null
        errorMessage.value = null
        isSecondaryLoading.value = null

    }

    fun getMedicalRecord(patientId: Long, isSecondary: Boolean) {
        // The flag is set before launch so observers see loading at once; the finally block clears
        // the same flag whichever way the call ends.
        if (isSecondary) isSecondaryLoading.value = true
        else isLoading.value = true
        viewModelScope.launch {
            try {
                // Both date fields of the query are passed as null here.
                val response = useCase.execute(MedicalRecordQuery(patientId, null, null))
                medicalRecords.value = response
            } catch (ex: Exception) {
                errorMessage.value = exception.map(ex)
            } finally {
                if (isSecondary) isSecondaryLoading.value = false
                else isLoading.value = false
            }
        }
    }


    override fun trackMedicalRecord(medicalRecord: events.MedicalRecord) {
        analyticsDelegate.trackMedicalRecord(medicalRecord)
    }

    override fun trackAppointmentBooking(appointmentBooking: AppointmentBooking) {
        analyticsDelegate.trackAppointmentBooking(appointmentBooking)
    }

    override fun trackBuyPackage(buyPackage: BuyPackage) {
        analyticsDelegate.trackBuyPackage(buyPackage)
    }

    override fun trackOnDutyFamilyChat(onDutyFamilyChat: OnDutyFamilyChat) {
        analyticsDelegate.trackOnDutyFamilyChat(onDutyFamilyChat)
    }

}
