/*
 * Fragment base that holds the subclass's binding in a private nullable field, which the final
 * onCreateView fills and subclasses reach through binder.
 */
package dev.quatavel.heal.appbase.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class TabBaseFragment<VB: ViewBinding>: Fragment() {

    private var binding: VB? = null
    /**
     * requireNotNull throws IllegalArgumentException when binder is read before onCreateView has
     * set binding.
     */
    protected val binder: VB get() = requireNotNull(binding)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater)
        return binding!!.root
    }

    /**
     * Create ViewBinding instance
     * */
    open fun createBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    /**
     * Throws unless a subclass overrides this or createBinding.
     */
    open fun inflateBinding(inflater: LayoutInflater): VB =
        throw IllegalStateException("${javaClass.simpleName} supplies no binding")

}
