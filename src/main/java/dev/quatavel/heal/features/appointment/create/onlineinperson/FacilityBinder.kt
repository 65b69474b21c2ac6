/*
 * Fills a facility row by writing the Facility's name into its label. The binding must be a
 * RadioItemBinding and the data a non-null Facility, or the casts throw.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.RadioItemBinding
import dev.quatavel.heal.domain.profile.model.Facility

internal object FacilityBinder : (Any, Any?, Int) -> Unit {
    override fun invoke(binding: Any, data: Any?, position: Int) {
        val binding = binding as RadioItemBinding
        val item = data as Facility
        binding.tvLabel.text = item.name
    }
}
