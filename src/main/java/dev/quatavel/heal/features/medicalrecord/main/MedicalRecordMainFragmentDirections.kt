package dev.quatavel.heal.features.medicalrecord.main

import app.nav.medicalrecord.MedicalRecordMainToDetailDirections
import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam

/**
 * Actions of the records home: a visit row opens that visit's detail.
 */
class MedicalRecordMainFragmentDirections private constructor() {
    companion object {
        fun actionMedicalRecordMainToDetail(params: MedicalRecordDetailParam) =
            MedicalRecordMainToDetailDirections(params)
    }
}
