package dev.quatavel.heal.features.pharmacy.pickup

import dev.quatavel.heal.domain.pharmacy.model.PharmacyPickupUiData
import dev.quatavel.heal.domain.profile.model.Facility

/**
 * The names under which the pickup screen reads its order data: the prescription id, the patient
 * (title) and phone (date), the pickup facility (subtitle), the bill (amount) and the facilities to
 * pick from.
 */
internal val PharmacyPickupUiData.id: Long get() = pharmacyId
internal val PharmacyPickupUiData.title: String get() = patientName
internal val PharmacyPickupUiData.date: String get() = patientPhoneNumber
internal val PharmacyPickupUiData.subtitle: String get() = facilityName
internal val PharmacyPickupUiData.amount: String get() = pharmacyBill
internal val PharmacyPickupUiData.facilities: List<Facility> get() = facilityList
