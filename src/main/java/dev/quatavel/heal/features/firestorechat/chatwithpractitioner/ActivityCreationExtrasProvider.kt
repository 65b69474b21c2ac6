/*
 * Wraps an activity as a function that returns its default ViewModel creation extras, read anew on
 * each call.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
