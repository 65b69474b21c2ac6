package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.RadioItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

/** Fills one facility row of the bottom sheet with the facility's name. */
internal object FacilityItemBinder : (RadioItemBinding, Facility, Int) -> Unit {
    override fun invoke(binding: RadioItemBinding, item: Facility, position: Int) {
        binding.tvLabel.text = item.name
    }
}

/** Marks a facility row as chosen. */
internal object FacilityItemSelector : (RadioItemBinding) -> Unit {
    override fun invoke(binding: RadioItemBinding) {
        binding.rbOption.isChecked = true
    }
}

/** Clears a facility row's mark; the counterpart of FacilityItemSelector. */
internal object FacilityItemDeselector : (RadioItemBinding) -> Unit {
    override fun invoke(binding: RadioItemBinding) {
        binding.rbOption.isChecked = false
    }
}

/** A tapped facility becomes the booking's facility, as FacilitySelectedCallback does it. */
internal class FacilityItemClickHandler(private val fragment: OnlineAppointmentFragment) : (Int, Facility) -> Unit {
    override fun invoke(position: Int, item: Facility) = FacilitySelectedCallback(fragment)(position, item)
}
