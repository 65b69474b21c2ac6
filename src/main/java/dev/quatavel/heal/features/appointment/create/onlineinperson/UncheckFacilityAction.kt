/*
 * Unchecks a facility row's radio button. The argument must be a RadioItemBinding, or the cast
 * throws.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.RadioItemBinding

internal object UncheckFacilityAction : (Any) -> Unit {
    override fun invoke(binding: Any) {
        (binding as RadioItemBinding).rbOption.isChecked = false
    }
}
