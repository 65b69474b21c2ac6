package dev.quatavel.heal.features.home.switchprofile

import androidx.navigation.NavDirections
import profileswitch.SwitchProfileArgs

/** The switch-profile sheet's action: to the switching screen with the chosen member's id. */
object SwitchProfileBottomSheetFragmentDirections {
    fun actionSwitchProfileBottomSheetFragmentToPrimaryServiceBooking(id: String): NavDirections = SwitchProfileArgs(id)
}
