/*
 * Shows the discover screen: a paged chat list under one header row, a second list of chat rooms
 * from the view model, and a line with the time left on the trial. Tapping the support layout
 * offers a trial. The first choice calls viewModel.activateTrial(), and the resulting activation
 * state drives a loading dialog and a tracking event. A true result reloads the trial package.
 * When the view model emits trial chat details, a dialog offers to open that chat. Opening any
 * chat launches ChatWithPractitionerActivity for a result, and returning refreshes the paged list.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import app.binding.DialogLayoutBinding
import app.binding.MultiLayoutBinding2
import app.binding.DiscoverChatListBinding
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity
import dev.quatavel.heal.appbase.extensions.createLoadingDialog
import events.OnDutyFamilyChat
import dev.quatavel.heal.appbase.extensions.renderWith
import app.ui2.setSafeOnClickListener
import app.ui2.show
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import model.TrialFamilyChatPackage
import app.chat.paging.LoadStateFooterAdapter
import app.result2.Resource
import app.ui.showMessage

@AndroidEntryPoint
class DiscoverChatListFragment : Hilt_DiscoverChatListFragment<DiscoverChatListBinding>() {
    @Inject
    lateinit var firestore: FirebaseFirestore

    @Inject
    lateinit var db: FirebaseFirestore

    val viewModel: ChatListViewModel by viewModels()

    /** The chat document of the row bound last (the row binders set it). */
    lateinit var documentRef: DocumentReference

    /**
     * Created lazily on first use, because it needs an attached context; activationCallback shows
     * and dismisses this one instance.
     */
    private val loadingDialog by lazy {
        requireContext().createLoadingDialog()
    }

    /**
     * Wired to viewModel.activationState in collectFlows. onComplete shows the loading dialog,
     * while error, success and cancel each dismiss it.
     */
    private val activationCallback = object : Resource.Callback<Boolean>() {
        override fun onError(message: String) {
            loadingDialog.dismiss()
            // A failed activation is tracked with the "false" event before the message is shown to
            // the user.
            viewModel.trackOnDutyFamilyChat(OnDutyFamilyChat("false"))
            showMessage(message)
        }

        // The status event is sent once the activation answers. A true result (the trial is
        // active) reloads the trial's state.
        override fun onSuccess(data: Boolean) {
            viewModel.trackOnDutyFamilyChat(OnDutyFamilyChat("true"))
            loadingDialog.dismiss()
            if (data) {
                viewModel.loadTrialFamilyChatPackage()
            }
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }

        override fun onComplete() {
            loadingDialog.show()
        }
    }

    /**
     * Fills tvTrial from viewModel.trialFamilyChatPackage: a placeholder while loading, "Trial 3
     * days left" when expireIn is "3 days", and an empty text on error.
     */
    private val trialInfoCallback = object : Resource.Callback<TrialFamilyChatPackage>() {
        override fun onSuccess(data: TrialFamilyChatPackage) {
            binding.tvTrial.text = "Trial ${data.expireIn} left"
        }

        override fun onError(message: String) {
            binding.tvTrial.text = ""
        }

        override fun onStart() {
            binding.tvTrial.text = "...."
        }
    }

    /**
     * The launcher is created as a field because an activity result launcher has to be registered
     * before the fragment is started.
     */
    private val chatLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reloads the paged list so changes made inside the chat show once the user is back.
            pagingAdapter.refresh()
            // The chat's buy-package (RESULT_OK) leads to the sale packages.
            FragmentCallbackDispatcher(this, 6).onActivityResult(it)
        }

    private val pagingAdapter by lazy {
        // A row click opens the chat whose id is the row's chatInfoId turned into a string.
        ChatListAdapter({ openChat(it.chatInfoId.toString()) }, ChatItemBinder(this))
    }
    private val headerAdapter by lazy {
        // This header is given a click action that does nothing.
        SupportHeaderAdapter {}
    }
    val midWideAndSupportChatAdapter by lazy {
        MidWideChatAdapter(MidWideChatClickHandler(this))
    }

    /**
     * Starts loading the trial package, whose states then reach trialInfoCallback.
     */
    override fun onBindingViewReady() {
        viewModel.loadTrialFamilyChatPackage()
    }

    override fun inflateBinding(inflater: LayoutInflater): DiscoverChatListBinding {
        return DiscoverChatListBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // This flag is needed for the statusBarColor set on the next line to be drawn. Light
        // status bars then switch the bar icons to dark ones over that color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        val chatPagingData = viewModel.chatPagingData

        binding.rvChatList.layoutManager = LinearLayoutManager(requireContext())

        // The footer shows the paging load state for appends, and its retry button calls
        // pagingAdapter.retry().
        val concatAdapter = pagingAdapter.withLoadStateFooter(LoadStateFooterAdapter { pagingAdapter.retry() })
        // A single placeholder item gives exactly one header row above the chats.
        headerAdapter.submitList(listOf(""))

        binding.rvChatList.adapter = ConcatAdapter(headerAdapter, concatAdapter)

        binding.rvMidWide.layoutManager = LinearLayoutManager(requireContext())

        binding.rvMidWide.adapter = midWideAndSupportChatAdapter

        // collectLatest cancels an unfinished submitData when newer PagingData arrives. The job
        // ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            chatPagingData.collectLatest { pagingData ->
                pagingAdapter.submitData(pagingData)
            }
        }

        binding.tvHeading.text = "Discover Channels"

        binding.tvVelnoRex.show()
        binding.rvChatList.show()
    }

    override fun onDestroyView() {
        // The adapters are lazy fields and live as long as the fragment. Detaching them here keeps
        // them from holding on to the destroyed view.
        binding.rvChatList.adapter = null
        binding.rvMidWide.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(binding: DiscoverChatListBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The chat list is hidden only while a refresh is loading; it is shown again on both
            // success and error.
            pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                binding.rvChatList.isVisible = loadStates.refresh !is LoadState.Loading
            }
        }

        renderWith(viewModel.activationState, activationCallback)
        renderWith(viewModel.trialFamilyChatPackage, trialInfoCallback)

        // Offers the activated trial chat once its details arrive
        val trialChatDetail = viewModel.trialChatDetail
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection stops when the lifecycle drops below CREATED and starts again each time
            // it reaches CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                trialChatDetail.collect { detail ->
                    withContext(Dispatchers.Main) {
                        // A null detail is skipped. Each non-null emission builds and shows a new
                        // dialog that cannot be cancelled, so the user must press its button.
                        if (detail != null) {
                            val chatBinding = DialogLayoutBinding.inflateTrialDialog(layoutInflater)
                            chatBinding.message.text =
                                getString(R.string.lbl_activate_trial_chat_detail, detail)
                            val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
                                .setView(chatBinding.root)
                                .setCancelable(false)
                                .create()
                            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                            chatBinding.button.setSafeOnClickListener({
                                dialog.dismiss()
                                // The detail fills the dialog's message and is also passed to
                                // openChat as the chat id.
                                openChat(detail)
                            }, 3000L)
                            dialog.show()
                        }
                    }
                    Timber.d("Collected")
                }
            }
        }

        val errorMessage = viewModel.errorMessage
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                errorMessage.collect { message ->
                    withContext(Dispatchers.Main) {
                        // A null message is skipped, so only real errors reach showMessage.
                        if (message != null) {
                            showMessage(message)
                        }
                    }
                    Timber.d("Collected")
                }
            }
        }

        val midWideAndSupportChats = viewModel.midWideChatRooms
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                midWideAndSupportChats.collect { chats ->
                    withContext(Dispatchers.Main) {
                        // The room list is rendered on the main thread because it updates views.
                        renderChatRooms(binding, chats)
                    }
                    Timber.d("Collected")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pagingAdapter.onPagesUpdatedFlow.collect {
                // After each page update, tvVelnoRex is shown only if the paging adapter holds at
                // least one item.
                binding.tvVelnoRex.isVisible = pagingAdapter.itemCount > 0
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with two choices. The first starts trial
     * activation, whose progress reaches activationCallback; the second only closes the dialog.
     */
    fun showTrialDialog() {
        val dialogView = MultiLayoutBinding2.inflateBuyChatDialog(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
        dialogView.firstView.setOnClickListener {
            dialog.dismiss()
            viewModel.activateTrial()
        }
        dialogView.secondView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openChat(chatId: String) {
        // openChat is shared by list rows, the trial dialog and the chat handlers. Its result
        // comes back to chatLauncher.
        chatLauncher.launch(ChatWithPractitionerActivity.createIntent(requireContext(), chatId))
        // The view model's states are reset right after the chat activity is launched.
        viewModel.resetStates()
    }

    override fun setupListeners(binding: DiscoverChatListBinding) {
        binding.retryButton.setOnClickListener {
            // Retries the failed paging load from the screen-level retry button.
            pagingAdapter.retry()
        }
        binding.supportChatLayout.setOnClickListener {
            showTrialDialog()
        }
    }
}
