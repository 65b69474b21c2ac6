/*
 * Lets the user look up a gift receiver by phone number and shows a list of recent receivers. Both
 * data streams come from PackageGiftViewModel as Resource values. They are collected on the IO
 * dispatcher and passed to render on the main thread, which routes each state to one of two
 * Resource.Callback observers that update the views. Choosing a receiver, either by tapping a
 * recent entry or through a successful search, navigates onward with navArgs.uiData and that
 * GiftReceiver. The adapter is held by the fragment, so the RecyclerView must detach from it
 * whenever the view is destroyed.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AccountDialogBinding
import app.binding.FragmentPackageGiftBinding
import app.nav.gift.GiftReceiverAdapter
import app.nav.gift.PackageGiftClickListener
import app.nav.gift.PackageGiftFragmentArgs
import app.nav.gift.PackageGiftToGiftReceiverAction
import app.result2.Resource
import dev.quatavel.heal.helper.render
import app.ui2.hideGone
import app.ui2.show
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addPositiveButton
import dev.quatavel.heal.appbase.extensions.showAlertDialog
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PackageGiftFragment: Hilt_PackageGiftFragment<FragmentPackageGiftBinding>() {

    private val viewModel by viewModels<PackageGiftViewModel>()
    private val navArgs: PackageGiftFragmentArgs by navArgs()

    /**
     * Created once per fragment instance, so it outlives each view and is attached again in
     * setupRecyclerView. A tapped row goes to the same destination as a successful search in
     * receiverObserver.onSuccess.
     */
    private val mAdapter by lazy {
        GiftReceiverAdapter {
            findNavController().navigate(PackageGiftToGiftReceiverAction(navArgs.uiData, it))
        }
    }

    override fun onSetupBinding(binding: FragmentPackageGiftBinding) {
        binding.setupListeners()
    }

    override fun onInitBinding(binding: FragmentPackageGiftBinding) {
        binding.setupRecyclerView()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPackageGiftBinding {
        return FragmentPackageGiftBinding.inflate(inflater)
    }

    override fun collectFlows(binding: FragmentPackageGiftBinding) {
        // Made here, on the main thread: two IO collectors creating it at once would each make one.
        val viewModel = viewModel
        // repeatOnLifecycle starts collecting each time the view reaches RESUMED and cancels when
        // it drops below that, so nothing is rendered while paused. Switching to Main is required
        // because the observers touch views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.recentReceiversFlow.collect {
                    withContext(Dispatchers.Main) {
                        render(it, receiverListObserver)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.receiverFlow.collect {
                    withContext(Dispatchers.Main) {
                        render(it, receiverObserver)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These changes apply to the host activity's window and are not undone here, so they
        // remain after this fragment is left.
        requireActivity().window.apply {
            // Let the window draw the system bar backgrounds
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Set the status bar color
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorJoinBtn)

            // Keep light status bar icons on the colored bar
            WindowInsetsControllerCompat(this, decorView)
                .isAppearanceLightStatusBars = false
        }
    }

    private fun FragmentPackageGiftBinding.setupListeners() {
        historyButton.setOnClickListener {
            PackageGiftClickListener(this@PackageGiftFragment, 1).onClick(it)
        }

        backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // The text is validated on every tap, and only valid input reaches the view model.
        nextButton.setOnClickListener {
            searchGiftReceiver(this)
        }
    }

    private fun FragmentPackageGiftBinding.setupRecyclerView() {
        // Content stays hidden until receiverListObserver.onSuccess shows it.
        groupContent.hideGone()
        recentList.layoutManager = LinearLayoutManager(requireContext())
        recentList.adapter = mAdapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view. Clearing it here lets the old RecyclerView release it
        // before the base class tears the view down.
        binding.recentList.adapter = null
        super.onDestroyView()
    }

    fun searchGiftReceiver(binding: FragmentPackageGiftBinding) {
        val error = when {
            // The empty check uses the untrimmed text, but the range check trims first. "   "
            // passes the first check, trims to length 0 and gets the range message. " 0912345678 "
            // trims to 10 characters and is accepted.
            binding.edPhone.text.isEmpty() -> "Phone Number is empty!"
            binding.edPhone.text.toString().trim().length !in 8..11 -> "Phone number must be within range [8-11]"
            else -> null
        }
        if (error != null) {
            showErrorMessage(message = error)
        } else {
            // The trimmed value is sent, which is the same string whose length was checked.
            viewModel.findGiftReceiver(binding.edPhone.text.toString().trim())
        }
    }

    private val receiverListObserver = object: Resource.Callback<List<GiftReceiver>?>() {
        override fun onComplete() {
            // Completion shows the spinner and hides the list, while cancellation hides both.
            binding.pbLoading.show()
            binding.groupContent.hideGone()
        }

        override fun onCancel() {
            binding.pbLoading.hideGone()
            binding.groupContent.hideGone()
        }

        override fun onSuccess(data: List<GiftReceiver>?) {
            binding.pbLoading.hideGone()
            binding.groupContent.show()
            // toList passes a fresh copy rather than the collected list instance. A null payload
            // leaves the current list as it was.
            data?.let { mAdapter.submitList(it.toList()) }
        }
    }

    private val receiverObserver = object: Resource.Callback<GiftReceiver?>() {
        override fun onComplete() {
            binding.pbLoading.show()
        }

        override fun onCancel() {
            binding.pbLoading.hideGone()
        }

        // The spinner is hidden before either dialog appears.
        override fun onError(message: String) {
            binding.pbLoading.hideGone()
            // The match is either the exact code "404" or a case-sensitive substring match on the
            // full sentence. Any other message goes to the generic alert.
            if (message == "404" || message.contains("This phone number has not registered with the HEAL app. Please check phone number again.", ignoreCase = false)) {
                AccountDialogBinding.inflate(layoutInflater).also { dialogView ->
                    val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                        .setView(dialogView.root)
                    // Because the dialog is not cancelable, only the action button can close it.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    // The window exists only after create, so the background is set between create
                    // and show.
                    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                    dialogView.messageText.text = getString(R.string.lbl_not_registered_phone_number)
                    dialogView.actionButton.text = getString(R.string.lbl_ok)
                    dialogView.actionButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            } else {
                message.let { showErrorMessage(message) }
            }
        }

        override fun onSuccess(data: GiftReceiver?) {
            binding.pbLoading.hideGone()
            // A null receiver only stops the spinner, and no navigation happens.
            if (data != null) {
                findNavController().navigate(PackageGiftToGiftReceiverAction(navArgs.uiData, data))
            }
        }
    }

    /**
     * The OK label is read before the builder lambda runs.
     */
    private fun showErrorMessage(message: String) {
        val positiveText = getString(R.string.lbl_ok)
        requireContext().showAlertDialog(R.style.AlertDialogTheme) {
            setMessage(message)
            addPositiveButton(positiveText) { _, dialog ->
                dialog.dismiss()
            }
        }
    }
}
