/*
 * Passes the photo from each Picked upload event to profileFragment.viewModel.updateProfilePhoto
 * on the main thread, and ignores every other event type.
 */
package dev.quatavel.heal.features.profile.profileedit

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import pl.UploadEvent

class UploadEventCollector(private val fragment: Fragment,
                           private val flow: Flow<UploadEvent>,
                           private val profileFragment: ProfileUpdateFragment){
    suspend fun collect(){
        // repeatOnLifecycle restarts collection each time the lifecycle reaches CREATED and
        // cancels it below that state, so collect stays suspended until the lifecycle is
        // destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED){
            flow.collect{ event ->
                withContext(Dispatchers.Main){
                    when(event){
                        is UploadEvent.Picked -> {profileFragment.viewModel.updateProfilePhoto(event.photo)}
                        else -> {}
                    }
                }
                // Logs after every event, including the ones that are ignored.
                Timber.d("Collected")
            }
        }
    }
}
