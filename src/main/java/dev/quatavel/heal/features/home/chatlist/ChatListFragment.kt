/*
 * Shows a paged list of the user's chats under a support header, plus a second list of midwife and
 * support chats, and opens a tapped chat in ChatWithPractitionerActivity. onViewCreated wires the
 * two RecyclerViews and starts feeding paging data into pagingAdapter, and onBindingViewReady asks
 * the view model for chats. collectFlows turns view-model state into progress, empty-view and
 * dialog changes, and trial-package resources into a loading dialog and status text. openChat
 * launches the chat activity for a result, and both the launch and the returned result reset the
 * view model's states.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import app.binding.DialogLayoutBinding
import app.binding.MultiLayoutBinding2
import databinding.FragmentChatListBinding
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import events.OnDutyFamilyChat
import app.ui2.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.paging.LoadStateFooterAdapter
import app.ui.showMessage
import model.TrialFamilyChatPackage
import app.result2.Resource
import javax.inject.Inject
import dev.quatavel.heal.appbase.extensions.renderWith
import dev.quatavel.heal.appbase.extensions.navController

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment<FragmentChatListBinding>() {

    @Inject
    lateinit var db: FirebaseFirestore

    @Inject
    lateinit var firestoreReference: FirebaseFirestore

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives view
     * recreation and every collector and callback below talks to the same instance.
     */
    val viewModel by viewModels<ChatListViewModel>()

    /** The chat document of the row bound last (the row binders set it). */
    lateinit var documentRef: DocumentReference
    /**
     * Lazy, so requireContext runs only on first use after attach; the trial-activation flag
     * collector and loadingCallback share this single dialog instance.
     */
    private val loadingDialog by lazy { requireContext().createLoadingDialog() }

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment reaches STARTED, and registering later throws.
     */
    private val chatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.resetStates()
        // The chat's buy-package (RESULT_OK) leads to the sale packages.
        FragmentCallbackDispatcher(this, 5).onActivityResult(it)
    }

    private val pagingAdapter by lazy {
        // A tap opens the chat by its chatInfoId, and every row bind builds a fresh ChatItemBind
        // around this fragment.
        ChatListAdapter({ openChat(it.chatInfoId.toString()) }, { chat, row -> ChatItemBind(this)(chat, row) })
    }
    /**
     * Tapping the header row loads the midwife and support chats, the same action as the
     * layoutSupportChat click in setupListeners.
     */
    private val headerAdapter by lazy { SupportHeaderAdapter { viewModel.loadMidWideSupport() } }
    private val midWideAndSupportChatAdapter by lazy { MidWideChatAdapter { openChat(it.chatRoomId.toString()) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val window = requireActivity().window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light status-bar appearance switches the status icons to dark so they stay visible on
        // the light status-bar colour.
        windowInsetsController.isAppearanceLightStatusBars = true

        val chatPagingFlow = viewModel.chatListPagingFlow

        binding.rvChatList.layoutManager = LinearLayoutManager(requireContext())
        // withLoadStateFooter returns a ConcatAdapter of pagingAdapter plus a footer that shows
        // page-load state; the footer's retry reruns a failed page load.
        val footerAdapter = pagingAdapter.withLoadStateFooter(LoadStateFooterAdapter {
            pagingAdapter.retry()
        })
        // The header adapter renders one row per list item, so a single placeholder string yields
        // exactly one header row.
        headerAdapter.submitList(listOf(""))
        // The header comes first, so the support row stays above the paged chats and their
        // load-state footer.
        binding.rvChatList.adapter = ConcatAdapter(headerAdapter, footerAdapter)

        binding.rvMidWife.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMidWife.adapter = midWideAndSupportChatAdapter

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished submitData when new PagingData arrives, and
            // viewLifecycleOwner ends collection when the view is destroyed.
            chatPagingFlow.collectLatest(pagingAdapter::submitData)
        }
    }

    override fun onDestroyView() {
        // The adapters are fragment-scoped lazies that outlive the view, so detaching them here
        // keeps the old RecyclerViews from being referenced after the view is gone.
        binding.rvChatList.adapter = null
        binding.rvMidWife.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentChatListBinding =
        FragmentChatListBinding.inflate(inflater)

    override fun setupListeners(binding: FragmentChatListBinding) {
        binding.btnRetry.setOnClickListener { viewModel.loadChats() }
        binding.ivBackArrow.setOnClickListener { navController.popBackStack() }
        binding.ibHistory.setOnClickListener { appNavigation.openChatHistory() }
        binding.layoutSupportChat.setOnClickListener { viewModel.loadMidWideSupport() }
    }

    override fun onBindingViewReady() {
        viewModel.loadChats()
    }

    override fun collectFlows(binding: FragmentChatListBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chatListStates.collect { listState ->
                when (listState) {
                    is LOADING -> {
                        // The spinner shows only while the list is empty, so a reload over
                        // existing rows leaves them uncovered.
                        binding.progressBar.isVisible = pagingAdapter.itemCount == 0
                    }

                    is REFRESH -> {
                        binding.progressBar.isVisible = false
                        binding.emptyList.isVisible = false
                        // refresh makes the pager reload from the first page, and the empty view
                        // is hidden until that load reports.
                        pagingAdapter.refresh()
                    }

                    is ERROR -> {
                        binding.progressBar.isVisible = false
                        showMessage(listState.message)
                        // ERROR shows the message and the empty view, and ERROR_NO_INTERNET shows
                        // the empty view only.
                        binding.emptyList.isVisible = true
                    }

                    is ERROR_NO_INTERNET -> {
                        binding.progressBar.isVisible = false
                        binding.emptyList.isVisible = true
                    }

                    is IDLE -> {}
                }
            }
        }

        // Activation results go to loadingCallback, and the trial package it may request goes to
        // trialPackageCallback.
        renderWith(viewModel.activeTrialFamilyChatPackageFlow, loadingCallback)

        renderWith(viewModel.trialFamilyChatPackageFlow, trialPackageCallback)

        collectOnUIBy(viewModel.trialActivationDialogState) { trialDays ->
            if (trialDays != null) {
                val chatBinding = DialogLayoutBinding.inflateTrialDialog(layoutInflater)
                chatBinding.message.text = getString(R.string.lbl_activate_trial_chat_detail, trialDays)

                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                    .setView(chatBinding.root)
                    .setCancelable(false)
                    .create()
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                chatBinding.button.setSafeOnClickListener({
                    dialog.dismiss()
                }, 3000L)
                dialog.show()
            }
        }

        collectOnUIBy(viewModel.isActivatingTrial) {
            // The shared loadingDialog follows the activation flag: true shows it, false dismisses
            // it.
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }

        collectOnUIBy(viewModel.goToFamilyChatState) {
            when (it) {
                is TrialFamilyChatPackage -> {
                    showActivateDialog()
                }

                else -> {}
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These states drive the same progressBar as the chat-list states, so whichever flow
            // emits last decides whether the spinner is visible.
            viewModel.chatMidWideStates.collect { state ->
                when (state) {
                    is LOADING -> {
                        binding.progressBar.isVisible = true
                    }

                    is SUCCESS -> {
                        binding.progressBar.isVisible = false
                        // submitList diffs the new midwife list against the current one before
                        // updating rows.
                        midWideAndSupportChatAdapter.submitList(state.model)
                    }

                    is ERROR -> {
                        binding.progressBar.isVisible = false
                        showMessage(state.message)
                    }

                    is ERROR_NO_INTERNET -> {
                        binding.progressBar.isVisible = false
                    }

                    is IDLE -> {}
                }
            }
        }
    }

    /**
     * Builds a non-cancelable buy-chat dialog whose two views both just dismiss it.
     */
    fun showActivateDialog() {
        val dialogView = MultiLayoutBinding2.inflateBuyChatDialog(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogView.firstView.setOnClickListener {
            dialog.dismiss()
        }
        dialogView.secondView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private val loadingCallback = object : Resource.Callback<Boolean>() {
        // On failure the dialog closes, the view model records isActivatedTrial as the string
        // "false", and the message is shown.
        override fun onError(message: String) {
            loadingDialog.dismiss()
            viewModel.updateOnDutyFamilyChat(OnDutyFamilyChat(isActivatedTrial = "false"))
            showMessage(message)
        }

        override fun onSuccess(data: Boolean) {
            viewModel.updateOnDutyFamilyChat(OnDutyFamilyChat(isActivatedTrial = "true"))
            loadingDialog.dismiss()
            // Activation is recorded as "true" in every case, but the trial package is requested
            // only when data is true; its result then reaches trialPackageCallback.
            if (data) viewModel.loadTrialFamilyChatPackage()
        }

        // Shown while the activation loads (render hands Loading to onComplete); its answer
        // dismisses it.
        override fun onComplete() {
            loadingDialog.show()
        }
    }

    private val trialPackageCallback = object : Resource.Callback<TrialFamilyChatPackage>() {
        override fun onSuccess(data: TrialFamilyChatPackage) {
            // For example, an expireIn of 3 shows "Trial 3 left".
            binding.tvStatus.text = "Trial ${data.expireIn} left"
        }

        override fun onError(message: String) {
            binding.tvStatus.text = ""
        }

        override fun onStart() {
            // The placeholder holds until onSuccess replaces it or onError clears it to an empty
            // string.
            binding.tvStatus.text = "...."
        }
    }

    private fun openChat(chatId: String) {
        val intent = ChatWithPractitionerActivity.createIntent(requireContext(), chatId)
        chatLauncher.launch(intent)
        // States are reset right after the launch as well as when the result comes back, so any
        // state emitted before opening is not shown again on return.
        viewModel.resetStates()
    }

    companion object {
        /** The index the merged activity-result callback reads before going to the sale packages. */
        const val DEFAULT_INDEX = 0
    }
}
