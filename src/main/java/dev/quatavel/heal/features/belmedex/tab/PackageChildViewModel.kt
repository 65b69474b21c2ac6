package dev.quatavel.heal.features.belmedex.tab

import androidx.lifecycle.ViewModel
import app.dashboard.DashboardView

/**
 * Every DashboardView member is forwarded to the given belmeDexDelegate.
 */
class PackageChildViewModel(belmeDexDelegate: DashboardView) : ViewModel(), DashboardView by belmeDexDelegate {

    /** The tab's packages: those of its category, or all for category 0. */
    val packages get() = getFilteredPackages()

    fun setCategoryId(categoryId: Long) = selectItem(categoryId)

    /** Drops the tab's list when its view goes. */
    fun clear() = hideLoading()
}
