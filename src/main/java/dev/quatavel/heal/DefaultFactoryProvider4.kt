/*
 * Returns the activity's default ViewModel factory on every invocation, read from the activity,
 * not cached.
 */
package dev.quatavel.heal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProvider4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
