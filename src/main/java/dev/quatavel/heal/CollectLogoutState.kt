/*
 * Feeds every uiState emission to a LogoutStateCollector for this activity.
 */
package dev.quatavel.heal

suspend fun NavHostActivity.collectLogoutState() {
    commonViewModel.uiState.collect(LogoutStateCollector(this))
}
