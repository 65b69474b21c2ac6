/*
 * Fragment base that inflates and stores the subclass's view binding in its final onCreateView and
 * offers a camera permission request through a CvpPermissionHelper.
 */
package dev.quatavel.heal.appbase.core

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import permission.CvpPermissionHelper

abstract class BaseFragment2<VB : ViewBinding>: Fragment() {

    lateinit var binding: VB

    /**
     * Never assigned here; a subclass must set it before requestPermissionForCamera runs, or
     * access throws UninitializedPropertyAccessException.
     */
    protected lateinit var cvpPermissionHelper: CvpPermissionHelper

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding.root
    }

    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")


    /**
     * Convenience method for requesting camera permission.
     * @param onResult Callback with `true` if granted, `false` otherwise.
     */
    protected fun requestPermissionForCamera(onResult: (granted: Boolean) -> Unit) {
        // Asks for the single CAMERA permission and passes the helper's granted flag straight to
        // onResult.
        cvpPermissionHelper.requestPermissions(arrayOf(Manifest.permission.CAMERA)) { granted ->
            onResult(granted)
        }
    }

}
