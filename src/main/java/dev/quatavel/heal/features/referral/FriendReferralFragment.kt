/*
 * Shows the user's referral code as text and as a QR image, and wires the invite, copy and
 * view-referee buttons. On view creation it sets up the action bar, asks the view model for the
 * code, then collects viewModel.state on an IO coroutine and switches to Main for each UI update.
 * A Success result fills the code text, stores the code in referralCode and starts QR generation.
 * An Error result shows its message.
 */
package dev.quatavel.heal.features.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.alert.showError
import app.binding.FragmentFriendReferralBinding
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import app.widget.setBigText
import app.widget.setSmallText
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.helper.QrBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FriendReferralFragment : Hilt_FriendReferralFragment<FragmentFriendReferralBinding>() {

    private val viewModel: FriendReferralViewModel by viewModels()
    /**
     * Holds the code from the latest Success result; it stays empty until the first one arrives.
     */
    private var referralCode: String = ""

    override fun createBinding(inflater: LayoutInflater) =
        FragmentFriendReferralBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding

        // set btn smaller.
        binding.btnInviteFriendNow.setSmallText()

        // set top title.
        binding.includeActionBar.tvTitleEnd.hideGone()
        binding.includeActionBar.tvTitleEnd.setText(R.string.title_rewards)
        binding.includeActionBar.firstView.setTitle(R.string.title_refer_a_friend)
        binding.includeActionBar.firstView.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The request is made before the collector below starts, and its outcome reaches this
        // fragment only through viewModel.state.
        viewModel.getReferralCode()
        binding.btnInviteFriendNow.setOnClickListener { sendInviteFriend() }
        binding.ivCopyReferral.setOnClickListener { sendCopyReferralCode() }
        binding.ibViewReferee.setOnClickListener { navigateToCreateReferralFragment() }

        // Collected off the main thread; every state switches to Main for the UI work.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when it
            // falls below that, so it is tied to the view, not the fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { data ->
                    when (data) {
                        is Resource.Success -> withContext(Dispatchers.Main) {
                            // Reverses the setSmallText applied at setup once a code is available.
                            binding.btnInviteFriendNow.setBigText()
                            binding.tvReferralCode.text = data.value.code
                            referralCode = data.value.code
                            // Launched on the fragment's lifecycleScope rather than the view's, so
                            // this block returns without waiting for the bitmap.
                            lifecycleScope.launch {
                                generateQrCode(binding, data.value.code)
                            }
                            // The view-referee button is visible only when the result's isShowed
                            // flag is true.
                            if (data.value.isShowed) {
                                binding.ibViewReferee.show()
                            } else {
                                binding.ibViewReferee.hideGone()
                            }
                        }

                        is Resource.Error -> withContext(Dispatchers.Main) {
                            showError(data.errorMessage)
                        }

                        is Resource.Loading -> withContext(Dispatchers.Main) {

                        }

                        is Resource.Empty -> withContext(Dispatchers.Main) {

                        }

                        else -> withContext(Dispatchers.Main) {

                        }
                    }
                }
            }
        }
    }

    /**
     * The bitmap is built on the caller's dispatcher, and only setting the image is switched to
     * Main. requireContext throws if the fragment is no longer attached.
     */
    private suspend fun generateQrCode(binding: FragmentFriendReferralBinding, content: String) {
        val config = QrBitmap.Config(
            content,
            context = requireContext()
        )
        val generatedBitmap = QrBitmap.generate(config)

        withContext(Dispatchers.Main) {
            binding.ivQr.setImageBitmap(generatedBitmap)
        }

    }

    companion object {
        const val ZERO = 0
    }
}
