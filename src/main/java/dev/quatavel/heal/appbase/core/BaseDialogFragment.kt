/*
 * Dialog fragment base whose final onCreateView inflates the subclass's binding, stores it, and
 * returns its root as the dialog's content.
 */
package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * binding is set in onCreateView; reading it earlier throws.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        return binding.root
    }

    /**
     * The default hands off to inflateBinding, which throws IllegalStateException naming the
     * class, so a subclass must override one of the two.
     */
    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

}
