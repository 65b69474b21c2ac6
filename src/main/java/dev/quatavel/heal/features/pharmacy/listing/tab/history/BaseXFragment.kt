package dev.quatavel.heal.features.pharmacy.listing.tab.history

import androidx.viewbinding.ViewBinding

/** The order history tab's base: its Hilt base, whose binding and load callbacks the tab overrides. */
abstract class BaseXFragment<VB : ViewBinding> : Hilt_PharmacyHistoryFragment<VB>()
