/*
 * One click listener class serves several buttons of the specialist chat activity, and the int
 * action given at construction chooses the behaviour. Some actions close the activity, with or
 * without RESULT_OK. One accepts the chat and reloads the room through the view model. Two build
 * bottom sheets: the attachment picker, whose rows get AttachmentSheetClickListener instances, and
 * a subscription details sheet, whose renew button gets another instance of this class with action
 * 6. All state comes from the activity: its view model, navigation arguments, current user and
 * chat room id.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.BottomSheetChatAttachmentsBinding;
import app.binding.MoreInfoBottomSheetBinding;

import app.mellaza.BottomSheetDismissClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;


import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;
import dev.quatavel.heal.domain.profile.model.User;

import events.OnDutyFamilyChat;

import app.di2.BuilderHelpers;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.helper.NavHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ChatWithSpecialistActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each have their own branch; any other value takes the buy_package tracking
     * branch.
     */
    public final int action;
    public final ChatWithSpecialistActivity activity;

    public ChatWithSpecialistActionClickListener(ChatWithSpecialistActivity chatWithSpecialistActivity, int i) {
        this.action = i;
        this.activity = chatWithSpecialistActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 reports success to the caller before closing, whereas actions 1 and 4
                // close without setting a result.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                ChatWithSpecialistActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChatWithSpecialistViewModel viewModel = activity.getViewModel();
                MidWideChatRoom midWideChatRoom = activity.getNavArgs().subscriptionData;
                // With no subscription in the navigation arguments, the accept call uses room id
                // 0.
                long roomId = midWideChatRoom == null ? 0L : midWideChatRoom.getChatRoomId();
                User user = activity.currentUser;
                // currentUser must already be set; a null user throws here, before invokeAccept
                // runs.
                Intrinsics.checkNotNull(user);
                viewModel.invokeAccept(roomId, user.getPatientId());
                ChatWithSpecialistViewModel viewModel2 = activity.getViewModel();
                Long chatRoomId = activity.chatRoomId;
                // chatRoomId is checked only after invokeAccept has been called, so a null id
                // throws at this point with the accept request already issued.
                Intrinsics.checkNotNull(chatRoomId);
                long longValue = chatRoomId.longValue();
                MidWideChatRoom midWideChatRoom2 = activity.getNavArgs().subscriptionData;
                // Reloads the room using the activity's own id and the subscription's room id,
                // again 0 when no subscription exists; for example, chatRoomId 12 with no
                // subscription calls getAvailableChatRoom(12, 0).
                viewModel2.getAvailableChatRoom(longValue, midWideChatRoom2 != null ? midWideChatRoom2.getChatRoomId() : 0L);
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag("chat_with_practitioner");
                logger2.d("btnStartConversation : true");
                return;
            }
            case 3: {
                ChatWithSpecialistActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each tap builds a fresh dialog, so the listeners created below are bound to this
                // dialog instance only.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.UpdateProfileBottomSheetStyle);
                BottomSheetChatAttachmentsBinding binding = BottomSheetChatAttachmentsBinding.inflate(activity.getLayoutInflater());
                bottomSheetDialog.setContentView((LinearLayout) binding.root);
                bottomSheetDialog.show();
                AttachmentSheetClickListener attachmentSheetClickListener = new AttachmentSheetClickListener(activity, bottomSheetDialog, 0);
                AttachmentSheetClickListener attachmentSheetClickListener2 = new AttachmentSheetClickListener(activity, bottomSheetDialog, 1);
                // Rows map to AttachmentSheetClickListener actions: take photo gets 0 (camera),
                // send photo gets 1 (gallery) and attachment gets 2 (file). Cancel gets a plain
                // dismiss listener.
                AttachmentSheetClickListener attachmentSheetClickListener3 = new AttachmentSheetClickListener(activity, bottomSheetDialog, 2);
                ((RelativeLayout) binding.rlTakePhoto).setOnClickListener(attachmentSheetClickListener);
                ((RelativeLayout) binding.rlSendPhoto).setOnClickListener(attachmentSheetClickListener2);
                ((RelativeLayout) binding.rlAttachment).setOnClickListener(attachmentSheetClickListener3);
                ((Button) binding.btnCancel).setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 0));
                return;
            }
            case 4: {
                Activity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
                return;
            }
            case 5: {
                ChatWithSpecialistActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                MidWideChatRoom midWideChatRoom3 = activity3.getNavArgs().subscriptionData;
                // When the navigation arguments carry no subscription, no sheet is shown and the
                // tap does nothing.
                if (midWideChatRoom3 != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity3, R.style.UpdateProfileBottomSheetStyle);
                    MoreInfoBottomSheetBinding binding = MoreInfoBottomSheetBinding.inflate(activity3.getLayoutInflater());
                    bottomSheetDialog.setContentView(binding.rootView);
                    bottomSheetDialog.show();
                    TextView textView = binding.tvPrice;
                    String str = midWideChatRoom3.getPrice();
                    // The price must be present and numeric: null throws here, and text such as
                    // "abc" makes Double.parseDouble throw NumberFormatException, while "1500"
                    // becomes 1500.0 before formatAmount.
                    Intrinsics.checkNotNull(str);
                    textView.setText(NavHelper.formatAmount(Double.parseDouble(str)));
                    String channelName = midWideChatRoom3.getChannelName();
                    // Falls back to the title when there is no channel name
                    binding.tvTitle.setText(channelName == null || channelName.length() == 0 ? midWideChatRoom3.getTitle() : midWideChatRoom3.getChannelName());
                    TextView textView2 = binding.tvStartEndDate;
                    // The date line is the start date, " - ", then the end date, so start X and
                    // end Y read "X - Y".
                    BuilderHelpers.appendAndSetText(new StringBuilder().append(midWideChatRoom3.getStartDate()).append(" - "), midWideChatRoom3.getEndDate(), textView2);
                    binding.ivClose.setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 1));
                    // The close icon and the close button only dismiss the sheet, each with its
                    // own dismiss-listener action code.
                    binding.btnClose.setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 2));
                    // Renew reuses this class with action 6 rather than starting a separate flow.
                    binding.btnRenewNow.setOnClickListener(new ChatWithSpecialistActionClickListener(activity3, 6));
                    return;
                }
                return;
            }
            case 6: {
                ChatWithSpecialistActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Renewing from the more-info sheet closes the chat with RESULT_OK, as the buy-package button does.
                activity.setResult(Activity.RESULT_OK); activity.finish();
                return;
            }
            // Reached by any action outside 0 to 6. It records an OnDutyFamilyChat event whose
            // only filled field is "buy_package", then returns RESULT_OK and closes the activity.
            default: {
                ChatWithSpecialistActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().trackOnDutyFamilyChat(new OnDutyFamilyChat(null, null, "buy_package", null));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
        }
    }
}
