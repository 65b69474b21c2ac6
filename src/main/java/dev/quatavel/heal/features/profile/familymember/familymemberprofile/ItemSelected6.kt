/*
 * Handles a second-level dropdown pick: shows the text, passes it to selectSecondLevel, and
 * empties the third and fourth fields while the first level is kept.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

internal class ItemSelected6(private val fragment: FamilyMemberProfileFragment) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        FamilyMemberProfileFragment.getBinding(fragment).secondLevelInput.setText(item)
        fragment.getViewModel().selectSecondLevel(item)
        FamilyMemberProfileFragment.getBinding(fragment).thirdLevelInput.setText("")
        FamilyMemberProfileFragment.getBinding(fragment).fourthLevelInput.setText("")
    }
}
