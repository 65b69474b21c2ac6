/*
 * Unchecks the row's rbFamily radio button, undoing what PatientItemSelector sets when a row is
 * selected.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FamilyItemBinding

object PatientItemDeselector : Function1<FamilyItemBinding, Unit> {
    override fun invoke(
        familyItemBinding: FamilyItemBinding
    ) {
        familyItemBinding.rbFamily.isChecked = false
    }
}
