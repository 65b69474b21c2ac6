/*
 * Requests billing for each emitted user's patient and this record; collectLatest cancels
 * unfinished work when a newer user arrives, and a null param requests nothing.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.billing

import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BillingFragment.observeBillingForUser(param: MedicalRecordDetailParam?) {
    commonViewModel.userFlow.collectLatest { user ->
        param?.run {
            billingViewModel.getBilling(user.patientId, registrationId, encounterId)
        }
    }
}
