/*
 * Acts as a pass-through screen: once created, it asks the shared view model to load the
 * prerequisite chat for the chat id in its navigation arguments, then watches the resulting flow.
 * A non-null value opens the chat activity and then removes this fragment from the back stack.
 */
package dev.quatavel.heal.features.notification.redirect

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import chat.redirect.NotificationRedirectFragmentArgs
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.FooterLoadingBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.launchCoroutineOnResumed
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra
import dev.quatavel.heal.features.notification.common.NotificationSharedViewModel
import java.util.Objects
import kotlinx.coroutines.delay
import timber.log.Timber

@AndroidEntryPoint
class NotificationRedirectFragment : Hilt_NotificationRedirectFragment<ViewBinding>() {
    private val viewModel: NotificationSharedViewModel by viewModels()
    private val navArgs: NotificationRedirectFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // The inflated root is cast to RelativeLayout, so the layout's root must be one or the
        // cast throws.
        val view = inflater.inflate(R.layout.fragment_notification_redirect, null, false)
        Objects.requireNonNull(view, "rootView")
        return FooterLoadingBinding(view as RelativeLayout, 1)
    }

    init {
        // Both blocks are registered in init but run only once the lifecycle reaches CREATED, when
        // navigation arguments and the view model can be read.
        lifecycleScope.launchWhenCreated {
            viewModel.getPrerequisiteChat(navArgs.chatId)
        }

        lifecycleScope.launchWhenCreated {
            viewModel.prerequisiteChat.collect {
                // Null emissions are skipped, so the screen stays until a chat arrives.
                if (it != null) {
                    val extra = VelnoRexExtra(it.doctorName, it.prerequisiteChatId.toString(), it.activate, null)
                    startActivity(VelnoRexActivity.createIntent(requireContext(), extra))
                    delay(500)
                    findNavController().popBackStack()
                }
            }
        }

        launchCoroutineOnResumed(this, lifecycleScope) {
            Timber.d("chat id %s", navArgs.chatId)
        }

    }
}
