/*
 * Handles the cancel control while waiting in the chat queue: it asks the view model to cancel the
 * queue entry for the activity's chat list id, then sets the activity's cancel flag to true.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner;

import android.view.View;


import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CancelQueueClickListener implements View.OnClickListener {
    public final ChatWithPractitionerActivity activity;

    public CancelQueueClickListener(ChatWithPractitionerActivity chatWithPractitionerActivity) {
        this.activity = chatWithPractitionerActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatWithPractitionerActivity.IntentFactory companion = ChatWithPractitionerActivity.FACTORY;
        ChatWithPractitionerActivity activity = this.activity;
        ChatWithPractitionerViewModel viewModel = activity.getViewModel();
        Long chatListId = this.activity.chatListId;
        // chatListId is a boxed Long and is passed on as it is, null included.
        viewModel.cancelChatQueue(chatListId);
        MutableStateFlow flow = (MutableStateFlow) this.activity.actionCancelFindDoctor.getValue();
        Boolean valueOf = Boolean.valueOf(true);
        // A MutableStateFlow ignores a value equal to its current one, so if the flag is already
        // true, collectors see no new emission from a second click.
        flow.setValue(valueOf);
    }
}
