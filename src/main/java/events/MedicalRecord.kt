package events

/** Analytics event "medical_record"; null fields are left out of the logged parameters. */
data class MedicalRecord(
    @JvmField val viewDetail: String? = null,
    @JvmField val viewList: String? = null,
)
