/*
 * Shows a patient's chat with an on-duty practitioner, backed by Firestore. On creation it
 * collects the current user, asks the view model for that user's open room, and passes the result
 * to ChatStateListener, which either opens the room (message list, input, snapshot listener on its
 * document) or shows the start button or an error. Starting a conversation writes a queue entry;
 * each status of that entry reaches onQueueStatus, which drives the waiting dialog and the
 * auto-accept timer, and reloads the room on acceptance. sendMessage adds to the open room's
 * "messages" subcollection, and attachments from the camera, gallery or file browser go through
 * FilePicker once permissions are granted. onDestroy removes the Firestore listeners.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatWithPractitionerBinding
import app.binding.ItemViewBinding
import app.binding.MultiLayoutBinding2
import app.chat.ChatActivityClickListener
import app.chat.ChatActivityObserver
import app.chat.InjectableActivity
import app.chat.ShowProgressClickListener
import app.chat.model.ChatRoom
import com.google.firebase.firestore.CollectionReference
import chatstore.ChatRoomSnapshotListener
import app.di2.ClickDispatcher
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.addScrollListener
import dev.quatavel.heal.appbase.extensions.collectBy
import dev.quatavel.heal.appbase.extensions.collectOnUIBy
import dev.quatavel.heal.appbase.extensions.withLoadState
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueueStatus
import dev.quatavel.heal.features.firestorechat.model.MessageData
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import android.widget.Button
import android.widget.Toast
import filepicker.FilePicker
import app.launcher.IntentLauncher
import timber.log.Timber
import screenshot.ScrollListenerWrapper
import permission.CvpPermissionHelper
import app.result2.Resource
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatPermissions
import app.ui2.hideGone
import app.ui2.show
import androidx.appcompat.app.AlertDialog
import dev.quatavel.heal.helper.getPickedUris
import dev.quatavel.heal.helper.render
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueue
import model.ChatQueue2

/**
 * Registered as rvChatting's scroll listener in onCreate, so onRefresh is the paging callback.
 */
