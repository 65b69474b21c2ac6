/*
 * Hands the shared view model's user flow and a ProfileUserBinder for this fragment to collect.
 */
package dev.quatavel.heal.features.profile

import flowutils.collect

internal class ProfileUserCollector(private val fragment: ProfileFragment) {
    suspend fun collectUser() {
        collect(
            fragment.commonViewModel.value.userFlow,
            ProfileUserBinder(fragment)
        )
    }
}
