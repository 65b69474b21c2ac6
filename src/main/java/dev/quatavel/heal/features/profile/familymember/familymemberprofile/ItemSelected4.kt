/*
 * Handles a dropdown pick by showing the chosen text in the dropdown field; the index is ignored.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

internal class ItemSelected4(private val fragment: FamilyMemberProfileFragment) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, item: String) {
        FamilyMemberProfileFragment.getBinding(fragment).dropdownInput.setText(item)
    }
}
