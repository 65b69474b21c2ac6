/*
 * Shows the patient's chat channels: a paged chat list under a single header row, a second list
 * for midwife and support chats, and a trial status line. Chat rows, the buy-chat dialog, the
 * trial-activation dialog and the go-to-family-chat state all end in openChat, which starts the
 * chat screen through chatLauncher and then resets the view-model states. Coming back from that
 * screen refreshes the paged list before the result is dispatched. The base fragment calls
 * inflateBinding, setupListeners, collectFlows and onBindingViewReady, and renderWith links the
 * view model's trial flows to the two Resource callbacks.
 */
package dev.quatavel.heal.features.home.chatlist

import dev.quatavel.heal.features.appointment.create.onlineinperson.paymentselection.FragmentCallbackDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentReference
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import app.binding.DialogLayoutBinding
import app.binding.MultiLayoutBinding2
import app.binding.DiscoverChatListBinding
import app.chat2.ChatListAdapter
import app.chat2.MidWideChatAdapter
import app.chat2.SupportHeaderAdapter
import app.chat.paging.LoadStateFooterAdapter
import app.result2.Resource
import dev.quatavel.heal.appbase.extensions.renderWith
import events.OnDutyFamilyChat
import model.TrialFamilyChatPackage
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import app.ui.showMessage
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dev.quatavel.heal.appbase.suit.FlowBaseFragment

@AndroidEntryPoint
class MyChannelFragment : Hilt_MyChannelFragment<DiscoverChatListBinding>() {

    @Inject
    lateinit var db: FirebaseFirestore

    @Inject
    lateinit var firestore: FirebaseFirestore

    /**
     * Scoped to this fragment by viewModels(), so it keeps its flows across configuration changes.
     */
    val viewModel: ChatListViewModel by viewModels()

    /** The chat document of the row bound last (the row binders set it). */
    lateinit var documentRef: DocumentReference

    /**
     * Lazy because requireContext() only works once the fragment is attached, and this initializer
     * runs at construction.
     */
    private val loadingDialog: AlertDialog by lazy { requireContext().createLoadingDialog() }

    /**
     * Handles the active-trial check. On success it records the on-duty event as "true", and it
     * loads the trial package only when the result is true. On error it records "false" and shows
     * the message. Success, error and cancel all dismiss loadingDialog.
     */
    private val loadingCallback = object : Resource.Callback<Boolean>() {
        override fun onSuccess(data: Boolean) {
            viewModel.trackOnDutyFamilyChat(OnDutyFamilyChat("true"))
            loadingDialog.dismiss()
            if (data) viewModel.loadTrialFamilyChatPackage()
        }

        override fun onError(message: String) {
            loadingDialog.dismiss()
            viewModel.trackOnDutyFamilyChat(OnDutyFamilyChat("false"))
            showMessage(message)
        }

        override fun onComplete() {
            loadingDialog.show()
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }
    }

