/*
 * Applies the room detail result to ChatWithSpecialistActivity. A success sets the title, requests
 * the available chat room from the view model and fills the trial banner, while an error or cancel
 * hides the progress indicator and shows a toast.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import timber.log.Timber
import app.result2.Resource
import app.ui2.hideGone
import app.ui2.show
import dev.quatavel.heal.appbase.extensions.showToast
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import com.punhlaing.healapp.R

class RoomDetailCallback(private val activity: ChatWithSpecialistActivity) :
    Resource.Callback<MidWideChatRoom>() {

    override fun onSuccess(data: MidWideChatRoom) {
        val chatRoom = data
        Timber.tag("midwife")
        Timber.d("channel detail success %s", chatRoom.channelName)
        activity.viewBinding.doctorNameView.text = chatRoom.title
        activity.viewModel.getAvailableChatRoom(
            activity.chatRoomId!!,
            chatRoom.chatRoomId
        )
        activity.viewBinding.cpi.hideGone()
        // With isValid null, the banner is left untouched; otherwise it is shown, and only for a
        // plan that has not expired is its text set to lbl_trial_chat_info with the plan's
        // expiredDate.
        chatRoom.isValid?.let { isValid ->
            if (isValid.isExpire) {
                activity.viewBinding.llTrialChatInfo.show()
            } else {
                activity.viewBinding.llTrialChatInfo.show()
                activity.viewBinding.trialInfoView.text = activity.getString(
                    R.string.lbl_trial_chat_info, chatRoom.currentPlan?.expiredDate
                )
            }
        }
    }

    override fun onError(message: String) {
        activity.viewBinding.cpi.hideGone()
        activity.showToast(message)
    }

    override fun onComplete() {
        activity.viewBinding.cpi.hide()
    }

    override fun onCancel() {
        activity.viewBinding.cpi.hideGone()
        activity.showToast("No Content!")
    }
}
