package state

/** The outcome of saving the edit-profile form. */
sealed class UpdateState {
    /** The profile was changed and stored. */
    object Updated : UpdateState()
}
