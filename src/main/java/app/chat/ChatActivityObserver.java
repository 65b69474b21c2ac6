/*
 * Handles the chat-with-practitioner activity's asynchronous outcomes: a Firestore task that
 * yields a chat queue DocumentReference, that task's failure, and each ChattingViewState sent to
 * the screen. On a successful task the new document id goes into chatQueueIdFlow. On completion,
 * whether it succeeded or not, and on failure, startingConversation goes back to false, undoing
 * the true set by ChatActivityClickListener code 2. View states fill or mark the message adapter
 * and toggle the no-data image. After every state, the progress indicator is hidden if visible,
 * and the chat history prompt is shown only when the adapter is empty.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.appbase.core.BaseRecyclerPagingAdapter;
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import dev.quatavel.heal.features.firestorechat.model.ChattingViewState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object fills three roles for the chat screen: task completion in onComplete, failure in
 * onFailure(Exception), and view state in onChanged(Object).
 */
public final class ChatActivityObserver implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.DocumentReference>, Observer, com.google.android.gms.tasks.OnFailureListener {
    /**
     * The single activity that all three callbacks read and update.
     */
    public final ChatWithPractitionerActivity activity;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("chat_with_practitioner");
        // The success flag is logged before branching, so failed tasks are recorded too.
        Object[] anyArray = new Object[]{Boolean.valueOf(task.isSuccessful())};
        logger.d("chatQueueCollection ; status %b", anyArray);
        // getResult() on an unsuccessful Task throws, so the document id is read only inside this
        // check.
        if (task.isSuccessful()) {
            ((kotlinx.coroutines.flow.MutableStateFlow) chatWithPractitionerActivity.chatQueueIdFlow.getValue()).setValue(((com.google.firebase.firestore.DocumentReference) task.getResult()).getId());
            logger.tag("chat_with_practitioner");
            logger.d("chatQueueCollection ; success %s", ((com.google.firebase.firestore.DocumentReference) task.getResult()).getId());
        }
        // This runs after both outcomes, so the flag also returns to false when the task fails.
        chatWithPractitionerActivity.getStartingConversation().setValue(Boolean.FALSE);
    }

    @Override
    public final void onFailure(Exception exception) {
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        // Failure resets the flag the same way onComplete does and then asks the view model to
        // show the error.
        chatWithPractitionerActivity.getStartingConversation().setValue(Boolean.FALSE);
        chatWithPractitionerActivity.getViewModel().showError();
    }

    public ChatActivityObserver(ChatWithPractitionerActivity activity) {
        this.activity = activity;
    }

    /**
     * The state is cast to ChattingViewState, so any other type throws ClassCastException. A state
     * matching none of the branches still runs the common updates that follow them.
     */
    @Override
    public final void onChanged(Object state) {
        Object msg;
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChattingViewState it = (ChattingViewState) state;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        if (it instanceof ChattingViewState.SetMessageData) {
            BaseRecyclerPagingAdapter baseRecyclerPagingAdapter = chatWithPractitionerActivity.getVelnoRexAdapter();
            Iterable it1 = ((ChattingViewState.SetMessageData) it).getData();
            // toList builds a fresh List from the state's data, and that list is what the adapter
            // receives.
            List arrayList = CollectionsKt.toList(it1);
            baseRecyclerPagingAdapter.setItems(arrayList);
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("chat_with_practitioner");
            // The size logged is that of the state's data, not the adapter's item count.
            Object[] objArray = new Object[]{Integer.valueOf(((ChattingViewState.SetMessageData) it).getData().size())};
            logger.d("NotifyDataSetChanged %s", objArray);
        } else if (it instanceof ChattingViewState.ReachedEndState) {
            chatWithPractitionerActivity.getVelnoRexAdapter().setReachedEnd();
        } else if (it instanceof ChattingViewState.ErrorState) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("chat_with_practitioner");
            // An error state is only logged; the screen changes only through the common steps
            // below.
            logger.e(((ChattingViewState.ErrorState) it).getMsg());
        } else if (it instanceof ChattingViewState.EmptyChatState) {
            ImageView imageView;
            // The image shows only when the state reports empty and the adapter holds no items.
            // For example, isEmpty true with 3 items already in the adapter takes the else branch
            // and hides it.
            if (((ChattingViewState.EmptyChatState) it).isEmpty() && chatWithPractitionerActivity.getVelnoRexAdapter().getItemCount() < 1) {
                imageView = chatWithPractitionerActivity.getViewBinding().ivNoData;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNoData");
                ViewExtensionsKt.show(imageView);
            } else {
                imageView = chatWithPractitionerActivity.getViewBinding().ivNoData;
                msg = "binding.ivNoData";
                Intrinsics.checkNotNullExpressionValue(imageView, (String) msg);
                // The no-data image is hidden with hideInvisible, while the history prompt below
                // uses hideGone.
                ViewExtensionsKt.hideInvisible(imageView);
            }
        }
        // Runs for every state, including states that matched none of the branches above.
        View view = chatWithPractitionerActivity.getViewBinding().cpi;
        Intrinsics.checkNotNullExpressionValue(view, "binding.cpi");
        int i = 0;
        // cpi.hide() is called only while cpi is shown.
        if (view.getVisibility() == View.VISIBLE) {
            i = 1;
        }
        if (i != 0) {
            chatWithPractitionerActivity.getViewBinding().cpi.hide();
        }
        // The prompt follows the adapter count after the branch above has run. For example,
        // SetMessageData with 0 items leaves the count at 0, so the prompt is shown.
        if (chatWithPractitionerActivity.getVelnoRexAdapter().getItemCount() > 0) {
            msg = chatWithPractitionerActivity.getViewBinding().tvChatHistoryPrompt;
            Intrinsics.checkNotNullExpressionValue(msg, "binding.tvChatHistoryPrompt");
            ViewExtensionsKt.hideGone((View) msg);
        } else {
            msg = chatWithPractitionerActivity.getViewBinding().tvChatHistoryPrompt;
            Intrinsics.checkNotNullExpressionValue(msg, "binding.tvChatHistoryPrompt");
            ViewExtensionsKt.show((View) msg);
        }
    }
}
