/*
 * Observer that renders a ChatResult into one chat-list item binding, choosing the fragment type
 * and binder classes from an integer id given at construction. onChanged casts the stored fragment
 * and the incoming value, then passes the result to ChatResult.handleState with a message binder
 * and a no-message binder.
 */
package dev.quatavel.heal.features.home.chatlist;

import androidx.lifecycle.Observer;

import app.binding.ItemChatListBinding;
import app.result2.ChatResult;

import dev.quatavel.heal.appbase.suit.FlowBaseFragment;


/**
 * Each branch hands the ChatResult to ChatResult.handleState with two callbacks bound to its
 * own binding. Only the first callback also gets the fragment.
 */
public final class PagingStateObserver implements Observer<Object> {
    /**
     * Fixed per instance; only 0, 1 and 2 have their own cases, and any other value falls to the
     * MyChannelFragment branch.
     */
    public final int id;
    /**
     * Raw FlowBaseFragment; each branch casts it, so a fragment that does not match the id throws
     * ClassCastException.
     */
    public final FlowBaseFragment fragment;
    public final ItemChatListBinding binding;

    public PagingStateObserver(FlowBaseFragment fragment, ItemChatListBinding binding, int id) {
        this.id = id;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        // id tells which fragment type registered this observer
        switch (id) {
            // id 0, 1 and 2 select VelnoRexListFragment, ChatListFragment and
            // DiscoverChatListFragment.
            case 0: {
                VelnoRexListFragment owner = (VelnoRexListFragment) fragment;
                ItemChatListBinding binding = this.binding;
                // The value must be a ChatResult; anything else throws ClassCastException before
                // handleState is reached.
                ChatResult state = (ChatResult) value;
                ChatResult.handleState(
                        state,
                        new VelnoRexListFragmentMessageBind(owner, binding),
                        new VelnoRexListFragmentEmptyMessage(binding)
                );
                break;
            }
            case 1: {
                ChatListFragment owner = (ChatListFragment) fragment;
                ItemChatListBinding binding = this.binding;
                ChatResult state = (ChatResult) value;
                ChatResult.handleState(
                        state,
                        new ChatItemLastMessage(owner, binding),
                        new ChatItemNoMessage(binding)
                );
                break;
            }
            case 2: {
                DiscoverChatListFragment owner = (DiscoverChatListFragment) fragment;
                ItemChatListBinding binding = this.binding;
                ChatResult state = (ChatResult) value;
                ChatResult.handleState(
                        state,
                        new MessagePreviewBinder(owner, binding),
                        new NoMessageBinder(binding)
                );
                break;
            }
            // Any id other than 0, 1 or 2, for example 3 or -1, lands here.
            default: {
                MyChannelFragment owner = (MyChannelFragment) fragment;
                ItemChatListBinding binding = this.binding;
                ChatResult state = (ChatResult) value;
                // Shares NoMessageBinder with case 2 but pairs it with ReadStatusBinder, which
                // also gets the fragment.
                ChatResult.handleState(
                        state,
                        new ReadStatusBinder(owner, binding),
                        new NoMessageBinder(binding)
                );
                break;
            }
        }
    }
}
