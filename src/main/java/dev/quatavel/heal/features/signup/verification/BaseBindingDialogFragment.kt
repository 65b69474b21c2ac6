package dev.quatavel.heal.features.signup.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog destination whose view is the binding that createBinding makes; binding is set in onCreateView. */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater)
        return binding.root
    }
}
