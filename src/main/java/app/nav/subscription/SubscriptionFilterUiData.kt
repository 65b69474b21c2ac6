/*
 * Holds a mutable date filter, defaulting to position -1 and empty date strings.
 */
package app.nav.subscription

data class SubscriptionFilterUiData(
    var datePosition: Int = -1,
    var fromDate: String? = "",
    var toDate: String? = ""
)
