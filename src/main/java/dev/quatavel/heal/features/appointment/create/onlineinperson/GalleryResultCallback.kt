/*
 * Passes the gallery picker's returned Intent to the fragment's handlePathOz once the pick
 * succeeds.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class GalleryResultCallback(
    private val fragment: OnlineAppointmentFragment
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A cancelled pick passes nothing to handlePathOz.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The whole result Intent is wrapped as a one-element list; no uris are read out of it
            // here.
            val uriList = listOf(intent)
            fragment.handlePathOz.handleUris(uriList)
        }
    }
}
