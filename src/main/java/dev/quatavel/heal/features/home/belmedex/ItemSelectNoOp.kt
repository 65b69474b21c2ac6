/*
 * An empty select callback for facility rows, so selection leaves rows unchanged.
 */
package dev.quatavel.heal.features.home.belmedex

import app.binding.BottomSheetListItemBinding

internal val ItemSelectNoOp: (BottomSheetListItemBinding) -> Unit = {}
