/*
 * Shows a fourth-level pick in its field; as the last level, nothing is cleared and no view model
 * call is made.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

internal class ItemSelected8(private val fragment: FamilyMemberProfileFragment) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        FamilyMemberProfileFragment.getBinding(fragment).fourthLevelInput.setText(item)
    }
}
