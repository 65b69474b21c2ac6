/*
 * Builds a new CommonBottomSheetAdapter of Patient rows with FamilyItemBinding on each call,
 * combining the stateless PatientItem inflater, binder, selector and deselector with a click
 * handler that writes the chosen patient into the fragment's form.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FamilyItemBinding
import dev.quatavel.heal.features.appointment.Patient
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter

class PatientItemAdapterProvider(
    private val fragment: OnlineAppointmentFragment
) : Function0<CommonBottomSheetAdapter<Patient, FamilyItemBinding>> {
    override fun invoke(): CommonBottomSheetAdapter<Patient, FamilyItemBinding> = CommonBottomSheetAdapter(
        PatientItemInflater,
        PatientItemBinder,
        PatientItemSelector,
        PatientItemDeselector,
        PatientItemClickHandler(fragment)
    )
}
