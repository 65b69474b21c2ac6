/*
 * Serializable lookup keys for one investigation detail; only referredBy is nullable, and it
 * defaults to empty.
 */
package dev.quatavel.heal.domain.medicalrecord.model

import java.io.Serializable

data class InvestigationDetailQuery(
    val facilityId: String,
    val registrationId: String,
    val diagSampleId: String,
    val serviceId: String,
    val oPip: String,
    val departmentId: Int,
    val referredBy: String? = "",
) : Serializable
