package profilestate

import app.family.model.UploadPhoto

/** The profile edit screen's state. */
sealed class ProfileState {
    /** Before any action has run. */
    class InitialState : ProfileState()

    /** A photo was picked and waits to be uploaded with the next save. */
    data class Uploaded(val uploadPhoto: UploadPhoto) : ProfileState()
}
