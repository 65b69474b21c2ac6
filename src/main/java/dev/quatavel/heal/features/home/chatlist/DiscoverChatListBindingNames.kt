/*
 * Each getter returns the binding's own view. rvMidWide and rvMidWife both give midWifeList, and
 * tvTrial and tvStatus both give status, so a change made through either name reaches the same
 * view.
 */
package dev.quatavel.heal.features.home.chatlist

import app.binding.DiscoverChatListBinding

// The chat tab screens' names for the views of DiscoverChatListBinding.
val DiscoverChatListBinding.rvChatList get() = chatList
val DiscoverChatListBinding.rvMidWide get() = midWifeList
val DiscoverChatListBinding.tvVelnoRex get() = velnoRex
val DiscoverChatListBinding.tvHeading get() = mainTitle
val DiscoverChatListBinding.tvTrial get() = status
val DiscoverChatListBinding.rvMidWife get() = midWifeList
val DiscoverChatListBinding.emptyList get() = emptyListText
val DiscoverChatListBinding.tvStatus get() = status
val DiscoverChatListBinding.btnRetry get() = retryButton
val DiscoverChatListBinding.layoutSupportChat get() = supportChatLayout
