package permission

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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

    private var resultCallback: ((ActivityResult) -> Unit)? = null
    private val resultLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultCallback?.invoke(it) }

    /** Starts [intent] and hands its result to [onResult]. */
    fun launch(intent: Intent, onResult: (ActivityResult) -> Unit) {
        resultCallback = onResult
        resultLauncher.launch(intent)
    }
}
