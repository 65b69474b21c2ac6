package ui.mypackage

/** The date filter of the my-packages search: the chosen option's position and its range. */
class PackageFilterData(
    var datePosition: Int = -1,
    var fromDate: String? = null,
    var toDate: String? = null
)
