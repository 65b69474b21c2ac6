package dev.quatavel.heal.features.appointment.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding

/**
 * The sheet adapter for plain text rows (bottom_sheet_list_item) under the names the coupon detail's
 * facility sheet gives its callbacks: how a row is inflated and shown, and a tap on a row. The text
 * and right-icon callbacks have no view in these rows.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <Item> CommonBottomSheetAdapter(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BottomSheetListItemBinding,
    onBindData: BottomSheetListItemBinding.(Item, Int) -> Unit,
    onTextChange: (Item) -> Unit,
    onItemClick: (Item) -> Unit,
    onRightIconClick: (Item, Int) -> Unit,
) = CommonBottomSheetAdapter<Item, BottomSheetListItemBinding>(
    bindingInflater,
    { binding, item, position -> binding.onBindData(item, position) },
    {},
    {},
    { _, _ -> },
    { _, item -> onItemClick(item) },
)
