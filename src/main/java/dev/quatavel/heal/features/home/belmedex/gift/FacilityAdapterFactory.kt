/*
 * Builds the bottom sheet list adapter that shows facilities. Row inflation, text binding and the
 * attach, detach and select hooks are shared singletons. Only the click handler is created on each
 * call, because it needs the dialog to dismiss and the fragment to write the chosen facility into.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.quatavel.heal.domain.profile.model.Facility
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

internal class FacilityAdapterFactory(
    val dialog: BottomSheetDialog,
    val fragment: HomePurchaseGiftFragment,
) : () -> CommonBottomSheetAdapter<Facility> {

    override operator fun invoke(): CommonBottomSheetAdapter<Facility> {
        val inflater = FacilityTextInflater
        val binder = FacilityTextBinder
        val attached = FacilityItemAttached
        val detached = FacilityItemDetached
        val onSelect = FacilityItemSelectHandler
        val onClick = FacilityItemClickHandler(dialog, fragment)
        return CommonBottomSheetAdapter(
            inflater,
            binder,
            attached,
            detached,
            onSelect,
            onClick,
        )
    }
}