class ChatWithPractitionerActivity : InjectableActivity<ChatWithPractitionerBinding>(),
    ScrollListenerWrapper.ScrollListener {

    val fileExplorerLauncher = IntentLauncher(this)
    @JvmField
    val permissionLauncher = CvpPermissionHelper(this)

    val permissions by lazy { ChatPermissions() }
    private val galleryLauncher = IntentLauncher(this)
    /**
     * Starts false and becomes true after the first sendMessage; its collector copies it into
     * isMessageSent.
     */
    private val actionStateFlow = MutableStateFlow(false)
    private var isMessageSent = false
    @JvmField
    var chatListId: Long? = null
    /**
     * This field, chatRoomRegistration and messagesCollection are set together in
     * ChatStateListener.onSuccess and stay null until a room opens.
     */
    private var chatRoomDocument: DocumentReference? = null
    private var chatRoomRegistration: ListenerRegistration? = null
    var chatQueueRegistration: ListenerRegistration? = null
    private var messagesCollection: CollectionReference? = null
    @JvmField
    var currentUser: User? = null

    val initialParams = mapOf("status" to ChatQueueStatus.CANCELLED.value)

    /**
     * Gallery and file-browser picks reach this picker through handleFilePickResult; camera shots
     * use cameraHandlePath instead.
     */
    private val handlePath by lazy {
        FilePicker(this, FileSelectionListener(this))
    }
    @JvmField
    val cameraHandlePath = lazy {
        FilePicker(this, AttachmentPathListener(this))
    }
    val velnoRexAdapter by lazy { VelnoRexAdapter() }
    val viewModel: ChatWithPractitionerViewModel by viewModels()

    lateinit var firestore: FirebaseFirestore
    /**
     * firestore is lateinit, so the first read of either collection must come after it is
     * assigned, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val doctorChatCollection by lazy { firestore.collection("/doctor_chat") }
    private val chatQueueCollection by lazy { firestore.collection("/chat_queues") }
    /** The on-duty queue's entries, where createChatQueue writes the patient's. */
    val chatQueueRef: CollectionReference get() = chatQueueCollection
    private var selectedFiles: List<String> = emptyList()
    val startingConversation by lazy { MutableStateFlow(false) }
    @JvmField
    val actionCancelFindDoctor = lazy { MutableStateFlow(false) }
    @JvmField
    val actionChatEnd = lazy { MutableStateFlow(false) }
    @JvmField
    val chatQueueIdFlow = lazy(ChatQueueIdFlowLambda)
    @JvmField
    val chatQueueFlow = lazy(ChatQueueFlowLambda)
    /**
     * Holds at most one timer: it is set on the first PENDING status and cleared by
     * cancelCountDownTimer.
     */
    private var countDownTimer: AutoAcceptTimer? = null
    /** The patient's queue entry in /chat_queues (kept in the data store), once looked up. */
    @JvmField
    var currentChatQueue: ChatQueue2? = null
    override val binding by lazy { ChatWithPractitionerBinding.inflate(layoutInflater) }
    override val viewBinding: ChatWithPractitionerBinding get() = binding

    /**
     * Built once and reused on every show; because it is not cancelable, only its button or a
     * status change closes it.
     */
    private val findingDoctorDialog by lazy {
        val dialogBinding = ItemViewBinding.inflateDialog(this.layoutInflater)
        dialogBinding.pbLoading.show()
        dialogBinding.label.text = "Please wait for 30 s to connect with duty doctor."
        (dialogBinding.control as Button).setText(R.string.lbl_cancel)
        dialogBinding.control.setOnClickListener(CancelQueueClickListener(this))
        AlertDialogBuilder(
            this,
            R.style.AlertDialogStyle
        ).setView(dialogBinding.linearRoot).setCancelable(false)
            .create()
    }

    /**
     * Dismissed by the actionChatEnd collector in onCreate.
     */
    private val chatEndDialog by lazy {
        val dialogBinding = ItemViewBinding.inflateDialog(this.layoutInflater)
        dialogBinding.pbLoading.hideGone()
        dialogBinding.label.text = "Your chat is ended!"
        (dialogBinding.control as Button).setText(R.string.lbl_ok)
        dialogBinding.control.setOnClickListener(ShowProgressClickListener(this))
        AlertDialogBuilder(
            this,
            R.style.AlertDialogStyle
        ).setView(dialogBinding.linearRoot).setCancelable(false)
            .create()
    }

    private val chatStateListener = ChatStateListener(this)

    /** The signed-in patient, the sender of each message. */
    val user: User? get() = currentUser

    /** The sender id written into each message sent here: the open room's patient (its client user). */
    var recipientIds: String? = null

    fun viewModel() = viewModel

    /** Takes a photo once the permissions are granted; it is uploaded through cameraHandlePath. */
    @JvmField
    val onCameraPermission: (Boolean) -> Unit = { granted ->
        if (granted) {
            // Each grant creates a new empty file in cacheDir for the camera to write into.
            val photo = java.io.File.createTempFile("chat_", ".jpg", cacheDir)
            // The authority must match a FileProvider declared in the manifest; otherwise
            // getUriForFile throws IllegalArgumentException.
            val uri = androidx.core.content.FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)
            // EXTRA_OUTPUT asks the camera app to write the full image to uri instead of returning
            // a thumbnail.
            CameraIntentCallback(this)(Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri), uri)
        }
    }

    /** Opens the gallery once the permissions are granted; picks go through handlePath. */
    @JvmField
    val onGalleryPermission: (Boolean) -> Unit = { granted ->
        if (granted) galleryLauncher.launch(pickIntent("image/*"), GalleryResultListener(this))
    }

    /** Opens the file browser once the permissions are granted; picks go through handlePath. */
    @JvmField
    val onFilePermission: (Boolean) -> Unit = { granted ->
        if (granted) fileExplorerLauncher.launch(pickIntent("*/*"), FileExplorerResultListener(this))
    }

    private fun pickIntent(type: String) =
        Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    class ChatStateListener(private val host: ChatWithPractitionerActivity) :
        Resource.Callback<Any?>() {

        override fun onSuccess(data: Any?) {
            // data must be a ChatRoom or null; any other type throws ClassCastException here.
            val chatRoom = data as ChatRoom?
            host.viewBinding.llChatOrStartConversation.show()
            Timber.tag("chat_with_practitioner")
            Timber.d("chatRoomFlow")
            // On a null room, only the container is shown and the list and input are left as they
            // were.
            if (chatRoom != null) {
                Timber.d("chatRoomFlow : not null")
                host.viewModel.chatListRepository.initPractitionerChat(chatRoom.chatRoomId.toString())
                host.viewBinding.rvChatting.show()
                // The open room takes messages: the input replaces the start button.
                ChatWithPractitionerActivity.showChatInput(host, host.viewBinding)
                // The message list is keyed by the room's client user id, not by its room id.
                host.observeChatList(chatRoom.clientUserId)
                // The document reference is stored first because both the messages collection used by
                // sendMessage and the snapshot listener come from it, so they refer to the same
                // room.
                host.recipientIds = chatRoom.clientUserId.toString()
                host.chatRoomDocument = host.doctorChatCollection.document(chatRoom.chatRoomId.toString())
                val chatRoomDocument = host.chatRoomDocument
                host.messagesCollection = chatRoomDocument?.collection("messages")
                // The old registration is removed first, so a second onSuccess (for example, after
                // the ACCEPTED reload) leaves a single listener on the room.
                host.chatRoomRegistration?.remove()
                host.chatRoomRegistration = chatRoomDocument?.addSnapshotListener(ChatRoomSnapshotListener(host, chatRoom, 2))
            }
        }

        override fun onError(message: String) {
            host.viewBinding.cpi.hideGone()
            host.viewBinding.ivNoData.show()
            // The string "buy_package" selects the purchase dialog; any other message is shown as
            // text under the no-data image.
            if (message == "buy_package") {
                host.viewBinding
                    .tvErrorMessage.hideGone()
                val dialogView =
                    MultiLayoutBinding2.inflateBuyChatDialog(host.layoutInflater)
                val dialog = AlertDialogBuilder(
                    host,
                    R.style.AlertDialogStyle
                ).setView(dialogView.root).setCancelable(false).create()
                dialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
                dialogView.secondView.setOnClickListener(
                    ClickDispatcher(
                        host,
                        dialog,
                        14
                    )
                )
                dialogView.firstView.setOnClickListener(
                    ChatActivityClickListener(
                        host,
                        4
                    )
                )
                dialog.show()
            } else {
                host.viewBinding.tvErrorMessage.show()
                host.viewBinding.tvErrorMessage.text = message
            }
        }

        // Runs after the result has been handled and only hides the progress indicator.
        override fun onComplete() {
            host.viewBinding.cpi.hide()
        }

        // No open room: the start button replaces the chat input, so the patient can join the
        // queue.
        override fun onCancel() {
            host.viewBinding.llChatOrStartConversation.show()
            ChatWithPractitionerActivity.showStartConversationButton(host, host.viewBinding)
            Timber.tag("chat_with_practitioner")
            Timber.d("chatRoomFlow : null")
            host.viewBinding.cpi.hideGone()
            host.viewBinding.ivNoData.show()
        }
    }

    override fun onRefresh() {
        // This guard keeps a second load from starting while the adapter is still loading.
        if (this.velnoRexAdapter.isLoading) return
        val chatListId = this.chatListId
        if (chatListId != null) {
            this.velnoRexAdapter.showFooterLoading()
            observeChatList(chatListId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.llChatOrStartConversation.hideGone()
        viewBinding.rvChatting.hideGone()
        // reverseLayout is true, so position 0 sits at the bottom; this is why sendMessage scrolls
        // to 0 to reach the newest item.
        val linearLayoutManager = LinearLayoutManager(/* context = */ this, RecyclerView.VERTICAL, true)
        viewBinding.rvChatting.layoutManager = linearLayoutManager
        viewBinding.rvChatting.setHasFixedSize(true)
        viewBinding.rvChatting.setAdapter(velnoRexAdapter.withLoadState())
        viewBinding.rvChatting.addScrollListener(this)
        val expiredDate = this.intent.getStringExtra("extra_expired_date")
        // A missing extra gives null, and null != false is true, so the banner is hidden; "TRUE"
        // also hides it. Any other string gives false != false, which is false, so the banner
        // shows that string.
        if (expiredDate?.equals("true", ignoreCase = true) != false) {
            viewBinding.llTrialChatInfo.hideGone()
        } else {
            viewBinding.llTrialChatInfo.show()
            viewBinding.trialInfoView.text = "Subscription expired on $expiredDate"
        }
        // Every emitted user is stored and the room lookup runs again, so a new user reloads the
        // room.
        this.viewModel.currentUserFlow.collectBy(this) { user -> currentUser = user; viewModel.getAvailableChatRoom(user.userId) }
        this.actionStateFlow.collectOnUIBy(this) { sent -> isMessageSent = sent }
        // The auto-accept's refusal (no doctor on duty) closes the wait and tells the patient why.
        lifecycleScope.launch { repeatRenderedState(this@ChatWithPractitionerActivity, viewModel.chatEvents, this@ChatWithPractitionerActivity) }
        viewBinding.buyPackageView.setOnClickListener(ChatActivityClickListener(this, 0))
        // The patient's open room (found for the user above) is shown through chatStateListener; send posts into it.
        viewModel.availableChatRoomLiveData.collectBy(this) { render(it, chatStateListener) }
        viewBinding.ivSend.setOnClickListener(ClickDispatcher(viewBinding, this, 13))
        // Start conversation shows the "please wait" dialog and joins the on-duty queue (createChatQueue: the backend's
        // and an entry in /chat_queues, whose id ChatActivityObserver hands on to be kept as the current queue); the end
        // dialog's OK leaves the ended chat.
        viewBinding.btnStartConversation.setOnClickListener(ChatActivityClickListener(this, 2))
        // Starts only when the flag is true and a user is known; a true that arrives before the
        // user exists does nothing.
        startingConversation.collectOnUIBy(this) { start -> currentUser?.takeIf { start }?.let { showStartConversation(this); createChatQueue(this, it) } }
        // Null ids are skipped; each id is handed to ChatQueueIdCollector.
        chatQueueIdFlow.value.collectOnUIBy(this) { id -> id?.let { ChatQueueIdCollector<String>(this).emit(it) } }
        // The current queue (just joined, or kept from an earlier visit) is looked up in /chat_queues and followed: each
        // status of its entry reaches chatQueueFlow.
        lifecycleScope.launch { CurrentChatQueueFlowCollector(viewModel.chatQueueFlow.filterNotNull(), this@ChatWithPractitionerActivity).start() }
        chatQueueFlow.value.collectOnUIBy(this) { queue -> queue?.let { onQueueStatus(it) } }
        // The waiting dialog's cancel marks the entry cancelled.
        lifecycleScope.launch { collectPendingUpdate(actionCancelFindDoctor.value, this@ChatWithPractitionerActivity) }
        // Resetting to false matters because a StateFlow does not re-emit an equal value, so the
        // next true is seen again.
        actionChatEnd.value.collectOnUIBy(this) { end -> if (end) { chatEndDialog.dismiss(); actionChatEnd.value.value = false } }
    }

    /**
     * The current queue entry's status: while it is pending the patient waits (the dialog) and the 30 s
     * auto-accept runs; once it is accepted (the server's write) the room is loaded again and opens; a
     * cancelled or rejected entry offers the start button again.
     */
    private fun onQueueStatus(queue: ChatQueue) {
        // Statuses are compared by their raw value; any other value leaves the screen unchanged.
        when (queue.status) {
            ChatQueueStatus.PENDING.value -> {
                findingDoctorDialog.show()
                // Repeated PENDING emissions do not restart a running timer, and no timer starts
                // while currentChatQueue is null.
                if (countDownTimer == null) countDownTimer = currentChatQueue?.let { AutoAcceptTimer(this, it) }?.also { it.start() }
            }
            ChatQueueStatus.ACCEPTED.value -> {
                cancelCountDownTimer(this)
                findingDoctorDialog.dismiss()
                // The reload goes through availableChatRoomLiveData to
                // ChatStateListener.onSuccess, which opens the accepted room.
                currentUser?.let { viewModel.getAvailableChatRoom(it.userId) }
            }
            ChatQueueStatus.CANCELLED.value, ChatQueueStatus.REJECTED.value -> {
                cancelCountDownTimer(this)
                findingDoctorDialog.dismiss()
                showStartConversationButton(this, viewBinding)
            }
        }
    }

    /**
     * Removing the snapshot listeners stops Firestore from calling back into this destroyed
     * activity.
     */
    override fun onDestroy() {
        chatRoomRegistration?.remove()
        chatRoomRegistration = null
        chatQueueRegistration?.remove()
        super.onDestroy()
    }

    private fun observeChatList(id: Long) {
        // The LiveData may be null, and then nothing is observed; otherwise it is observed with
        // this activity as its lifecycle owner.
        viewModel.getChatListLiveData(id) { liveData ->
            liveData?.observe(this, ChatActivityObserver(this))
        }
    }

    /**
     * The input is cleared and the list scrolled right away, without waiting for Firestore; only a
     * failure restores the text.
     */
    fun sendMessage(data: MessageData) {
        // The success dispatcher receives the sent data. A failure puts the text back in the
        // input and tells the user.
        messagesCollection?.add(data)?.addOnSuccessListener { sendSupportMessage(this, data) }
            ?.addOnFailureListener {
                it.printStackTrace()
                data.message?.let(viewBinding.messageInput::setText)
                Toast.makeText(this, "Message not sent", Toast.LENGTH_SHORT).show()
            }
        actionStateFlow.value = true
        viewBinding.messageInput.setText("")
        viewBinding.rvChatting.scrollToPosition(0)
    }

    companion object : IntentFactory {
        /** The Java callers' name for this companion. */
        @JvmField
        val FACTORY: Companion = this

        /**
         * A null expiredDate is stored as a null extra, which onCreate reads as "hide the trial
         * banner".
         */
        fun createIntent(context: Context, expiredDate: String?): Intent {
            return Intent(
                context,
                ChatWithPractitionerActivity::class.java
            ).apply { putExtra("extra_expired_date", expiredDate) }
        }

        fun handleFilePickResult(activity: ChatWithPractitionerActivity, result: ActivityResult) {
            // A cancelled pick, or a result without data, is ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data -> getPickedUris(data).let { uris -> activity.handlePath.handleUris(uris) } }
            }
        }

        fun sendSupportMessage(activity: ChatWithPractitionerActivity, chatData: MessageData) {
            Timber.d("Message send to FireStore.")
            // A null message is sent as an empty string.
            activity.viewModel.notifySupportChat(chatData.message.orEmpty())
        }

        @JvmStatic
        fun cancelCountDownTimer(activity: ChatWithPractitionerActivity) {
            activity.countDownTimer?.cancel()
            // Setting this to null lets the next PENDING status start a fresh timer.
            activity.countDownTimer = null
        }

        /**
         * This and showStartConversationButton set opposite states: only one of the button and the
         * input is visible and enabled.
         */
        fun showChatInput(activity: ChatWithPractitionerActivity, binding: ChatWithPractitionerBinding) {
            binding.btnStartConversation.isEnabled = false
            binding.btnStartConversation.hideGone()
            binding.layoutChatInput.show()
        }

        /**
         * The first call builds the dialog.
         */
        fun getChatEndDialog(activity: ChatWithPractitionerActivity): AlertDialog = activity.chatEndDialog

        @JvmStatic
        fun getFindingDoctorDialog(activity: ChatWithPractitionerActivity): AlertDialog = activity.findingDoctorDialog

        fun showStartConversationButton(activity: ChatWithPractitionerActivity, binding: ChatWithPractitionerBinding) {
            binding.btnStartConversation.isEnabled = true
            binding.btnStartConversation.show()
            binding.layoutChatInput.hideGone()
        }
    }

    /** The type the Java callers give the companion. */
    interface IntentFactory
}
