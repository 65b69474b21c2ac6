package dev.quatavel.heal.features.pharmacy.main

import dev.quatavel.heal.domain.pharmacy.model.PharmacyDeliveryUiData
import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData
import dev.quatavel.heal.domain.profile.model.Facility

/**
 * What the pick-up screen shows, from what this screen has loaded: the prescription and the appointment's facility,
 * where its medicines are picked up. Null until both have loaded.
 */
internal fun PharmacyMainFragment.pickupData(): PharmacyPickupUiData? {
    val info = viewModel.medicineInfo.value ?: return null
    val appointment = viewModel.appointmentDetailFlow.value ?: return null
    val facility = Facility(appointment.facilityId.toString(), "", appointment.facilityName, appointment.facilityAddress ?: "")
    return PharmacyPickupUiData(info.id, info.patientName, info.patientPh, totalAmount.toString(), appointment.facilityId,
        appointment.facilityName, info.medicineList, totalAmount.toString(), listOf(facility))
}

/** What the delivery screen shows: the prescription, its patient and its bill. Null until the prescription has loaded. */
internal fun PharmacyMainFragment.deliveryData(): PharmacyDeliveryUiData? {
    val info = viewModel.medicineInfo.value ?: return null
    return PharmacyDeliveryUiData(info.id, info.patientName, info.patientPh, totalAmount.toString(), info.medicineList, totalAmount.toString())
}
