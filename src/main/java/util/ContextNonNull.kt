package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The fragment's scope, which the slide pages hand to the background image loader. */
val Fragment.contextNonNull: LifecycleCoroutineScope
    get() = lifecycleScope
