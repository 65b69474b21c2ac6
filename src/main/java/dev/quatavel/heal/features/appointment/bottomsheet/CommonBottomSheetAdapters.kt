package dev.quatavel.heal.features.appointment.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The sheet adapter under the names the user sheet gives its callbacks: the row's binding, how an
 * item is shown, the selected and unselected row states, and the selection callback.
 */
internal fun <Item, VB : ViewBinding> commonBottomSheetAdapter(
    createBinding: (LayoutInflater, ViewGroup, Boolean) -> VB,
    bind: (VB, Item, Int) -> Unit,
    bindSelectionObserver: (VB) -> Unit,
    bindSelectionClearObserver: (VB) -> Unit,
    getItemId: (Int, Item) -> Unit,
) = CommonBottomSheetAdapter<Item, VB>(createBinding, bind, bindSelectionObserver, bindSelectionClearObserver, getItemId)
