/*
 * Fills a chat row that has no messages: sets placeholder text, hides the active dot and logs the
 * given tag at debug level.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.ItemChatListBinding
import app.ui2.hideInvisible
import timber.log.Timber

class VelnoRexListFragmentEmptyMessage(
    private val itemBinding:ItemChatListBinding
) : (String)-> Unit {
    override fun invoke(tag: String) {
        with(itemBinding){
            textMessage.text = "No message yet!"
            viewActiveDot.hideInvisible()
        }
        Timber.Forest.run { d(tag) }
    }
}
