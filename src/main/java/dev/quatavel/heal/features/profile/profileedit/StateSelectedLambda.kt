package dev.quatavel.heal.features.profile.profileedit

// Selecting a state reloads its cities and clears the dependent address fields.
class StateSelectedLambda(private val fragment: ProfileUpdateFragment): (Int, String) -> Unit{
    /**
     * The index p1 is ignored; only the state name p2 drives the lookup.
     */
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.state.setText(p2)
        fragment.viewModel.getCity(p2)
        fragment.binding.city.setText("")
        fragment.binding.township.setText("")
    }
}
