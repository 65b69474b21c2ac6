package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions from a fragment or an activity. It registers its launcher when
 * made, so it must be created before the owner is created (a property, or in onAttach).
 */
class CvpPermissionHelper private constructor(
    private val caller: ActivityResultCaller,
    private val context: () -> Context
) {
    constructor(fragment: Fragment) : this(fragment, { fragment.requireContext() })
    constructor(activity: ComponentActivity) : this(activity, { activity })

    /** Gets (all granted, the denied permissions) for the latest multiple-permission request. */
    lateinit var lambadaAllGranted: (Boolean, List<String>) -> Unit

    /** Gets the answer to a single-permission request. */
    lateinit var lambadaGranted: (Boolean) -> Unit

    /** The owning fragment; only a helper made with a fragment has one. */
    val fragment: Fragment
        get() = caller as? Fragment ?: error("CvpPermissionHelper was made for an activity")

    val askAppPermissionDialogLauncher = caller.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results -> PermissionResultCallback(this, 0).onActivityResult(results) }

    /**
     * Calls [onResult] with true at once when every permission is already granted; otherwise asks
     * the user and calls it with true only if all of them were granted.
     */
    fun requestPermissions(permissions: Array<String>, onResult: (Boolean) -> Unit) {
        val ctx = context()
        if (permissions.all { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }) {
            onResult(true)
            return
        }
        lambadaAllGranted = { allGranted, _ -> onResult(allGranted) }
        askAppPermissionDialogLauncher.launch(permissions)
    }

    /** Asks for [permissions] and hands (all granted, the denied ones) to [onResult]. */
    fun launch(permissions: Array<String>, onResult: (Boolean, List<String>) -> Unit) {
        lambadaAllGranted = onResult
        askAppPermissionDialogLauncher.launch(permissions)
    }
}
