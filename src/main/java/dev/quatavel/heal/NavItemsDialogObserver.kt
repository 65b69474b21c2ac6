/*
 * Logs each list emitted by the common view model's navItems flow and shows a fresh dialog built
 * from its strings; run stays suspended while collection continues.
 */
package dev.quatavel.heal

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import settings.AppSettingsNavigator

class NavItemsDialogObserver(var context: NavHostActivity) {

    suspend fun run() {
        context.commonViewModel.navItems.collect(object : FlowCollector<List<String>> {
            override suspend fun emit(value: List<String>) {

                Timber.d(value.toString())
                AppSettingsNavigator.createDialog(context, value.toTypedArray()).show()
            }
        }
        )
    }

}
