/*
 * Turns chat-room load results into screen state on ChatWithSpecialistActivity and attaches the
 * live Firestore listener for the room. An error either opens a buy-package dialog or shows the
 * message text, and a cancel shows the no-data view with the chat input hidden. A success stores
 * the recipient, the room document and its messages collection on the activity and starts loading
 * the chat list. It then replaces any earlier room listener, and when that listener sees
 * chatRoomStatus "CLOSED" it marks the chat ended and opens the rating sheet.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.binding.MultiLayoutBinding2
import app.chat.model.ChatRoom
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import timber.log.Timber
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showToast
import com.google.firebase.firestore.DocumentChange
import com.punhlaing.healapp.R

class ChatRoomCallback(private val activity: ChatWithSpecialistActivity) : Resource.Callback<ChatRoom?>() {

    override fun onComplete() {
        activity.viewBinding.cpi.hide()
    }

    override fun onError(message: String) {
        activity.viewBinding.cpi.hideGone()
        activity.viewBinding.ivNoData.show()

        // Only the exact message "buy_package" opens the purchase dialog; every other message is
        // written into tvErrorMessage instead.
        if (message == "buy_package") {
            activity.viewBinding.tvErrorMessage.hideGone()
            val dialogBinding = MultiLayoutBinding2.inflateBuyChatDialog(activity.layoutInflater)
            val builder = AlertDialogBuilder(activity, R.style.AlertDialogStyle)
            builder.setView(dialogBinding.root)
            // Not cancelable, so the user has to pick one of the two buttons, and both of them
            // dismiss the dialog and finish the activity.
            builder.setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_alert_dialog)
            dialogBinding.firstView.setOnClickListener {
                alertDialog.dismiss()
                // Only this button sets RESULT_OK, so the caller can tell it apart from the second
                // button, which finishes without setting a result.
                activity.setResult(android.app.Activity.RESULT_OK); activity.finish()
            }
            dialogBinding.secondView.setOnClickListener {
                alertDialog.dismiss()
                activity.finish()
            }
            alertDialog.show()
        } else {
            activity.viewBinding.tvErrorMessage.show()
            activity.viewBinding.tvErrorMessage.text = message
        }

    }

    override fun onSuccess(data: ChatRoom?) {
        activity.viewBinding.llMessage.hideGone()
        activity.viewBinding.llChatOrStartConversation.show()
        Timber.tag("chat_with_practitioner")
        Timber.d("chatRoomFlow")
        // A null room still leaves the chat area shown by the two lines above, but no chat list is
        // requested and no listener is attached.
        if (data != null) {
            Timber.d("chatRoomFlow : not null")
            activity.viewModel.chatRepository.initPractitionerChat(data.chatRoomId.toString())
            Timber.tag("Chat room id")
            Timber.d("id : ${data.chatRoomId}")
            activity.viewBinding.rvChatting.show()
            activity.recipientIds = data.clientUserId.toString()
            activity.viewModel.getChatListLiveData(
                chatRoomId = data.clientUserId,
                onResult = activity::renderChatData
            )

            // Keeps the room document on the activity as chatRoomDocument and assigns its
            // collection("messages") to messagesCollection.
            activity.messagesCollection = activity.doctorChatCollection.document(
                data.chatRoomId.toString()
            ).also { activity.chatRoomDocument = it }.collection("messages")

            Timber.tag("chat_with_practitioner")
            Timber.d("Doctor name %s", data.agentName)
            activity.chatRoomDocument?.let {
                // Removing the previous registration first means a repeated success leaves only
                // one listener writing to the same views.
                activity.chatRoomRegistration?.remove()
                activity.chatRoomRegistration = it.addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        Timber.tag("chat_with_practitioner")
                        Timber.e("Listen to Room changes failed: %s", error.message)
                        activity.viewBinding.llMessage.show()
                        activity.viewBinding.ivNoData.show()
                        activity.viewBinding.tvErrorMessage.text = error.message
                        return@addSnapshotListener
                    }
                    if (snapshot == null) {
                        // Once the chat is marked ended, a null snapshot is ignored, so the
                        // closed-chat message stays on screen instead of the generic error.
                        if (activity.isEndChat) {
                            return@addSnapshotListener
                        }
                        activity.viewBinding.llMessage.show()
                        activity.viewBinding.ivNoData.show()
                        activity.viewBinding.tvErrorMessage.text =
                            activity.getString(R.string.lbl_something_wrong_please_try_again)
                        activity.showToast(activity.getString(R.string.lbl_no_chat_exist))
                        return@addSnapshotListener
                    } else {
                        // The room document's status is read on each snapshot, so a room that is
                        // already closed on load ends the chat too.
                        for (dc in listOf(snapshot)) {
                            // A missing room document makes exists() false, and such a snapshot
                            // changes nothing on screen.
                            if (dc.exists()) {
                                // close chat
                                if (dc.data?.get("chatRoomStatus").toString() == "CLOSED") {
                                    // show rating bottom sheet
                                    activity.viewBinding.llMessage.show()
                                    // For example, an agentName of "Dr A" gives the lbl_chat_with
                                    // text filled with "Dr A", a newline, then lbl_chat_end; a
                                    // null name fills in a blank.
                                    activity.viewBinding.ivNoData.show()
                                    activity.viewBinding.tvErrorMessage.text =
                                        activity.getString(
                                            R.string.lbl_chat_with,
                                            data.agentName ?: ""
                                        ) + "\n" + activity.getString(R.string.lbl_chat_end)
                                    // These fields are set before showRatingBottomSheet runs, so
                                    // they already hold the room's name and id when the sheet
                                    // opens; isEndChat also makes later null snapshots be ignored.
                                    activity.isEndChat = true
                                    activity.channelName = data.agentName ?: ""
                                    activity.chatRoomId = data.chatRoomId
                                    activity.showRatingBottomSheet()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCancel() {
        // A cancel means no room was found, so the start-conversation area and the no-data image
        // are shown while the message input is hidden.
        activity.viewBinding.llChatOrStartConversation.show()
        activity.hideChatInput(activity.viewBinding)
        Timber.tag("chat_with_practitioner")
        Timber.d("chatRoomFlow : null")
        activity.viewBinding.cpi.hideGone()
        activity.viewBinding.ivNoData.show()
    }
}
