/*
 * Mutable appointment filter state; position starts at -1, other fields null.
 */
package app.nav.gift

data class AppointmentFilterUiData(
    var datePosition: Int = -1,
    var date: Int? = null,
    var fromDate: String? = null,
    var toDate: String? = null)
