package permission

import androidx.fragment.app.Fragment

/**
 * Asks a fragment's user for a set of permissions and answers whether all were granted. Made as a
 * field of the fragment, because it registers its result launcher at once.
 */
class PermissionHelper(fragment: Fragment) {
    private val helper = CvpPermissionHelper(fragment)

    /** Answers true at once when all are already granted, otherwise after the system dialog. */
    fun request(permissions: Array<String>, onResult: (Boolean) -> Unit) =
        helper.requestPermissions(permissions, onResult)
}
