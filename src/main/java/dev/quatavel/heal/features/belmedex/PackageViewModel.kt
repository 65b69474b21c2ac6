package dev.quatavel.heal.features.belmedex

import androidx.lifecycle.ViewModel
import app.dashboard.DashboardView

/**
 * Every DashboardView member is forwarded to the injected delegate through Kotlin delegation.
 */
class PackageViewModel(private val belmeDexDelegate: DashboardView) : ViewModel(), DashboardView by belmeDexDelegate
