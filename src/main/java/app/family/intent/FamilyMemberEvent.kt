package app.family.intent

import app.family.model.UploadPhoto

/** What the family member screen asks its view model to do. */
sealed class FamilyMemberEvent {
    /** Upload this photo as the member's profile photo. */
    data class UpdatePhoto(val photo: UploadPhoto) : FamilyMemberEvent()
}
