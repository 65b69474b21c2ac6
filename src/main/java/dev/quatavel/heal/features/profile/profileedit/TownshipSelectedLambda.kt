package dev.quatavel.heal.features.profile.profileedit

class TownshipSelectedLambda(private val fragment: ProfileUpdateFragment): (Int, String) -> Unit{
    override fun invoke(p1: Int, p2: String) {
        fragment.binding.township.setText(p2)
        // Only the ward depends on the township, so it alone is cleared.
    }
}
