/*
 * Returns the activity's ViewModelStore on each invocation, read from the activity rather than
 * cached.
 */
package dev.quatavel.heal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
