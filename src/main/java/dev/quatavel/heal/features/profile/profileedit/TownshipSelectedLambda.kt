package dev.quatavel.heal.features.profile.profileedit

class TownshipSelectedLambda(private val fragment: ProfileUpdateFragment): (Int, String) -> Unit{
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.township.setText(p2)
        // Nothing on the form depends on the township (it has no ward), so nothing is cleared.
    }
}