    /**
     * Writes the trial state into binding.status: "...." while loading, and blank on error. On
     * success an expireIn of "3 days" gives "Trial 3 days left".
     */
    private val trialCallback = object : Resource.Callback<TrialFamilyChatPackage>() {
        override fun onSuccess(data: TrialFamilyChatPackage) {
            binding.status.text = "Trial ${data.expireIn} left"
        }

        override fun onError(message: String) {
            binding.status.text = ""
        }

        override fun onStart() {
            binding.status.text = "...."
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. On every return, whatever the result code, the paged list
     * refreshes before the result is handed on.
     */
    private val chatLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        pagingAdapter.refresh()
        // The chat's buy-package (RESULT_OK) leads to the sale packages.
        FragmentCallbackDispatcher(this, 7).onActivityResult(it)
    }

    /**
     * Built lazily, so ChatListItemBinder receives the fully constructed fragment. A tapped row
     * opens its chat by chatInfoId converted to text.
     */
    private val pagingAdapter: ChatListAdapter by lazy {
        ChatListAdapter(
            { openChat(it.chatInfoId.toString()) },
            ChatListItemBinder(this)
        )
    }

    /**
     * The header has no click action. The one-element list submitted in onViewCreated makes it
     * show exactly one row.
     */
    private val headerAdapter: SupportHeaderAdapter by lazy {
        SupportHeaderAdapter {}
    }

    val midWideAndSupportChatAdapter: MidWideChatAdapter by lazy {
        // Each click builds a new MidWideChatClickHandler for this fragment and passes it the
        // clicked item.
        MidWideChatAdapter {
            MidWideChatClickHandler(this@MyChannelFragment)(it)
        }
    }

    override fun setupListeners(binding: DiscoverChatListBinding) {
        binding.run {
            retryButton.setOnClickListener {
                // Re-runs the failed page load. The button is only visible after a refresh error.
                pagingAdapter.retry()
            }

            supportChatLayout.setOnClickListener {
                showConfirmDialog()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DiscoverChatListBinding {
        return DiscoverChatListBinding.inflate(inflater)
    }

    /**
     * Every chat opening passes through here: the launch comes first and resetStates follows. This
     * also holds for launches triggered by the view model's own state flows.
     */
    private fun openChat(chatRoomId: String) {
        chatLauncher.launch(
            ChatWithPractitionerActivity.createIntent(requireContext(), chatRoomId)
        )
        viewModel.resetStates()
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. firstView calls openChat with an
     * empty id and closes the dialog, while secondView only closes it.
     */
    fun showConfirmDialog() {
        val dialogView = MultiLayoutBinding2.inflateBuyChatDialog(layoutInflater)
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
        alertDialogBuilder.setView(dialogView.root)
        alertDialogBuilder.setCancelable(false)
        val alert = alertDialogBuilder.create()
        alert.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogView.run {
            secondView.setOnClickListener {
                alert.dismiss()
            }
            firstView.setOnClickListener {
                openChat("")
                alert.dismiss()
            }
        }
        alert.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect. Light
        // status bars then draw dark icons over that colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)

        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
        // statusBars holds the view model's paged chat flow. collectLatest drops an unfinished
        // submitData when a newer PagingData arrives.
        val statusBars = viewModel.chatListPagingFlow
        binding.run {
            rvChatList.layoutManager = LinearLayoutManager(requireContext())
            val withLoadStateAdapter = pagingAdapter.withLoadStateFooter(
                LoadStateFooterAdapter(pagingAdapter::retry)
            )
            headerAdapter.submitList(listOf(""))
            // ConcatAdapter puts the header row above the pages and their load-state footer, whose
            // retry calls pagingAdapter.retry.
            rvChatList.adapter = ConcatAdapter(headerAdapter, withLoadStateAdapter)
            midWifeList.layoutManager = LinearLayoutManager(requireContext())
            midWifeList.adapter = midWideAndSupportChatAdapter
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                statusBars.collectLatest {
                    pagingAdapter.submitData(it)
                }
            }

            mainTitle.text = "My Channels"
            tvVelnoRex.hideGone()
            // Hidden at start. The last collector in collectFlows shows it once the pager holds at
            // least one item.
            rvChatList.hideGone()
        }
    }

    /**
     * The adapters are fragment properties that outlive the view. Detaching them before super lets
     * the destroyed RecyclerViews be released.
     */
    override fun onDestroyView() {
        binding.rvChatList.adapter = null
        binding.midWifeList.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(firstFlow: DiscoverChatListBinding) {
        val binding = firstFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Only refresh errors show the retry button. Append errors appear in the footer row
            // instead.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.retryButton.isVisible = loadStates.refresh is LoadState.Error
            }
        }
        renderWith(viewModel.activeTrialFamilyChatPackageFlow, loadingCallback)
        renderWith(viewModel.trialFamilyChatPackageFlow, trialCallback)
        // Collected off the main thread while CREATED, each value handled on the main thread
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.trialActivationDialogState.collect { chatRoomId ->
                    withContext(Dispatchers.Main) {
                        // A null value shows nothing. A room id shows a non-cancelable dialog
                        // whose message includes that id and whose button opens the chat and then
                        // closes the dialog.
                        if (chatRoomId != null) {
                            val chatBinding = DialogLayoutBinding.inflateTrialDialog(layoutInflater)
                            chatBinding.message.setText(
                                getString(
                                    R.string.lbl_activate_trial_chat_detail, chatRoomId
                                )
                            )
                            val builder =
                                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                            builder.setView(chatBinding.root)
                            builder.setCancelable(false)
                            val dialog = builder.create()
                            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                            chatBinding.button.setSafeOnClickListener({
                                openChat(chatRoomId)
                                dialog.dismiss()
                            }, 3000L)
                            dialog.show()
                        }
                    }
                    Timber.d("Collected")
                }
            }
        }
        // The channels the patient has a subscription to (collectRooms).
        viewLifecycleOwner.lifecycleScope.launch { collectRooms(binding) }
        // Unlike the other collectors, this one uses the fragment's lifecycleScope, not the
        // view's. It therefore runs while the fragment is CREATED, independent of the view. A
        // non-null value opens the chat, passing its expireIn as the room id.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.goToFamilyChatState.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) openChat(it.expireIn)
                    }
                    Timber.d("Collected")
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.loadStateFlow.collectLatest {
                // itemCount counts only paged rows, not the header or footer. With no chats, the
                // whole list, header included, stays hidden.
                binding.rvChatList.isVisible = pagingAdapter.itemCount > 0
            }
        }
    }

    /**
     * Starts the trial package load, whose result reaches binding.status through trialCallback.
     */
    override fun onBindingViewReady() {
        viewModel.loadTrialFamilyChatPackage()
    }
}
