/*
 * Single-method callback for reacting to a family-member dialog being dismissed.
 */
package app.model.family;

public interface FamilyMemberDialogCallback{
    void onDialogDismissed();

}
