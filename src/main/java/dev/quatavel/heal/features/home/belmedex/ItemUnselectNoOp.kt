/*
 * An empty unselect callback for facility rows, so deselection leaves rows unchanged.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.BottomSheetListItemBinding

internal val ItemUnselectNoOp: (BottomSheetListItemBinding) -> Unit = {}
