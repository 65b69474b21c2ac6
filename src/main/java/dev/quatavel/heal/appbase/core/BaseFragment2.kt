package dev.quatavel.heal.appbase.core

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import b2.a_2
import permission.CvpPermissionHelper

abstract class BaseFragment2<VB : a_2>: Fragment() {

    var binding: VB? = null
        private set

    /**
     * This must be assigned before requestPermissionForCamera. Otherwise it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var cvpPermissionHelper: CvpPermissionHelper

    final override fun T(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding!!.b()
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    /**
     * This is final, so the binding is always set to null after super.V().
     */
    final override fun V() {
        super.V()
        binding = null
    }

    /**
     * Convenience method for requesting camera permission.
     * @param onResult Callback with `true` if granted, `false` otherwise.
     */
    protected fun requestPermissionForCamera(onResult: (granted: Boolean) -> Unit) {
        cvpPermissionHelper.d(arrayOf(Manifest.permission.CAMERA)) { granted ->
            onResult(granted)
        }
    }

}
