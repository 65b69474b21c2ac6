/*
 * Dispatches clicks on the chat-with-practitioner screen to one of five behaviours, chosen by the
 * action code given at construction. Codes 0 and 1 finish the activity, and any code other than 0
 * to 3 does too after sending a buy_package tracking event. Code 2 sets the starting-conversation
 * flag to true, and code 3 opens an attachments bottom sheet. Each row of that sheet gets its own
 * ChatOptionClickListener, and its cancel button gets a DismissClickListener. The activity and
 * code are fixed at construction, so one instance always performs the same branch.
 */
package app.chat;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.BottomSheetChatAttachmentsBinding;
import events.OnDutyFamilyChat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatOptionClickListener;
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.ChatWithPractitionerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatActivityClickListener
  implements View.OnClickListener {
  /**
   * Selects the branch in onClick. Codes 0 to 3 have their own cases and every other value, for
   * example 4 or -1, falls to the default buy_package branch.
   */
  public final int action;
  public final ChatWithPractitionerActivity activity;

  @Override
  public final void onClick(View argument) {
    switch (action) {
      case 0: {
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        // Each branch checks the stored activity first, so a listener built with a null activity
        // throws on click instead of running the branch.
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        // Action 1 finishes without setting a result, so the caller
        // keeps whatever result was set before.
        chatWithPractitionerActivity.setResult(Activity.RESULT_OK);
        // Code 0 sets RESULT_OK before finishing, so the caller receives an OK result.
        chatWithPractitionerActivity.finish();
        return;
      }
      case 1: {
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        chatWithPractitionerActivity.finish();
        return;
      }
      case 2: {
        ChatWithPractitionerActivity chatWithPractitionerActivity = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity, "this$0");
        // Only the flag is set here; ChatActivityObserver sets it back to false when the queue
        // task completes or fails.
        chatWithPractitionerActivity.getStartingConversation().setValue(Boolean.TRUE);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("chat_with_practitioner");
        logger.d("btnStartConversation : true");
        return;
      }
      case 3: {
        ChatWithPractitionerActivity chatWithPractitionerActivity3 = this.activity;
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity3, "this$0");
        // Every click builds a new dialog and inflates a new binding, so each sheet has its own
        // listeners bound to that dialog.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(chatWithPractitionerActivity3, R.style.UpdateProfileBottomSheetStyle);
        BottomSheetChatAttachmentsBinding chatAttachmentsBinding = BottomSheetChatAttachmentsBinding.inflate(chatWithPractitionerActivity3.getLayoutInflater());
        // The inflated root, cast to LinearLayout, becomes the sheet's whole content.
        bottomSheetDialog.setContentView((LinearLayout) chatAttachmentsBinding.root);
        // The listeners below are attached in this same click handler on the main thread, so no
        // row click can be handled before they are set. Rows use ChatOptionClickListener codes 0,
        // 1 and 2, and cancel uses DismissClickListener code 1, which takes its BottomSheetDialog
        // branch.
        bottomSheetDialog.show();
        ((RelativeLayout) chatAttachmentsBinding.rlTakePhoto).setOnClickListener(new ChatOptionClickListener(chatWithPractitionerActivity3, bottomSheetDialog, 0));
        ((RelativeLayout) chatAttachmentsBinding.rlSendPhoto).setOnClickListener(new ChatOptionClickListener(chatWithPractitionerActivity3, bottomSheetDialog, 1));
        ((RelativeLayout) chatAttachmentsBinding.rlAttachment).setOnClickListener(new ChatOptionClickListener(chatWithPractitionerActivity3, bottomSheetDialog, 2));
        ((Button) chatAttachmentsBinding.btnCancel).setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
        return;
      }
      default: {
        ChatWithPractitionerActivity chatWithPractitionerActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(chatWithPractitionerActivity2, "this$0");
        ChatWithPractitionerActivity.Companion companion = ChatWithPractitionerActivity.Companion;
        // The tracking event is sent before the result is set and the activity finishes; the
        // buy_package value sits in the third slot of OnDutyFamilyChat.
        chatWithPractitionerActivity2.getViewModel().trackOnDutyFamilyChat(new OnDutyFamilyChat(null, null, "buy_package", null));
        // After tracking, this ends the same way as code 0.
        chatWithPractitionerActivity2.setResult(Activity.RESULT_OK);
        chatWithPractitionerActivity2.finish();
        return;
      }
    }
  }

  /**
   * The parameters come as activity then action, but the code is stored first; both fields are
   * final.
   */
  public ChatActivityClickListener(ChatWithPractitionerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
