package dev.quatavel.heal.appbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * binding is set in onCreateView from getViewBinding. Once the view exists, setupViews,
 * observeViewModel and clearBinding run in that order (the subclasses set their click listeners in
 * clearBinding).
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun setupViews(binding: VB)

    abstract fun observeViewModel(binding: VB)

    abstract fun clearBinding(binding: VB)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding)
        observeViewModel(binding)
        clearBinding(binding)
    }

    /** Goes back one screen in the navigation graph. */
    fun navigateBack() {
        findNavController().navigateUp()
    }
}
