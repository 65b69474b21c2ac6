/*
 * Sets up the views in onCreate, then waits for the view model's prerequisite chat before loading
 * anything. The first non-null chat records the doctor, shows or hides the input, starts the
 * Firestore chat and loads the first page. Older pages load through onRefresh, each as a LiveData
 * observed by ChattingStateObserver. sendMessage writes both text and uploaded files straight to
 * the chat's messages collection, and a successful write sends the doctor notification. The upload
 * flow is the path by which picked files come back to sendMessage.
 */
package dev.quatavel.heal.features.firestorechat.velnorex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VelnoRexBinding
import app.chat.model.ChatFile
import app.result2.LanguageState
import app.ui2.hideGone
import app.ui2.show
import app.velnorex.ChattingStateObserver
import app.velnorex.HiltInjectedActivity
import app.velnorex.VelnoRexImagePickerListener
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addScrollListener
import dev.quatavel.heal.appbase.extensions.withLoadState
import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatPermissions
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.VelnoRexAdapterFactory
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel
import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.helper.getPickedUris
import dev.quatavel.heal.helper.scrollToBottom
import filepicker.FilePicker
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.CvpPermissionHelper
import screenshot.ScrollListenerWrapper

/**
 * The chat with the doctor about one appointment ([VelnoRexExtra] under "extra_chat"), kept in
 * Firestore under /teleconsultation_chats/{chatId}/messages. The chat opens once the backend hands
 * its prerequisite chat to the signed-in patient; its `activate` flag says whether the patient may
 * still write. Each sent message notifies the doctor; picked files are uploaded and sent as
 * attachments.
 */
@AndroidEntryPoint
class VelnoRexActivity : HiltInjectedActivity<VelnoRexBinding>(), ScrollListenerWrapper.ScrollListener {

    companion object IntentFactory {
        const val EXTRA_CHAT = "extra_chat"

        /** The Java callers' name for this companion. */
        @JvmField
        val Companion: IntentFactory = this

        fun newIntent(context: Context, extra: VelnoRexExtra): Intent =
            Intent(context, VelnoRexActivity::class.java).putExtra(EXTRA_CHAT, extra)

        /**
         * Builds the same intent as newIntent under a second name.
         */
        fun createIntent(context: Context, extra: VelnoRexExtra): Intent = newIntent(context, extra)
    }

    @Inject
    lateinit var firestore: FirebaseFirestore

    val viewModel: ChattingViewModel by viewModels()

    override val binding by lazy { VelnoRexBinding.inflate(layoutInflater) }

    val chatAdapter: VelnoRexAdapter by lazy(VelnoRexAdapterFactory)

    @JvmField
    val permissions: Lazy<Array<out String>> = lazy { ChatPermissions() }

    @JvmField
    val fileLauncher = CvpPermissionHelper(this)

    /**
     * Read on first use; the activity expects to be started by newIntent or createIntent, which
     * put this extra.
     */
    private val extra by lazy { intent.getSerializableExtra(EXTRA_CHAT) as VelnoRexExtra }

