/*
 * Selecting a city shows its name, passes it to viewModel.getTownship and clears the township
 * field.
 */
package dev.quatavel.heal.features.profile.profileedit

class CitySelectedLambda(private val fragment: ProfileUpdateFragment): (Int, String) -> Unit{
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.city.setText(p2)
        fragment.viewModel.getTownship(p2)
        fragment.binding.township.setText("")
    }
}
