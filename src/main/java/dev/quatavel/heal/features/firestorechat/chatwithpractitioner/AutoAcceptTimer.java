/*
 * Runs a countdown for one queued chat. When it ends, it asks the activity's view model to
 * auto-accept that queue entry for the activity's current user, then has the activity cancel its
 * countdown timer.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner;

import android.os.CountDownTimer;

import model.ChatQueue2;

import dev.quatavel.heal.domain.profile.model.User;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Accepts the queued chat automatically once 30 seconds have passed
public final class AutoAcceptTimer extends CountDownTimer {
    public final ChatWithPractitionerActivity activity;
    public final ChatQueue2 chatQueue;

    public AutoAcceptTimer(ChatWithPractitionerActivity chatWithPractitionerActivity, ChatQueue2 chatQueue2) {
        // The countdown is 30000 ms in total with a tick every 1000 ms; onTick is empty, so only
        // the end of the countdown has any effect.
        super(30000L, 1000L);
        this.activity = chatWithPractitionerActivity;
        this.chatQueue = chatQueue2;
    }

    @Override
    public final void onFinish() {
        ChatWithPractitionerActivity.IntentFactory companion = ChatWithPractitionerActivity.FACTORY;
        ChatWithPractitionerViewModel viewModel = this.activity.getViewModel();
        String chatQueueId = this.chatQueue.value;
        User user = this.activity.currentUser;
        Objects.requireNonNull(viewModel);
        // A null queue id throws here, before invokeAutoAccept, so no accept is attempted and the
        // activity's timer is not cancelled.
        Intrinsics.checkNotNullParameter(chatQueueId, "chatQueueId");
        viewModel.invokeAutoAccept(chatQueueId, user);
        ChatWithPractitionerActivity.cancelCountDownTimer(this.activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
