/*
 * Exposes the inflate function of BottomSheetListItemBinding as a value, so the facility sheet
 * adapter can inflate its rows.
 */
package dev.quatavel.heal.features.home.belmedex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BottomSheetListItemBinding

internal val FacilityBottomSheetInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetListItemBinding =
    BottomSheetListItemBinding::inflate
