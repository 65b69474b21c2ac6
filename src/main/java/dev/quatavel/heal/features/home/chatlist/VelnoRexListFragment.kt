/*
 * Shows a screen with a paged list of chat rooms under a single header row, plus a second list of
 * mid-wife and support chats. onViewCreated styles the status bar, wires both RecyclerViews and
 * pipes the view model's paging flow into the paged adapter. collectFlows turns the view model's
 * trial package, trial activation and go-to-chat states into the status label, a loading dialog
 * and a dialog that opens the chat. Activation starts from createChat, via the retry button or the
 * buy-chat confirm dialog. Opening a chat goes through chatLauncher, whose result is handed to
 * FragmentCallbackDispatcher.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.ChatListAdapter
import app.chat2.MidWideChatAdapter
import app.chat2.SupportHeaderAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentReference
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MultiLayoutBinding2
import app.binding.DialogLayoutBinding
import app.binding.DiscoverChatListBinding
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import app.ui2.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.paging.LoadStateFooterAdapter
import model.TrialFamilyChatPackage
import events.OnDutyFamilyChat
import app.result2.Resource
import dev.quatavel.heal.appbase.extensions.renderWith
import app.ui.showMessage
import dev.quatavel.heal.appbase.extensions.createLoadingDialog

@AndroidEntryPoint
class VelnoRexListFragment :
    Hilt_VelnoRexListFragment<DiscoverChatListBinding>() {

    @Inject
    lateinit var db: FirebaseFirestore

    @Inject
    lateinit var firestore: FirebaseFirestore

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation; every state
     * collected in collectFlows comes from it.
     */
    val chatViewModel: ChatListViewModel by viewModels()

    /** The chat document of the row bound last (the row binders set it). */
    lateinit var documentRef: DocumentReference

    // Create the loading dialog using our helper
    private val loadingDialog by lazy {
        // Lazy, so requireContext() runs only on first use, after the fragment is attached;
        // startChatRenderer shows and dismisses this same instance.
        requireContext().createLoadingDialog()
    }

    // Renders the result of activating the trial chat
    private val startChatRenderer = object : Resource.Callback<Boolean>() {
        override fun onSuccess(data: Boolean) {
            // The activation is tracked as "true" on any success, before data is checked.
            chatViewModel.trackOnDutyFamilyChat(OnDutyFamilyChat(isActivatedTrial = "true"))
            // Shown in onComplete while the activation loads; its answer closes it here or in
            // onError.
            loadingDialog.dismiss()
            // Only a true result asks the view model to reload the chat rooms; false just closes
            // the dialog.
            if (data) {
                chatViewModel.refreshChatRooms()
            }
        }

        override fun onError(message: String) {
            loadingDialog.dismiss()
            chatViewModel.trackOnDutyFamilyChat(OnDutyFamilyChat(isActivatedTrial = "false"))
            // Qualified with the fragment so the fragment's showMessage extension is called, not a
            // member of the callback object.
            this@VelnoRexListFragment.showMessage(message)
        }

        override fun onComplete() {
            loadingDialog.show()
        }
    }

    // Renders the remaining trial time into the status label
    private val trialRenderer = object : Resource.Callback<TrialFamilyChatPackage>() {
        override fun onStart() {
            binding.tvStatus.text = "...."
        }

        override fun onSuccess(data: TrialFamilyChatPackage) {
            // Rewritten on every new package emission, so the label follows the latest remaining
            // time.
            binding.tvStatus.text = "Trial ${data.expireIn} left"
        }

        override fun onError(message: String) {
            // On error the label is blanked; the message itself is not shown.
            binding.tvStatus.text = ""
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    override fun onBindingAttached(binding: DiscoverChatListBinding) {
        super.onBindingAttached(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Light status bars make the system draw dark icons over the status bar colour.
        insetsController.isAppearanceLightStatusBars = true

        val flow = chatViewModel.chatListPagingFlow

        // --- Main Paged List Setup ---
        binding.rvChatList.layoutManager = LinearLayoutManager(requireContext())
        // The footer shows the append load state, and its retry re-runs the paging adapter's
        // failed loads.
        val pagedAdapterWithFooter = pagingAdapter.withLoadStateFooter(
            LoadStateFooterAdapter { pagingAdapter.retry() }
        )

        // --- Header Setup ---
        headerAdapter.submitList(listOf(""))

        // Concatenate headerAdapter and pagedAdapterWithFooter
        val concatAdapter = ConcatAdapter(headerAdapter, pagedAdapterWithFooter)
        binding.rvChatList.adapter = concatAdapter

        // --- Mid-Wife and Support Chat List Setup ---
        binding.rvMidWife.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMidWife.adapter = midWideAndSupportChatAdapter

        // collectLatest cancels an unfinished submitData when newer PagingData arrives; the view
        // lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapters from the dying views; the lazy adapters belong to the fragment and
        // are reused when a new view is created.
        binding.rvChatList.adapter = null
        binding.rvMidWife.adapter = null
        super.onDestroyView()
    }

    // --- Adapters ---
    // 1. Main paged adapter (for large lists)
    private val pagingAdapter by lazy {
        // Both constructor arguments take the fragment, so row clicks and row binding can reach
        // its state.
        ChatListAdapter(
            { ChatItemClick(this).invoke(it) },
            VelnoRexListFragmentBind(this)
        )
    }

    // 2. Header adapter (single header row)
    private val headerAdapter by lazy {
        SupportHeaderAdapter(
            {
                // no click needed here
            }
        )
    }

    // 3. Mid-wife and support chat adapter
    val midWideAndSupportChatAdapter by lazy {
        // Built lazily on first access, from onViewCreated, and kept for later views.
        MidWideChatAdapter(
            MidWideChatClickHandler(this)
        )
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. The chat's buy-package (RESULT_OK) leads to the sale packages.
     */
    private val chatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FragmentCallbackDispatcher(this, 4).onActivityResult(it) }

    override fun inflateBinding(inflater: LayoutInflater) =
        DiscoverChatListBinding.inflate(inflater)

    override fun onBindingViewReady() {
        // Its result reaches the status label through trialRenderer, registered in collectFlows.
        chatViewModel.loadTrialFamilyChatPackage()
    }

    override fun collectFlows(binding: DiscoverChatListBinding) {
        // Show loading and empty state of the main list
        viewLifecycleOwner.lifecycleScope.launch {
            // pagingAdapter.itemCount excludes the header and footer rows. For example, a first
            // load that returns no rooms ends as refresh NotLoading with itemCount 0, so the
            // spinner hides and the empty view shows.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                val refreshState = loadStates.refresh
                binding.progressBar.isVisible = refreshState is LoadState.Loading
                binding.emptyList.isVisible =
                    refreshState is LoadState.NotLoading && pagingAdapter.itemCount == 0
            }
        }

        // Collect trial activation state
        chatViewModel.activateTrialState.renderWith(this, startChatRenderer)

        // Collect trial eligibility state
        chatViewModel.trialFamilyChatPackage.renderWith(this, trialRenderer)

        // Collect goToFamilyChatState
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collected on IO but each value is handled on Main, because it inflates views and
            // shows a dialog.
            chatViewModel.goToFamilyChatState.collect { value ->
                withContext(Dispatchers.Main) {
                    // Show the go-to-chat dialog for the given chat room
                    if (value != null) {
                        // A new dialog is built for every non-null value.
                        val chatBinding = DialogLayoutBinding.inflateTrialDialog(layoutInflater)
                        chatBinding.message.text = getString(R.string.lbl_activate_trial_chat_detail, value.expireIn)

                        // Not cancelable, so it closes only through the button below.
                        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                            .setView(chatBinding.root)
                            .setCancelable(false)
                            .create()

                        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

                        chatBinding.button.setSafeOnClickListener({
                            // openChat also calls resetStates on the view model once the chat
                            // activity has been requested.
                            openChat(value.expireIn)
                            dialog.dismiss()
                        }, 3000L)

                        dialog.show()
                    }
                }
                timber.log.Timber.d("Collected")
            }
        }

        // Collect isActivatingTrial
        lifecycleScope.launch(Dispatchers.IO) {
            // Uses the fragment's lifecycleScope rather than the view's, so this collector runs
            // until the fragment itself is destroyed.
            chatViewModel.isActivatingTrial.collect { isActivating ->
                timber.log.Timber.d("Collected")
            }
        }

        // Collect trialActivationDialogState
        lifecycleScope.launch(Dispatchers.IO) {
            // Same scope as the collector above; each value is only logged.
            chatViewModel.trialActivationDialogState.collect { value ->
                timber.log.Timber.d("Collected")
            }
        }

        // Collect the channels the patient has a subscription to
        viewLifecycleOwner.lifecycleScope.launch { collectChatChannels(binding) }
    }

    // Opens the chat room and resets the view model state
    private fun openChat(chatRoomId: String) {
        // Launched through chatLauncher so the activity's result reaches
        // FragmentCallbackDispatcher.
        chatLauncher.launch(
            ChatWithPractitionerActivity.createIntent(
                requireContext(),
                chatRoomId
            )
        )
        // Runs right after the launch is requested, not after the chat activity returns.
        chatViewModel.resetStates()
    }

    /**
     * Confirms before starting a chat: firstView runs createChat, and secondView only closes the
     * dialog.
     */
    fun showConfirmDialog() {
        val dialogView = MultiLayoutBinding2.inflateBuyChatDialog(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()

        // Replaces the default window background with the app's dialog background drawable.
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)

        dialogView.secondView.setOnClickListener {
            dialog.dismiss()
        }

        dialogView.firstView.setOnClickListener {
            // Same call as the retry button in setupListeners.
            chatViewModel.createChat()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun setupListeners(binding: DiscoverChatListBinding) {
        binding.btnRetry.setOnClickListener {
            // Retries by starting chat creation again, with no confirmation dialog.
            chatViewModel.createChat()
        }
        binding.layoutSupportChat.setOnClickListener {
            // The support chat row asks for confirmation before createChat is called.
            showConfirmDialog()
        }
    }

    companion object {
        /** The index the merged activity-result callback reads before going to the sale packages. */
        const val DEFAULT_INDEX = 0
    }
}
