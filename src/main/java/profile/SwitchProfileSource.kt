package profile

import delegate.ProfileDelegate

/** The profile delegate as the switch-profile screen uses it: told when the active profile changed. */
interface SwitchProfileSource : ProfileDelegate {
    /** The active profile was switched; the family members are synced again for the new profile. */
    fun onProfileSwitched()
}
