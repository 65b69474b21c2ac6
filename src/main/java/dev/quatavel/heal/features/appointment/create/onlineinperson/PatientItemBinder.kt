/*
 * Copies a patient's hrn and name into one family-row binding; the position argument is ignored,
 * so each row's text depends only on its item.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FamilyItemBinding
import dev.quatavel.heal.features.appointment.Patient

object PatientItemBinder : Function3<FamilyItemBinding, Patient, Int, Unit> {
    override fun invoke(
        familyItemBinding: FamilyItemBinding,
        item: Patient,
        position: Int
    ) {
        familyItemBinding.tvHrn.setText(item.hrn)
        familyItemBinding.tvName.setText(item.name)
    }
}
