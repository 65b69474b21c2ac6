/*
 * A mutable holder for medical record filter state; the dates default to empty strings, not null,
 * and the position defaults to -1.
 */
package medicalrecord

data class MedicalRecordFilterUiData(
    var datePosition: Int = -1,
    var fromDate: String? = "",
    var toDate: String? = ""
)
