package dev.quatavel.heal.features.belmedex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.model.Category2
import app.dashboard.DashboardView

/**
 * Every DashboardView member is forwarded to the injected delegate through Kotlin delegation.
 */
class PackageViewModel(private val belmeDexDelegate: DashboardView) : ViewModel(), DashboardView by belmeDexDelegate {

    /** The categories' load, as the tabs screen collects it. */
    val categoryState get() = getCategoryResults()

    /** Loads the categories, with [all] as the first tab, and the sale packages the tabs filter. */
    fun selectTab(all: String) {
        refresh()
        showError(all)
    }

    fun fragments(): List<Fragment> = getFragments()

    fun categories(): List<Category2> = getSelectedPackages()
}
