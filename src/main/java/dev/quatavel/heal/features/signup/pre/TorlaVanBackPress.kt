package dev.quatavel.heal.features.signup.pre

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController

/** Back on the pre-sign-up screen leaves it for the one before, while its view exists. */
fun TorlaVanFragment.onBackPressed() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        findNavController().popBackStack()
    }
}
