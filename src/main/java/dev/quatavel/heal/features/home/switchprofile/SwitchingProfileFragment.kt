/*
 * Shows the family member a profile switch is heading to, then asks the view model to make that
 * member active and reacts to the result. The member id from the navigation arguments goes to the
 * view model in onViewBound. The member then returns through the familyMember flow, which fills
 * the avatar and name. After a two-second pause, the member is passed to setActiveMemberBy. A
 * second collector watches switchProfile: success shows a snackbar and leaves the screen, an error
 * is shown through AppSettingsNavigator, and any other state does nothing.
 */
package dev.quatavel.heal.features.home.switchprofile

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.AvatarTextBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.CoroutinesBaseFragment
import dev.quatavel.heal.appbase.extensions.loadThumbnailFromUrl
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AppSettingsNavigator
import profileswitch.SwitchingProfileArgs
import app.result2.Resource

@AndroidEntryPoint
class SwitchingProfileFragment : Hilt_SwitchingProfileFragment<AvatarTextBinding>() {
    private val navArgs: SwitchingProfileArgs by navArgs()

    private val viewModel: SwitchProfileViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater): AvatarTextBinding {
        val root = inflater.inflate(R.layout.fragment_switching_profile, null, false)

        // Every required view must be present; otherwise the first missing one is reported
        var id = R.id.iv_profile
        // id is reassigned before each lookup, so when a lookup comes back null the exception
        // names that exact view.
        val avatar: ShapeableImageView? = root.findViewById(id)
        if (avatar != null) {
            id = R.id.layout_switch
            val layoutSwitch: ConstraintLayout? = root.findViewById(id)
            if (layoutSwitch != null) {
                id = R.id.tv_name
                val tvName: TextView? = root.findViewById(id)
                if (tvName != null) {
                    id = R.id.tv_switch_to
                    val tvSwitchTo: TextView? = root.findViewById(id)
                    if (tvSwitchTo != null) {
                        // Only root, avatar and tvName reach the binding; the other two lookups
                        // just check that those views exist.
                        return AvatarTextBinding(root as ConstraintLayout, avatar, tvName)
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable package:type/name form for the
        // message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewBound() {
        // The loaded member does not come back here; it arrives through familyMember, which
        // collectFlows observes.
        viewModel.getFamilyMemberById(navArgs.memberId)
    }

    override fun collectFlows(binding: AvatarTextBinding) {
        // Collection runs on the IO dispatcher, and UI work switches to Main; repeatOnLifecycle
        // restarts collection when the view lifecycle reaches CREATED again and stops it when the
        // lifecycle falls below that state.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.familyMember.collect {
                    withContext(Dispatchers.Main) {
                        // Null emissions, such as before the member has loaded, leave the views
                        // untouched.
                        if (it != null) {
                            binding.avatar.loadThumbnailFromUrl(it.profileUrl)
                            // For example, titleName "Dr" and name "Aye" give "Dr Aye"; an empty
                            // title gives "Aye" with no leading space.
                            val title = if (it.titleName.isNotEmpty()) "${it.titleName} " else ""
                            this@SwitchingProfileFragment.binding.label.text = "$title${it.name}"
                            // This uses the fragment's scope, not the view's, so the delayed
                            // switch can outlive the view; each non-null emission schedules its
                            // own switch.
                            lifecycleScope.launch {
                                delay(2000)
                                Timber.tag("switch_profile")
                                Timber.d("Switching on UI: %s", it.name)

                                viewModel.setActiveMemberBy(it)
                            }
                        }
                    }
                    Timber.d("Collected")
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The value of a Success is the text named in the snackbar; null and any other
                // state fall through to the empty branch.
                viewModel.switchProfile.collect { switchState: Resource<String>? ->
                    when (switchState) {
                        is Resource.Success -> withContext(Dispatchers.Main) {
                            val snackbar = Snackbar.make(
                                binding.root,
                                "Successfully switched to ${switchState.value}",
                                Snackbar.LENGTH_LONG,
                            )
                            snackbar.show()
                            findNavController().popBackStack()
                            snackbar.show()
                        }
                        is Resource.Error -> withContext(Dispatchers.Main) {
                            AppSettingsNavigator.showError(this@SwitchingProfileFragment, switchState.errorMessage)
                        }
                        else -> withContext(Dispatchers.Main) {}
                    }
                }
            }
        }
    }
}
