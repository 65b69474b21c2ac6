/*
 * Checks a facility row's radio button. The argument must be a RadioItemBinding, or the cast
 * throws ClassCastException.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.RadioItemBinding

internal object CheckFacilityAction : (Any) -> Unit {
    override fun invoke(binding: Any) {
        val binding = binding as RadioItemBinding
        binding.rbOption.isChecked = true
    }
}
