package dev.quatavel.heal.appbase.extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.result2.Resource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dev.quatavel.heal.helper.render
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dev.quatavel.heal.appbase.renderWith as renderResources

/** Hands each state of flow to callback while the fragment's view is started. */
fun <T> Fragment.renderWith(flow: Flow<Resource<T>>, callback: Resource.Callback<in T>) =
    renderResources(flow, callback)

/** Shows a short message at the bottom of this view's screen. */
fun View.showMessage(messageRes: Int) {
    Snackbar.make(this, messageRes, Snackbar.LENGTH_SHORT).show()
}

/** Hands each state of this flow to callback while fragment's view is started. */
fun Flow<Resource<*>>.renderWith(fragment: Fragment, callback: Resource.Callback<*>) =
    collectOnUIBy(fragment) { render(it, callback) }

/** Hands each value of this flow to action on the main thread while fragment's view is started. */
fun <T> Flow<T>.collectOnUIBy(fragment: Fragment, action: suspend (T) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
    }
}
