/*
 * Selecting a ward only shows its name, and no other field changes.
 */
package dev.quatavel.heal.features.profile.profileedit

class WardSelectedLambda(private val fragment: ProfileUpdateFragment): (Int, String) -> Unit{

    override fun invoke(p1: Int, p2: String) {
        fragment.binding.ward.setText(p2)
    }
}
