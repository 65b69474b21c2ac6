/*
 * Returns the activity's default ViewModel creation extras each time it is invoked, without
 * caching them.
 */
package dev.quatavel.heal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProvider6(private val activity: ComponentActivity) : () -> CreationExtras {
	override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
