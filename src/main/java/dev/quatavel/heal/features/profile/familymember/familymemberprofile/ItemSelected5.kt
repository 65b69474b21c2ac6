/*
 * Handles a first-level dropdown pick: shows the text, tells the view model, then empties the
 * second, third and fourth level fields.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

internal class ItemSelected5(private val fragment: FamilyMemberProfileFragment) : (Int, String) -> Unit {
    /**
     * The index argument is unused; the view model receives only the item text.
     */
    override fun invoke(index: Int, item: String) {
        FamilyMemberProfileFragment.getBinding(fragment).firstLevelInput.setText(item)
        fragment.getViewModel().selectFirstLevel(item)
        // A new choice here clears every level below it
        FamilyMemberProfileFragment.getBinding(fragment).secondLevelInput.setText("")
        FamilyMemberProfileFragment.getBinding(fragment).thirdLevelInput.setText("")
        FamilyMemberProfileFragment.getBinding(fragment).fourthLevelInput.setText("")
    }
}
