/*
 * Runs a chat screen between a patient and a specialist, backed by Firestore and a view model.
 * onCreate builds the screen from the navigation arguments' subscription data, attaches the
 * reverse-ordered message list with this activity as its scroll listener, and starts collectors
 * that keep currentUser and chatStarted up to date. Messages reach the list through
 * renderChatData, and onRefresh asks the view model for more once a room id is known. Sending adds
 * a MessageData to messagesCollection, and only a write Firestore accepts triggers the support
 * notification. Attachments run from a permission callback through an intent launcher into one of
 * two FilePicker instances. A true chat-end flag closes the end dialog and resets the chat state.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatWithPractitionerBinding
import app.binding.ItemViewBinding
import app.mellaza.ChatActivityClickListener
import app.mellaza.ChatWithSpecialistActivityArgs
import app.mellaza.HiltInjectableActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.FirebaseFirestore
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addScrollListener
import dev.quatavel.heal.appbase.extensions.withLoadState
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter
import dev.quatavel.heal.features.firestorechat.model.MessageData
import filepicker.FilePicker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.launcher.IntentLauncher
import timber.log.Timber
import screenshot.ScrollListenerWrapper
import permission.CvpPermissionHelper
import com.google.firebase.firestore.CollectionReference
import app.result2.LanguageState
import app.ui2.hideGone
import app.ui2.show
import utils.handle
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData
import dev.quatavel.heal.helper.getPickedUris
import dev.quatavel.heal.helper.scrollToBottom

/**
 * The activity passes itself to the message list as its scroll listener.
 */
