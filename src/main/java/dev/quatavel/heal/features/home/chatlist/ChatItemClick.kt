/*
 * Opens the chat screen for a tapped row, passing doctorName, chatInfoId as a string, activate and
 * null in a VelnoRexExtra.
 */
package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo
import androidx.fragment.app.Fragment
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra

internal class ChatItemClick(private val fragment: Fragment) : (Any?) -> Any {
    override fun invoke(param1: Any?): Any {
        val chatInfo = param1 as ChatInfo
        val intent = VelnoRexActivity.newIntent(fragment.requireContext(), VelnoRexExtra(chatInfo.doctorName, chatInfo.chatInfoId.toString(), chatInfo.activate, null))
        fragment.startActivity(intent)
        return Unit
    }
}
