package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatWithPractitionerBinding
import app.di2.ClickDispatcher
import app.launcher.IntentLauncher
import app.mellaza.ChatObserver
import app.mellaza.ChatWithSpecialistFragmentArgs
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.addScrollListener
import dev.quatavel.heal.appbase.extensions.collectBy
import dev.quatavel.heal.appbase.extensions.withLoadState
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter
import dev.quatavel.heal.features.firestorechat.lifecycleaware.LifecycleAwareLiveData
import dev.quatavel.heal.features.firestorechat.model.Attachment
import dev.quatavel.heal.features.firestorechat.model.MessageData
import dev.quatavel.heal.helper.getPickedUris
import dev.quatavel.heal.helper.scrollToBottom
import filepicker.FilePicker
import java.io.File
import javax.inject.Inject
import permission.CvpPermissionHelper
import screenshot.ScrollListenerWrapper

/**
 * The chat with a specialist or midwife channel inside the chat hub (chat_nav_graph), opened with
 * the channel's id ([ChatWithSpecialistFragmentArgs.chatChannelId]). It loads the channel, finds
 * the signed-in patient's room in it and shows that room's messages from Firestore
 * (/doctor_chat/{room}/messages). The send button (ClickDispatcher 18) writes a message there and
 * the support chat is told of it; picked photos and files are uploaded and sent as attachments.
 * The info button shows the channel's plan (ClickDispatcher 17), whose "renew" opens the
 * subscription (FragmentSheetClickListener).
 */
