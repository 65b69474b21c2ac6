/*
 * Holds seven identifiers and labels for one investigation in an immutable value that implements
 * Serializable.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.investigation

import java.io.Serializable

data class InvestigationDetailUiData(
    val facilityId: String,
    val registrationId: String,
    val diagSampleId: String,
    val serviceId: String,
    val oPip: String,
    val doctorName: String,
    val departmentId: Int
) : Serializable
