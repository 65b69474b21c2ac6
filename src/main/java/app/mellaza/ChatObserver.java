/*
 * Applies each ChattingViewState to the chat screen, with the same steps written twice: kind 0
 * treats target as a ChatWithSpecialistActivity and reads views through getBinding, while any
 * other kind treats it as a ChatWithSpecialistFragment and casts its binding field to
 * ChatWithPractitionerBinding. Each state first updates the VelnoRexAdapter or the no-data image.
 * Then, for every value, the cpi view is hidden if it is visible, and the chat history prompt is
 * shown or hidden from the adapter's item count. A change in one branch has to be copied into the
 * other to keep both screens alike.
 */
package app.mellaza;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import dev.quatavel.heal.features.firestorechat.adapters.VelnoRexAdapter;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment;
import dev.quatavel.heal.features.firestorechat.model.ChatMessage;
import dev.quatavel.heal.features.firestorechat.model.ChattingViewState;

import app.binding.ChatWithPractitionerBinding;

import app.ui2.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChatObserver implements Observer {
   /**
    * Chooses which cast of target onChanged uses; a target that does not match its kind throws
    * ClassCastException on the first value.
    */
   public final int kind;
   /**
    * Typed as Object so one observer class can serve both the activity and the fragment.
    */
   public final Object target;

   public ChatObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      // kind 0 observes for the activity, any other value for the fragment
      switch (this.kind) {
         case 0: {
            ChatWithSpecialistActivity activity = (ChatWithSpecialistActivity) this.target;
            ChattingViewState state = (ChattingViewState) value;
            if (state instanceof ChattingViewState.SetMessageData) {
               VelnoRexAdapter adapter = activity.getChatAdapter();
               ChattingViewState.SetMessageData data = (ChattingViewState.SetMessageData) state;
               // The adapter receives a list built by toList rather than the state's own list;
               // notifyDataSetChanged then redraws every row, and the footer loading is hidden.
               adapter.setMessages(CollectionsKt.toList(data.getData()));
               adapter.notifyDataSetChanged();
               adapter.hideFooterLoading();
               List<ChatMessage> messages = data.getData();
               // A null message list is replaced by an empty one so firstOrNull returns null
               // instead of throwing; the first message is only logged.
               ChatMessage message = CollectionsKt.firstOrNull(messages == null ? new ArrayList<ChatMessage>() : messages);
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("Doctor name %s", message);
               logger.tag("chat_with_practitioner");
               logger.d("NotifyDataSetChanged %s", data.getData().size());
            } else if (state instanceof ChattingViewState.ReachedEndState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("in reached end state " + state);
               // Only calls showReachedEnd; the messages already set are left as they are.
               activity.getChatAdapter().showReachedEnd();
            } else if (state instanceof ChattingViewState.ErrorState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               // Errors are only logged, though the cpi and prompt updates below still run for
               // them.
               logger.e("error msg " + ((ChattingViewState.ErrorState) state).getMsg());
            } else if (state instanceof ChattingViewState.EmptyChatState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("in empty chat state " + state);
               // The no-data image shows only when the state reports empty and the adapter holds
               // no items: isEmpty true with 0 items shows it, while true with 3 items or false
               // with 0 items hides it.
               if (((ChattingViewState.EmptyChatState) state).isEmpty() && activity.getChatAdapter().getItemCount() < 1) {
                  ImageView ivNoData = activity.getBinding().ivNoData;
                  ViewExtensionsKt.show(ivNoData);
               } else {
                  ImageView ivNoData = activity.getBinding().ivNoData;
                  ViewExtensionsKt.hideGone(ivNoData);
               }
            }
            // Runs after every state, matched or not, so the cpi view is hidden on the first value
            // of any kind.
            View cpi = activity.getBinding().cpi;
            if (cpi.getVisibility() == View.VISIBLE) {
               activity.getBinding().cpi.hide();
            }
            // The prompt follows the adapter count, not the state: with 1 or more items it is
            // hidden through hideGone, with 0 it is shown.
            if (activity.getChatAdapter().getItemCount() > 0) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("count is not 0");
               TextView tvChatHistoryPrompt = activity.getBinding().tvChatHistoryPrompt;
               ViewExtensionsKt.hideGone(tvChatHistoryPrompt);
            } else {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("count is 0");
               TextView tvChatHistoryPrompt = activity.getBinding().tvChatHistoryPrompt;
               ViewExtensionsKt.show(tvChatHistoryPrompt);
            }
            return;
         }
         default: {
            // Same steps as kind 0, except that views come from the fragment's binding field, cast
            // to ChatWithPractitionerBinding at each use.
            ChatWithSpecialistFragment fragment = (ChatWithSpecialistFragment) this.target;
            ChattingViewState state = (ChattingViewState) value;
            if (state instanceof ChattingViewState.SetMessageData) {
               VelnoRexAdapter adapter = fragment.getChatAdapter();
               ChattingViewState.SetMessageData data = (ChattingViewState.SetMessageData) state;
               // As in the activity branch, a list from toList is set, the whole list is redrawn
               // and the footer loading is hidden.
               adapter.setMessages(CollectionsKt.toList(data.getData()));
               adapter.notifyDataSetChanged();
               adapter.hideFooterLoading();
               List<ChatMessage> messages = data.getData();
               // A null list becomes an empty one so firstOrNull gives null; the message only
               // feeds the log.
               ChatMessage message = CollectionsKt.firstOrNull(messages == null ? new ArrayList<ChatMessage>() : messages);
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("Doctor name %s", message);
               logger.tag("chat_with_practitioner");
               logger.d("NotifyDataSetChanged %s", data.getData().size());
            } else if (state instanceof ChattingViewState.ReachedEndState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("in reached end state " + state);
               fragment.getChatAdapter().showReachedEnd();
            } else if (state instanceof ChattingViewState.ErrorState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.e("error msg " + ((ChattingViewState.ErrorState) state).getMsg());
            } else if (state instanceof ChattingViewState.EmptyChatState) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("in empty chat state " + state);
               // Same rule as the activity: the image shows only when the state reports empty and
               // the adapter count is below 1.
               if (((ChattingViewState.EmptyChatState) state).isEmpty() && fragment.getChatAdapter().getItemCount() < 1) {
                  ImageView ivNoData = ((ChatWithPractitionerBinding) fragment.binding).ivNoData;
                  ViewExtensionsKt.show(ivNoData);
               } else {
                  ImageView ivNoData = ((ChatWithPractitionerBinding) fragment.binding).ivNoData;
                  ViewExtensionsKt.hideGone(ivNoData);
               }
            }
            // Hiding the cpi view and updating the prompt happen for every state, including
            // ErrorState and states matched by no branch.
            View cpi = ((ChatWithPractitionerBinding) fragment.binding).cpi;
            if (cpi.getVisibility() == View.VISIBLE) {
               ((ChatWithPractitionerBinding) fragment.binding).cpi.hide();
            }
            // Prompt visibility tracks the adapter's item count after the state has been applied.
            if (fragment.getChatAdapter().getItemCount() > 0) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("count is not 0");
               TextView tvChatHistoryPrompt = ((ChatWithPractitionerBinding) fragment.binding).tvChatHistoryPrompt;
               ViewExtensionsKt.hideGone(tvChatHistoryPrompt);
            } else {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("count is 0");
               TextView tvChatHistoryPrompt = ((ChatWithPractitionerBinding) fragment.binding).tvChatHistoryPrompt;
               ViewExtensionsKt.show(tvChatHistoryPrompt);
            }
            return;
         }
      }
   }
}