@AndroidEntryPoint
class ChatWithSpecialistFragment : Hilt_ChatWithSpecialistFragment<ChatWithPractitionerBinding>(),
    ScrollListenerWrapper.ScrollListener {

    @Inject
    lateinit var firestore: FirebaseFirestore

    val viewModel: ChatWithSpecialistViewModel by viewModels()

    private val args by navArgs<ChatWithSpecialistFragmentArgs>()

    /** The signed-in patient, the sender of each message. */
    var user: User? = null

    /** The sender id written into each message sent here: the room's patient (its client user). */
    var recipientIds: String? = null

    /** The channel this chat is in, once loaded. */
    @JvmField
    var selectedRoom: MidWideChatRoom? = null

    /** The signed-in patient's user id, the client of a room started here. */
    @JvmField
    var userId: Long? = null

    private var chatRoomId: Long? = null
    private var clientUserId: Long? = null
    private var messages: CollectionReference? = null
    /** The room's pages of messages, kept with the fragment so that a new view of the same room observes them again. */
    private val pages = ArrayList<LifecycleAwareLiveData>()

    val chatAdapter: VelnoRexAdapter by lazy(VelnoRexAdapterFactory)

    @JvmField
    val galleryLauncher = CvpPermissionHelper(this)

    val permissions: Array<String> by lazy { arrayOf(*ChatPermissions()) }

    private val pickLauncher = IntentLauncher(this)

    private val filePicker by lazy { FilePicker(requireContext(), FragmentPathsSelectionCallback(this)) }

    /** Takes a photo once the permissions are granted; it is uploaded and sent. */
    @JvmField
    val onCameraPermission: (Boolean) -> Unit = { granted ->
        if (granted) {
            val photo = File.createTempFile("chat_", ".jpg", requireContext().cacheDir)
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", photo)
            pickLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)) { result: ActivityResult ->
                if (result.resultCode == android.app.Activity.RESULT_OK) filePicker.handleUri(uri)
            }
        }
    }

    /** Opens the gallery once the permissions are granted. */
    @JvmField
    val onGalleryPermission: (Boolean) -> Unit = { granted -> if (granted) pick("image/*") }

    /** Opens the file browser once the permissions are granted. */
    @JvmField
    val onFilePermission: (Boolean) -> Unit = { granted -> if (granted) pick("*/*") }

    fun viewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater) = ChatWithPractitionerBinding.inflate(inflater)

    override fun setupListeners(binding: ChatWithPractitionerBinding) {
        binding.llChatOrStartConversation.hideGone()
        binding.rvChatting.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding.rvChatting.adapter = chatAdapter.withLoadState()
        binding.rvChatting.addScrollListener(this)
        binding.ivSend.setOnClickListener(ClickDispatcher(binding, this, 18))
        binding.addImageView.setOnClickListener { showAttachmentSheet() }
        binding.ibInfo.setOnClickListener { view -> selectedRoom?.let { ClickDispatcher(this, it, 17).onClick(view) } }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // With no room in the channel yet, the patient starts a conversation: the channel's accept opens one.
        binding.btnStartConversation.setOnClickListener(app.mellaza.ChatFragmentActionListener(this, 2))
    }

    override fun onDestroyView() {
        binding.rvChatting.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows(binding: ChatWithPractitionerBinding) {
        viewModel.channelDetailFlow.collectBy(viewLifecycleOwner) { state ->
            if (state is Resource.Success) {
                val room = state.value
                selectedRoom = room
                binding.doctorNameView.text = room.title
                binding.ibInfo.show()  // the channel's info sheet, as the room activity shows it
                binding.cpi.hideGone()  // the channel is known: no spinner beside its start, as RoomDetailCallback hides it
                user?.let { viewModel.getAvailableChatRoom(it.userId, room.chatRoomId) }
            }
        }
        viewModel.availableChatRoomFlow.collectBy(viewLifecycleOwner) { state ->
            // The patient has no room in the channel: the start of a conversation is offered.
            if (state is Resource.Empty && selectedRoom != null) binding.llChatOrStartConversation.show()
            val room = (state as? Resource.Success)?.value ?: return@collectBy
            val kept = room.chatRoomId == chatRoomId
            chatRoomId = room.chatRoomId
            clientUserId = room.clientUserId
            recipientIds = room.clientUserId.toString()
            binding.llChatOrStartConversation.show()
            binding.layoutChatInput.show()
            binding.btnStartConversation.hideGone()
            // The same room on a new view (back on the stack, as from the plan's renewal): its pages, no new one.
            if (kept) return@collectBy pages.forEach { it.observe(viewLifecycleOwner, ChatObserver(this, 1)) }
            viewModel.chatRepository.initPractitionerChat(room.chatRoomId.toString())
            messages = firestore.collection("/doctor_chat").document(room.chatRoomId.toString()).collection("messages")
            viewModel.getChatListLiveData(room.clientUserId, ::renderChatData)
        }
        // A refused start (no specialist of the channel on duty) is told in the no-staff dialog.
        viewLifecycleOwner.lifecycleScope.launch { collectRenderedFlow(viewModel.chatEventsShared, this@ChatWithSpecialistFragment) }
        viewModel.uploadResultFlow.collectBy(viewLifecycleOwner) { state ->
            if (state is app.result2.LanguageState.LanguageList && state.items.isNotEmpty()) {
                // The upload answers with the stored files, each sent with its MIME kind ("image", "application" ...).
                val files = state.items.map { it as Any as app.chat.model.ChatFile }
                    .map { Attachment(it.contentType.substringBefore('/'), it.url, it.fileName) }
                sendMessage(MessageData(senderBy = user?.name, senderId = user?.userId.toString(), senderType = "patient",
                    senderImage = user?.userAvatar, attachments = files))
            }
        }
        // The patient is known before the channel is asked for, so its room can be looked up. One collector only: the
        // user flow keeps no value, so a second collector that subscribes after it emits would miss the patient.
        viewModel.user.collectBy(viewLifecycleOwner) {
            user = it
            userId = it.userId
            if (selectedRoom == null) viewModel.getChannelDetail(args.chatChannelId.toLong())
        }
    }

    /** Shows the room's messages as they load and change. */
    fun renderChatData(data: LifecycleAwareLiveData) {
        pages.add(data)
        data.observe(viewLifecycleOwner, ChatObserver(this, 1))
    }

    /** Loads the next (older) page of messages once the list is scrolled to its top. */
    override fun onRefresh() {
        if (chatAdapter.isLoading || chatAdapter.reachedEnd) return
        chatAdapter.showFooterLoading()
        clientUserId?.let { viewModel.getChatListLiveData(it, ::renderChatData) }
    }

    fun sendMessage(data: MessageData) {
        messages?.add(data)?.addOnSuccessListener { viewModel.notifySupportChat(data.message.orEmpty()) }
            ?.addOnFailureListener {
                data.message?.let(binding.messageInput::setText)
                Toast.makeText(binding.root.context, "Message not sent", Toast.LENGTH_SHORT).show()
            }
        if (data.attachments == null) binding.messageInput.setText("")
        scrollToBottom(binding.rvChatting)
    }

    private fun showAttachmentSheet() {
        val sheet = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext())
        val sheetBinding = app.binding.BottomSheetChatAttachmentsBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        sheet.show()
        sheetBinding.rlTakePhoto.setOnClickListener(FragmentSheetClickListener(this, sheet, 0))
        sheetBinding.rlSendPhoto.setOnClickListener(FragmentSheetClickListener(this, sheet, 1))
        sheetBinding.rlAttachment.setOnClickListener(FragmentSheetClickListener(this, sheet, 2))
        sheetBinding.btnCancel.setOnClickListener { sheet.dismiss() }
    }

    private fun pick(type: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType(type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        pickLauncher.launch(intent) { result: ActivityResult ->
            if (result.resultCode == android.app.Activity.RESULT_OK) result.data?.let { filePicker.handleUris(getPickedUris(it)) }
        }
    }
}
