/*
 * Turns connectivity status changes into activity state: Available sets the view model's isEditing
 * flag and closes the logout dialog holder if it is showing, while any other status clears the
 * flag and shows the no-internet dialog.
 */
package dev.quatavel.heal

import dev.quatavel.heal.appbase.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityCollector(
    private val activity: NavHostActivity
) : FlowCollector<ConnectivityObserver.Status> {

    override suspend fun emit(value: ConnectivityObserver.Status) {
        // Every status other than Available takes the else branch.
        when (value) {
            ConnectivityObserver.Status.Available -> {
                activity.navHostViewModel.value.isEditing = true
                activity.logoutDialogHolder?.let {
                    if (it.isShowing) {
                        activity.logoutDialogHolder?.dismiss()
                    }
                }
            }

            else -> {
                activity.navHostViewModel.value.isEditing = false
                activity.showNoInternetDialog()
            }
        }
    }
}
