package profilestate

/** The profile edit screen's state. */
sealed class ProfileState {
    /** Before any action has run. */
    class InitialState : ProfileState()
}
