package dev.quatavel.heal.features.doctor.review

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back from a screen: pops its navigation back stack, or finishes the activity when there is
 * nothing to pop back to.
 */
fun Fragment.popOrFinish() {
    if (!findNavController().popBackStack()) requireActivity().finish()
}
