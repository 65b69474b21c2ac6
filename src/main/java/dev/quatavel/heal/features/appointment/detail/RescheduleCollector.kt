/*
 * Collects flow values that are pairs of booleans. It switches to the main dispatcher and runs the
 * fragment's reschedule-allowed block only when both flags are true, and the denied block
 * otherwise.
 */
package dev.quatavel.heal.features.appointment.detail

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RescheduleCollector<T>(private val fragment: AppointmentDetailFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only for Pair at run time; elements that are not Boolean fail with
        // ClassCastException when they are read below.
        value as Pair<Boolean, Boolean>

        Timber.d("Can reschedule ?, %b", value.first && value.second)

        Timber.d(
            "reschedule first %b , second %b",
            value.first,
            value.second
        )
        if (value.first && value.second) {
            withContext(Dispatchers.Main, rescheduleAllowedBlock(fragment))
        } else {
            withContext(Dispatchers.Main, rescheduleDeniedBlock(fragment))
        }
    }
}
