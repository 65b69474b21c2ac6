/*
 * Collects the user flow and applies a fresh UserTypeUpdate to each emitted user.
 */
package dev.quatavel.heal.features.home

internal suspend inline fun HomeFragment.collectFlows1() {
    commonViewModel.userFlow.collect { UserTypeUpdate(this)(it) }
}