@AndroidEntryPoint
class ChatWithSpecialistActivity : HiltInjectableActivity<ChatWithPractitionerBinding>(),
    ScrollListenerWrapper.ScrollListener {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The chat-end flag that the end dialog's OK button sets. */
        @JvmStatic
        fun getClickEvent(activity: ChatWithSpecialistActivity) = activity.actionChatEnd
    }

    @Inject
    lateinit var firestore: FirebaseFirestore

    /**
     * These stay null until a room is opened. While messagesCollection is null, sendMessage writes
     * nothing, and onDestroy removes the registration if there is one.
     */
    var chatRoomDocument: com.google.firebase.firestore.DocumentReference? = null
    var chatRoomRegistration: com.google.firebase.firestore.ListenerRegistration? = null
    var messagesCollection: CollectionReference? = null
    @JvmField
    var chatRoomId: Long? = null
    @JvmField
    var currentUser: User? = null

    /**
     * pick uses this launcher for both the gallery and the file browser. The camera has its own
     * launcher.
     */
    private val permissionLauncher = IntentLauncher(this)
    @JvmField
    val galleryLauncher = CvpPermissionHelper(this)
    val permissions: Array<String> by lazy {
        arrayOf(*ChatPermissions())
    }

    private val cameraLauncher = IntentLauncher(this)
    /**
     * sendMessage sets this to true, and onCreate copies it into chatStarted on the main thread. A
     * StateFlow drops a value equal to its current one, so only the first send emits.
     */
    private val isSending = MutableStateFlow(false)

    /**
     * This picker handles multi-select results from pick via handleUris. cameraHandlePathOz gets
     * the single captured photo via handleUri.
     */
    private val handlePathOz: FilePicker by lazy {
        FilePicker(
            this,
            ActivityPathsSelectionCallback(this)
        )
    }

    private val cameraHandlePathOz: FilePicker by lazy {
        FilePicker(
            this,
            ActivityPathSelectionCallback(this)
        )
    }

    /** The message list's adapter, under the name the observers read. */
    val chatAdapter: VelnoRexAdapter get() = velnoRexAdapter

    private val velnoRexAdapter: VelnoRexAdapter by lazy {
        VelnoRexAdapterFactory()
    }

    val viewModel: ChatWithSpecialistViewModel by viewModels()
    /**
     * The collection is lazy so that the injected firestore field is not read before Hilt has
     * assigned it during super.onCreate.
     */
    val doctorChatCollection by lazy {
        firestore.collection("/doctor_chat")
    }
    val navArgs by navArgs<ChatWithSpecialistActivityArgs>()
    var imagePaths = emptyList<String>()
    private var chatStarted = false
    /**
     * handleChatEnd resets this to false after acting, so a later true counts as a new value
     * again.
     */
    private val actionChatEnd by lazy {
        MutableStateFlow(false)
    }

    override val binding by lazy {
        ChatWithPractitionerBinding.inflate(layoutInflater)
    }

    /**
     * The dialog is built once, on first use, with its progress bar hidden and its button wired to
     * ChatActivityClickListener.
     */
    private val chatEndDialog by lazy {
        val bind = ItemViewBinding.inflateDialog(layoutInflater).apply {
            (pbLoading as ProgressBar).hideGone()
            label.text = "Your chat is ended!"
            (control as Button).setText(R.string.lbl_ok)
            (control as Button).setOnClickListener(ChatActivityClickListener(this@ChatWithSpecialistActivity))
        }
        MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle)
            .apply {
                setView(bind.root)
                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it. The OK button or handleChatEnd has to close it.
                setCancelable(false)
            }.create()
    }

    val inputListener = ChatRoomCallback(this)

    /** The signed-in patient, the sender of each message. */
    val user: User? get() = currentUser

    /** The sender id written into each message sent here: the open room's patient (its client user). */
    var recipientIds: String? = null

    fun viewModel() = viewModel

    /** Set once the doctor closes the room; later empty snapshots change nothing on screen. */
    var isEndChat = false
    /** The closed room's channel, kept for the end-of-chat screen. */
    var channelName = ""

    /** Shows the end-of-chat dialog once the doctor has closed the room. */
    fun showRatingBottomSheet() {
        // The isShowing check keeps repeated end signals from reopening a dialog that is already
        // on screen.
        if (!chatEndDialog.isShowing) chatEndDialog.show()
    }

    /** Shows the room's messages as they load and change. */
    fun renderChatData(data: LifecycleAwareLiveData) {
        data.observe(this, app.mellaza.ChatObserver(this, 0))
    }

    /** Takes a photo once the permissions are granted; it is uploaded through cameraHandlePathOz. */
    @JvmField
    val onCameraPermission: (Boolean) -> Unit = { granted ->
        if (granted) {
            // The camera writes the full image to this cache file through a FileProvider URI. The
            // "$packageName.fileprovider" authority has to match a provider declared for the app.
            // The photo goes to cameraHandlePathOz only when the result is RESULT_OK.
            val photo = java.io.File.createTempFile("chat_", ".jpg", cacheDir)
            val uri = androidx.core.content.FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)
            cameraLauncher.launch(android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) cameraHandlePathOz.handleUri(uri)
            }
        }
    }

    /** Opens the gallery once the permissions are granted; picks go through handlePathOz. */
    @JvmField
    val onGalleryPermission: (Boolean) -> Unit = { granted -> if (granted) pick("image/*") }

    /** Opens the file browser once the permissions are granted; picks go through handlePathOz. */
    @JvmField
    val onFilePermission: (Boolean) -> Unit = { granted -> if (granted) pick("*/*") }

    private fun pick(type: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType(type)
            .putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true)
        permissionLauncher.launch(intent) { result: ActivityResult -> handlePickedFiles(result) }
    }
    val uiListener = RoomDetailCallback(this)


    override fun onDestroy() {
        // The snapshot listener is removed before super.onDestroy, so room updates stop reaching a
        // destroyed activity.
        chatRoomRegistration?.remove()
        super.onDestroy()
    }

    override fun onRefresh() {
        // While the adapter is already loading, a new request is skipped, so scrolling cannot
        // start duplicate page loads.
        if (velnoRexAdapter.isLoading) return
        // With no chat room id yet, nothing happens.
        chatRoomId?.let {
            velnoRexAdapter.showFooterLoading()
            viewModel.getChatListLiveData(it, ::renderChatData)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An expired subscription shows the subscribe-again button and hides the start button. A
        // valid one shows the start button. If subscriptionData or isValid is null, neither button
        // changes.
        navArgs.subscriptionData?.isValid?.let {
            if (it.isExpire) {
                binding.btnSubAgain.show()
            }
        }

        navArgs.subscriptionData?.isValid?.let {
            if (it.isExpire) {
                binding.btnStartConversation.hideGone()
            } else {
                binding.btnStartConversation.show()
            }
        }

        // Timber.tag applies only to the next log call on this thread, which here is the d call
        // that follows.
        Timber.tag("my-channel")
        Timber.d("isValid %s", navArgs.subscriptionData?.isValid.toString())

        //init chat view
        binding.apply {
            doctorNameView.text = navArgs.subscriptionData?.title
            llChatOrStartConversation.hideGone()


            rvChatting.also {
                // With reverseLayout set to true, item 0 is drawn at the bottom and the list grows
                // upward.
                val manager = LinearLayoutManager(this@ChatWithSpecialistActivity, LinearLayoutManager.VERTICAL, true)
                it.layoutManager = manager
                it.setHasFixedSize(true)
                it.adapter = velnoRexAdapter.withLoadState()
                it.addScrollListener(this@ChatWithSpecialistActivity)
            }

            btnSubAgain.setOnClickListener(
                ChatWithSpecialistActionClickListener(
                    this@ChatWithSpecialistActivity,
                    4
                )
            )

            ibInfo.setOnClickListener(
                ChatWithSpecialistActionClickListener(
                    this@ChatWithSpecialistActivity,
                    5
                )
            )

            ibInfo.show()
            this.llTrialChatInfo.apply {
                // If the extra is null or "true" (in any letter case), the default trial text
                // stays. Any other value is formatted into lbl_trial_chat_info.
                val expiredDate = this@ChatWithSpecialistActivity.intent.getStringExtra("extra_expired_date")
                if (expiredDate == null || expiredDate.equals("true", true)) {
                    show()
                } else {
                    show()
                    trialInfoView.text = getString(R.string.lbl_trial_chat_info, expiredDate)
                }
            }
        }

        implementIntentFromNotification()
        // collectLatest on IO keeps currentUser equal to the view model's latest user.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.user.collectLatest { currentUser = it }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // chatStarted is written on the main thread, which is also where handleChatEnd and the
            // UI read activity state.
            isSending.collectLatest { sending ->
                withContext(Dispatchers.Main) { chatStarted = sending }
            }
        }

        binding.buyPackageView.setOnClickListener(
            ChatWithSpecialistActionClickListener(
                this@ChatWithSpecialistActivity,
                0
            )
        )
    }

    // Loads the channel whose id was passed by a chat notification.
    private fun implementIntentFromNotification() {
        val chatChannelId = intent.getStringExtra("chatChannelId")
        Timber.tag("my-channel")
        Timber.d("implementIntentFromNotification [%s]", chatChannelId)
        if (chatChannelId != null) {
            // The id must be numeric, because toLong throws NumberFormatException otherwise.
            viewModel.getChannelDetail(chatChannelId.toLong())
        }
    }

    // Renders each emitted chat state on the main thread.
    suspend fun collectChatStates(states: Flow<LanguageState<List<app.chat.model.ChatFile>>>) {
        // collectLatest cancels the handling of a state when a newer one arrives. The handlers
        // then run on Main because they touch views.
        states.collectLatest { state ->
            withContext(Dispatchers.Main) {
                state.handle(
                    hideProgressAction(this@ChatWithSpecialistActivity),
                    sendAttachmentsMessage(this@ChatWithSpecialistActivity),
                    showErrorMessage(this@ChatWithSpecialistActivity)
                )
            }
        }
    }

    // Handles each emitted chat-end flag on the main thread.
    suspend fun collectChatEnd(chatEnded: Flow<Boolean>) {
        chatEnded.collectLatest { ended ->
            withContext(Dispatchers.Main) { handleChatEnd(ended) }
        }
    }

    private fun handleChatEnd(value: Boolean) {
        // A false value is ignored. A true value closes the dialog, tells the view model that chat
        // has stopped, and clears the flag.
        if (value) {
            chatEndDialog.dismiss()
            viewModel.setChatStarted(false)
            actionChatEnd.value = false
        }
    }

    fun hideChatInput(binding: ChatWithPractitionerBinding) {
        binding.btnStartConversation.hideGone()
        binding.btnStartConversation.show()
        binding.layoutChatInput.hideGone()
        Timber.tag("Hiding")
        Timber.d("chat is hidden!")
    }

    private fun handlePickedFiles(result: ActivityResult) {
        // Canceled pickers and results with no data are ignored. Otherwise every picked URI goes
        // to handlePathOz together.
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                getPickedUris(it).let { uris ->
                    handlePathOz.handleUris(uris)
                }
            }
        }
    }

    private fun sendMessageToFirestore(chatData: MessageData) {
        Timber.d("Message send to FireStore.")
        // A null message is sent as an empty string.
        viewModel.notifySupportChat(chatData.message.orEmpty())
    }

    fun sendMessage(data: MessageData) {
        // With no repository nothing is written, yet the input is still cleared and isSending is
        // still set. The support notification goes out only after Firestore accepts the write, and
        // a failure puts the text back in the input and tells the user.
        messagesCollection?.add(data)
            ?.addOnSuccessListener { sendMessageToFirestore(data) }
            ?.addOnFailureListener {
                it.printStackTrace()
                // On failure the unsent text goes back into the input so the user can retry it.
                data.message?.let(binding.messageInput::setText)
                Toast.makeText(this@ChatWithSpecialistActivity, "Message not sent", Toast.LENGTH_SHORT).show()
            }

        isSending.value = true

        // The input is cleared only for plain text messages. A message with attachments leaves
        // whatever is typed in place.
        if (data.attachments == null) binding.messageInput.setText("")
        scrollToBottom(binding.rvChatting)
    }
}
