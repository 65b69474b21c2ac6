/*
 * A mutable holder for appointment filter choices; positions default to -1 and values default to
 * null until they are set.
 */
package app.ui

data class AppointmentFilterUiData(
    var statusPosition: Int = -1,
    var status: String? = null,
    var datePosition: Int = -1,
    var date: Int? = null,
    var fromDate: String? = null,
    var toDate: String? = null
)
