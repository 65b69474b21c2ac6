package dev.quatavel.heal.appbase

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.result2.Resource
import dev.quatavel.heal.helper.render
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each state of flow to callback while the fragment's view is started. */
fun <T> Fragment.renderWith(flow: Flow<Resource<T>>, callback: Resource.Callback<in T>) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { render(it, callback) }
        }
    }
}
