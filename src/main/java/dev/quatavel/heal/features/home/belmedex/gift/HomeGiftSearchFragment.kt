/*
 * Lets the user type a phone number, checks its length and asks PackageGiftViewModel to find the
 * matching gift receiver. Two flows are rendered in collectFlows. The recent-receivers flow fills
 * a list whose item taps open the receiver screen. The single-receiver flow drives the progress
 * bar, error dialogs and navigation to that same screen. Both routes pass the incoming
 * navArgs.uiData together with the chosen GiftReceiver.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AccountDialogBinding
import app.binding.FragmentPackageGiftBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.appbase.renderWith
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import app.nav.gift.GiftReceiverAdapter
import app.nav.home2.HomeGiftSearchFragmentArgs
import giftsearch.HomeGiftSearchFragmentDirections
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show

@AndroidEntryPoint
class HomeGiftSearchFragment :
    Hilt_HomeGiftSearchFragment<FragmentPackageGiftBinding>() {

    private val viewModel: PackageGiftViewModel by viewModels()
    private val navArgs: HomeGiftSearchFragmentArgs by navArgs()

    /**
     * Built lazily and kept for the fragment's lifetime, so it outlives each view; a tapped row
     * navigates exactly as a successful search does.
     */
    private val mAdapter: GiftReceiverAdapter by lazy {
        GiftReceiverAdapter {
            findNavController().navigate(
                HomeGiftSearchFragmentDirections.actionGiftSearchToGiftReceiver(
                    navArgs.uiData,
                    it
                )
            )
        }
    }

    companion object {

        /** The next button: looks up the receiver by the typed phone number. */
        @JvmStatic
        fun handleClick(binding: FragmentPackageGiftBinding, fragment: HomeGiftSearchFragment) =
            binding.searchGiftReceiver(fragment)
        /**
         * Accepts trimmed lengths 8 to 11: "1234567" (7) is rejected and "12345678901" (11)
         * passes. The empty check reads the untrimmed text, so spaces-only input skips it and gets
         * the range message instead.
         */
        private fun FragmentPackageGiftBinding.searchGiftReceiver(fragment: HomeGiftSearchFragment) {
            val phone = edPhone.text.toString().trim()
            val validPhone = phone.length >= 8 && phone.length < 12
            when {
                edPhone.text.isEmpty() -> fragment.showErrorMessage("Phone Number is empty!")
                !validPhone -> fragment.showErrorMessage("Phone number must be within range [8-11]")

                else -> fragment.viewModel
                    .findGiftReceiver(edPhone.text.toString().trim())
            }
        }

        /**
         * The dialog cannot be cancelled by back or outside taps; only the action button dismisses
         * it. The window background is set before show so the rounded drawable replaces the
         * default frame.
         */
        private fun HomeGiftSearchFragment.showNotRegisteredDialog() {
            val dialogView = AccountDialogBinding.inflateInvalidReferralCode(layoutInflater)
            val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                .setView(dialogView.root)
                .setCancelable(false)
            val dialog = builder.create()

            val window: Window? = dialog.window
            window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)


            dialogView.messageText.text = getString(R.string.lbl_not_registered_phone_number)
            dialogView.actionButton.text = getString(R.string.lbl_ok)

            with(dialogView) {
                actionButton.setOnClickListener { dialog.dismiss() }
            }

            dialog.show()
        }
    }

    /**
     * Drives the recent list: onComplete shows the spinner and hides the content, and onCancel
     * hides both.
     */
    private val giftListListener = object : Resource.Callback<List<GiftReceiver>?>() {
        override fun onSuccess(data: List<GiftReceiver>?) {
            val giftList = data
            binding.apply {
                pbLoading.hideGone()
                groupContent.show()

            }

            // A null payload leaves the previously shown list in place. A copy is submitted so
            // later changes to the source list do not alter what the adapter diffs against.
            giftList?.let { data ->
                mAdapter.submitList(data.toList())
            }
        }

        override fun onCancel() {
            binding.apply {
                pbLoading.hideGone()
                groupContent.hideGone()
            }
        }

        override fun onComplete() {
            binding.apply {
                pbLoading.show()
                groupContent.hideGone()
            }
        }
    }

    /**
     * Handles the single receiver lookup; it only toggles the progress bar and never touches
     * groupContent.
     */
    private val errorListener = object : Resource.Callback<GiftReceiver?>() {

        override fun onCancel() {
            binding.apply {
                pbLoading.hideGone()

            }
        }

        override fun onComplete() {
            binding.apply {
                pbLoading.show()

            }
        }


        // A message of exactly "404", or one containing the server's not-registered text, opens
        // the not-registered dialog. Any other message is shown verbatim in a plain alert.
        override fun onError(message: String) {

            binding.pbLoading.hideGone()
            // An unknown phone number comes back either as a 404 or as this server message
            if (message == "404"
                || message.contains("This phone number has not registered with the HEAL app. Please check phone number again.")
            ) {
                showNotRegisteredDialog()
            } else {
                showErrorMessage(message)
            }
        }

        // A null receiver only hides the spinner, leaving the user on this screen.
        override fun onSuccess(data: GiftReceiver?) {
            binding.pbLoading.hideGone()
            data?.let {
                findNavController().navigate(
                    HomeGiftSearchFragmentDirections.actionGiftSearchToGiftReceiver(
                        navArgs.uiData,
                        data
                    )
                )
            }

        }
    }

    override fun setClickListeners(binding: FragmentPackageGiftBinding) = binding.run {

        backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        historyButton.setOnClickListener {
            findNavController()
                .navigate(HomeGiftSearchFragmentDirections.actionGiftSearchToGiftStatus())
        }

        // Runs the same validation and lookup as handleClick.
        nextButton.setOnClickListener {
            searchGiftReceiver(this@HomeGiftSearchFragment)
        }


    }

    /**
     * Content stays hidden until the recent list first succeeds.
     */
    override fun setupBinding(binding: FragmentPackageGiftBinding) = binding.run {
        groupContent.hideGone()
        recentList.layoutManager = LinearLayoutManager(requireContext())
        recentList.adapter = mAdapter
    }

    override fun onDestroyView() {
        // Detaching the adapter before super releases the RecyclerView, which the longer-lived
        // adapter would otherwise keep referenced.
        binding.recentList.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPackageGiftBinding =
        FragmentPackageGiftBinding.inflate(inflater)

    private fun showErrorMessage(message: String) {
        val yesBtn = getString(R.string.lbl_ok)

        requireContext().showAlertDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            addPositiveButton(yesBtn) { _, dialog -> dialog.dismiss() }

        }
    }

    override fun collectFlows(binding: FragmentPackageGiftBinding) {

        // Each flow gets its own listener so list loading and lookup results update the UI
        // independently.
        renderWith(viewModel.recentReceiversFlow, giftListListener)

        renderWith(viewModel.receiverFlow, errorListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window: Window = requireActivity().window
        // This flag is needed for statusBarColor to take effect. Light status bars are turned off
        // so the icons draw light over colorJoinBtn. The change is made on the activity window, so
        // it stays after this fragment is left.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(requireContext(),
            R.color.colorJoinBtn)

        val windowInsetController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetController.isAppearanceLightStatusBars = false
    }
}
