package dev.quatavel.heal.features.signup.pre

import androidx.fragment.app.Fragment
import androidx.lifecycle.repeatOnLifecycle
import app.binding.TorlaVanBinding
import kotlinx.coroutines.flow.StateFlow

internal suspend fun <T> observeRenderFlow(
    f: Fragment,
    s: StateFlow<T>,
    c: TorlaVanFragment,
    b: TorlaVanBinding
) {
    // Collection runs while f's view is at least CREATED and is cancelled once the view is destroyed.
    f.viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.CREATED) {
        s.collect(
            StateFlowCollector(c, b)
        )
    }
}
