/*
 * Requests several runtime permissions through a helper bound to a fragment and reports the
 * outcome through one callback. Each call first installs the caller's callback on the helper, then
 * checks every permission against the fragment's context. If all are granted, the callback runs at
 * once with true and every name. Otherwise the helper's launcher shows the request and the reply
 * is left to the helper.
 */
package dev.quatavel.heal.appbase.permission.suit

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import permission.CvpPermissionHelper

class PermissionHandlerImpl(fragment: Fragment) {

    private val requester = CvpPermissionHelper(fragment)


    fun askMultiplePermissions(
        permission: Array<String>,
        callback: (Boolean, List<String>) -> Unit
    ) {


        // Replaced on every call, so only the latest caller's callback receives results.
        requester.lambadaAllGranted = object : (Boolean, List<String>) -> Unit {

            override fun invoke(allGranted: Boolean, permissions: List<String>) {

                callback.invoke(allGranted, permissions)
            }

        }

        // requireContext throws when the fragment is detached; an empty array passes all() and
        // reports true with an empty list.
        val isAllPermissionGranted = permission.all {
            ContextCompat.checkSelfPermission(requester.fragment.requireContext(), it) ==
                PackageManager.PERMISSION_GRANTED
        }

        when {
            isAllPermissionGranted -> {

                requester.lambadaAllGranted.invoke(true, permission.toList())
            }

            else -> requester.askAppPermissionDialogLauncher.launch(permission)

        }
    }
}
