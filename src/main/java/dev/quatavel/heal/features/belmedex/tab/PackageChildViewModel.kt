package dev.quatavel.heal.features.belmedex.tab

import androidx.lifecycle.ViewModel
import app.dashboard.DashboardView

/**
 * Every DashboardView member is forwarded to the given belmeDexDelegate.
 */
class PackageChildViewModel(belmeDexDelegate: DashboardView) : ViewModel(), DashboardView by belmeDexDelegate
