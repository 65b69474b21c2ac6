/*
 * Checks the row's rbFamily radio button, marking that row as the selected patient;
 * PatientItemDeselector clears it.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FamilyItemBinding

object PatientItemSelector : Function1<FamilyItemBinding, Unit> {
    override fun invoke(
        familyItemBinding: FamilyItemBinding
    ) {
        familyItemBinding.rbFamily.isChecked = true
    }
}
