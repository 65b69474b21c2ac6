/*
 * Collects the user flow and, for each emitted user, requests that user's upcoming appointment and
 * binds it into the home layout. The call suspends for as long as the flow keeps emitting.
 */
package dev.quatavel.heal.features.home

import app.binding.HomeBinding
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun HomeFragment.getUpcomingAppointmentFlow(
    scope: CoroutineScope,
    binding: HomeBinding,
) {
    getCommonViewModel().userFlow.collect { user ->
        upcomingAppointmentForUser(
            user,
            binding,
            scope
        )
    }
}
