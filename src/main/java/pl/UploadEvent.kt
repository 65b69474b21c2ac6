package pl

import app.family.model.UploadPhoto

/** What happened to the photo picked on the edit-profile screen. */
sealed class UploadEvent {
    /** A photo was picked and is to be uploaded. */
    data class Picked(val photo: UploadPhoto) : UploadEvent()
}
