/*
 * Singleton ChatInfo click handler whose body runs no statements.
 */
package dev.quatavel.heal.features.home.chatlist

import app.chat.model.ChatInfo

object VelnoRexListFragmentItemClick : (ChatInfo)-> Unit{
    override fun invoke(it: ChatInfo) {

    }
}
