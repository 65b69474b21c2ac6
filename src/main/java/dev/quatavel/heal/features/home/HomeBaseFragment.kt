package dev.quatavel.heal.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.result2.Resource
import dev.quatavel.heal.appbase.biometric.utils.render
import dev.quatavel.heal.helper.render as renderResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.state.UiState
import kotlin.coroutines.CoroutineContext

/**
 * The home screen's base, under its Hilt base Hilt_HomeFragment: the binding is made in
 * onCreateView by createBinding; once the view exists the hooks run in this order: onBindingAttached, onBindingReady, the binding's
 * onBindingReady, then collectFlows.
 */
abstract class HomeBaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun createBinding(inflater: LayoutInflater): VB

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onBindingAttached()
        onBindingReady()
        binding.onBindingReady()
        binding.collectFlows()
    }

    open fun VB.onBindingAttached() {}

    open fun onBindingReady() {}

    open fun VB.onBindingReady() {}

    open fun VB.collectFlows() {}

    /** Collects flow on context while the view is started, handing each value to action on the main thread. */
    fun <T> collectOnUIBy(flow: Flow<T>, context: CoroutineContext, action: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch(context) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { withContext(Dispatchers.Main) { action(it) } }
            }
        }
    }

    /** Hands each state of this flow to callback on the main thread while the view is started. */
    fun <T> Flow<Resource<T>>.renderWith(callback: Resource.Callback<in T>, context: CoroutineContext) =
        collectOnUIBy(this, context) { renderResource(it, callback) }

    /** Hands each UI state of this flow to observer while the view is started. */
    fun <T> Flow<UiState<T>>.render(observer: UiState.StateObserver<T>) =
        collectOnUIBy(this, Dispatchers.Main) { it.render(observer) }
}