    /** The doctor of this chat, told of each message; known once the prerequisite chat is read. */
    private var recipientId: String? = null
    /**
     * Set by the first non-null prerequisite chat. Until then onRefresh loads nothing, and
     * afterwards later emissions of the flow are ignored.
     */
    private var opened = false

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The picked URIs go to FilePicker; a cancelled pick, or any other result code, does
            // nothing.
            FilePicker(this, VelnoRexImagePickerListener(this, extra)).handleUris(getPickedUris(result.data))
        }
    }

    /** Opens the gallery once the permissions are granted. */
    @JvmField
    val onGalleryPermission: (Boolean) -> Unit = { granted -> if (granted) pick("image/*") }

    /** Opens the file browser once the permissions are granted. */
    @JvmField
    val onFilePermission: (Boolean) -> Unit = { granted -> if (granted) pick("*/*") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvDoctorName.text = extra.doctorName
        // With reverseLayout set to true, item 0 is drawn at the bottom, so a newest-first list
        // shows its latest message lowest.
        binding.rvChatting.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding.rvChatting.adapter = chatAdapter.withLoadState()
        binding.rvChatting.addScrollListener(this)
        binding.ibBack.setOnClickListener(AppointmentClickListener(this, 2))
        binding.ibGallery.setOnClickListener(AppointmentClickListener(this, 0))
        binding.ibFile.setOnClickListener(AppointmentClickListener(this, 1))
        binding.btnSend.setOnClickListener {
            val text = binding.etMessage.text.toString()
            // Blank or whitespace-only text is not sent.
            if (text.isNotBlank()) sendMessage(message(text, null), extra)
        }
        // The input stays hidden until the prerequisite chat says whether the patient may still
        // write.
        binding.layoutChatInput.hideGone()

        lifecycleScope.launch {
            viewModel.prerequisiteChatFlow.collect { chat ->
                if (chat != null && !opened) {
                    opened = true
                    recipientId = chat.doctorId.toString()
                    showInput(chat.activate)
                    viewModel.chatListRepository.initTeleconsultationChat(extra.chatId)
                    // Loads the first page now that opened is true; before this point onRefresh
                    // returns without loading.
                    onRefresh()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.uploadChatFileFlow.collect { state ->
                if (state is LanguageState.LanguageList && state.items.isNotEmpty()) {
                    // The upload answers with the stored files, each sent with its MIME kind ("image", "application" ...).
                    val files = (state.items as List<*>).map { it as ChatFile }
                        .map { Attachment(it.contentType.substringBefore('/'), it.url, it.fileName) }
                    // All the uploaded files go out together in one file message.
                    sendMessage(message(null, files), extra)
                }
            }
        }
        // Requested after both collectors are launched, so the answer reaches the prerequisite
        // collector.
        viewModel.getPrerequisiteChat(extra.chatId)
    }

    /** Loads the next (older) page of messages; the first call loads the newest. */
    override fun onRefresh() {
        // Once reachedEnd is set, no more pages are requested.
        if (!opened || chatAdapter.reachedEnd) return
        // Each call observes a fresh LiveData with this activity as owner, so updates reach the
        // observer only while the activity is started.
        viewModel.getChatListLiveData { it.observe(this, ChattingStateObserver(this)) }
    }

    fun sendMessage(data: MessageData, extra: VelnoRexExtra) {
        // The write is not awaited. The field is cleared and the list scrolled right away, and the
        // listeners run later.
        firestore.collection("/teleconsultation_chats").document(extra.chatId).collection("messages").add(data)
            .addOnSuccessListener { recipientId?.let { viewModel.notifyVelnoRex(extra.chatId, it) } }
            .addOnFailureListener {
                // A failed text message is put back in the field for resending; a file message has
                // no text to restore.
                data.message?.let(binding.etMessage::setText)
                Toast.makeText(this, "Message not sent", Toast.LENGTH_SHORT).show()
            }
        // Only text sends clear the field, so text typed while files upload is kept.
        if (data.attachments == null) binding.etMessage.setText("")
        scrollToBottom(binding.rvChatting)
    }

    private fun message(text: String?, files: List<Attachment>?) = MessageData(
        senderBy = viewModel.currentUser?.name,
        message = text,
        senderId = viewModel.userId.toString(),
        senderType = "patient",
        attachments = files,
        type = if (files == null) "text" else "file",
        read_by = listOf(viewModel.userId.toString())
    )

    /**
     * An active chat shows the input bar; a closed chat hides it and shows the closed notice
     * instead.
     */
    private fun showInput(active: Boolean) {
        if (active) {
            binding.layoutChatInput.show()
            binding.tvChatClosed.hideGone()
        } else {
            binding.layoutChatInput.hideGone()
            binding.tvChatClosed.show()
        }
    }

    private fun pick(type: String) {
        // EXTRA_ALLOW_MULTIPLE lets several files be picked at once; the type limits the picker to
        // images or allows any file.
        pickLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
    }
}
