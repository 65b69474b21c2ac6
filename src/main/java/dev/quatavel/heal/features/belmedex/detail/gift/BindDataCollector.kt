/*
 * Suspends while collecting the shared user flow, passing each value to the handler from
 * bindDataUserAction.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

internal suspend fun PurchaseGiftPackageFragment.bindDataCollector() {

    commonViewModel.value.userFlow.collect(bindDataUserAction())
}
