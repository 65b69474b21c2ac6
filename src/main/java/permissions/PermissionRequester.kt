package permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Owns the multiple-permissions launcher of a fragment. Must be created before the fragment is
 * created (a field initializer), as registerForActivityResult requires.
 */
class PermissionRequester(val fragment: Fragment) {

    /** Gets (all granted, the denied permissions) for the latest request. */
    lateinit var lambadaAllGranted: (Boolean, List<String>) -> Unit

    val askAppPermissionDialogLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            lambadaAllGranted(result.values.all { it }, result.filterValues { !it }.keys.toList())
        }
}
