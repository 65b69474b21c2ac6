/*
 * Collects the flow while the fragment is at least CREATED, passing each PickerResult.Picked's
 * data to the view model's updateProfilePhoto on the main thread.
 */
package dev.quatavel.heal.features.profile.familymember.familymemberprofile

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import picker.PickerResult

suspend fun FamilyMemberProfileCollect(
    fragment: Fragment,
    flow: Flow<Any?>,
    profileFragment: FamilyMemberProfileFragment
) = fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collect {
        withContext(Dispatchers.Main) {
            // Values of any other type, null included, are skipped, but the log line below still
            // runs for them.
            if (it is PickerResult.Picked) {
                profileFragment.getViewModel().updateProfilePhoto(
                    it.data
                )
            }
        }
        Timber.d("Collected")
    }

}
