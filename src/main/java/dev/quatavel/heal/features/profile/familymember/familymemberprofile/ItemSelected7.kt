/*
 * Handles a third-level dropdown pick: shows the text, passes it to selectThirdLevel, and empties
 * only the fourth field, the sole level below.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

internal class ItemSelected7(private val fragment: FamilyMemberProfileFragment) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        FamilyMemberProfileFragment.getBinding(fragment).thirdLevelInput.setText(item)
        fragment.getViewModel().selectThirdLevel(item)
        FamilyMemberProfileFragment.getBinding(fragment).fourthLevelInput.setText("")
    }
}
