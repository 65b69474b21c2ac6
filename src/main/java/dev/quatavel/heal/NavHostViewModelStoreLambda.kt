/*
 * Returns the activity's ViewModelStore on each call, so view models obtained through it are
 * scoped to that activity.
 */
package dev.quatavel.heal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NavHostViewModelStoreLambda(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
