package dev.quatavel.heal.features.profile.familymember

/**
 * The date-of-birth observer that Next on page one starts (AddFamilyMemberButtonClickListener). The compiled
 * app's body of it is not among these sources, so it holds the dialog and the page and does nothing more.
 */
internal class ObserveDobLambda(
    val fragment: AddFamilyMemberDialogFragment,
    val page: AddFamilyMemberOneFragment,
)
