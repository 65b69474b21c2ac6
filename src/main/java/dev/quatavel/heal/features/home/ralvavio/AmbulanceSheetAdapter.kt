package dev.quatavel.heal.features.home.ralvavio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

/**
 * The sheet adapter under the names the ambulance sheet gives its callbacks: the row's binding, how a row shows its
 * item, the chosen and unchosen row states, and what the chosen item shows beside the list.
 */
internal fun <Item, VB : ViewBinding> CommonBottomSheetAdapter(
    inflateFunc: (LayoutInflater, ViewGroup, Boolean) -> VB,
    onBind: VB.(Item, Int) -> Unit,
    onSelected: (VB) -> Unit,
    onUnSelected: (VB) -> Unit,
    onSecondCardBind: (Int, Item) -> Unit,
) = CommonBottomSheetAdapter<Item, VB>(inflateFunc, { binding, item, position -> binding.onBind(item, position) },
    onSelected, onUnSelected, onSecondCardBind)
