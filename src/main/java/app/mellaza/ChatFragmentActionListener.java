/*
 * Handles the chat fragment's buttons, with the kind fixed at construction choosing the action:
 * open a room's details through ClickDispatcher, go back, accept and start a conversation, show an
 * attachment sheet, or send a buy_package status and go back. Actions that need a room read the
 * fragment's selectedRoom at click time and do nothing when it is null.
 */
package app.mellaza;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;
import dev.quatavel.heal.domain.profile.model.User;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistViewModel;
import dev.quatavel.heal.features.firestorechat.chatwithspecialist.FragmentSheetClickListener;

import events.OnDutyFamilyChat;


import app.binding.BottomSheetChatAttachmentsBinding;

import java.util.Objects;
import app.di2.ClickDispatcher;
import androidx.navigation.fragment.NavHostFragment;

public final class ChatFragmentActionListener implements View.OnClickListener {
   /**
    * Picks the action in onClick; 0 to 3 have their own cases and every other value takes the
    * buy_package path.
    */
   public final int kind;
   public final ChatWithSpecialistFragment fragment;

   public ChatFragmentActionListener(ChatWithSpecialistFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            // show the channel's details (its info sheet, as the info button does)
            MidWideChatRoom room = this.fragment.selectedRoom;
            if (room != null) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("ChannelDetail");
               logger.e(String.valueOf(room));
               // The work is handed to a new ClickDispatcher built with the fragment, the room and
               // kind 17, and given this same clicked view.
               new ClickDispatcher(this.fragment, room, 17).onClick(view);
            }
            return;
         }
         case 1:
            // Pops the fragment's navigation back stack; no room is needed, so this runs even when
            // selectedRoom is null.
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
         case 2: {
            // start the conversation in the current room
            MidWideChatRoom room = this.fragment.selectedRoom;
            if (room != null) {
               ChatWithSpecialistViewModel viewModel = this.fragment.getViewModel();
               // currentUser must be non-null here. userId is checked only after invokeAccept
               // has run, so a null id throws NullPointerException with the channel already accepted
               // but no conversation started.
               long roomId = room.getChatRoomId();
               User user = this.fragment.getUser();
               viewModel.invokeAccept(roomId, user.getPatientId());
               ChatWithSpecialistViewModel conversationViewModel = this.fragment.getViewModel();
               Long userId = this.fragment.userId;
               Objects.requireNonNull(userId);
               // Unlike invokeAccept, which gets the patient id from getUser, startConversation
               // takes the fragment's userId field; both use the room's chatRoomId.
               conversationViewModel.startConversation(userId, room.getChatRoomId());
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("chat_with_practitioner");
               logger.d("btnStartConversation : true");
            }
            return;
         }
         case 3: {
            // attachment options bottom sheet
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.fragment.requireContext(), R.style.UpdateProfileBottomSheetStyle);
            BottomSheetChatAttachmentsBinding sheetBinding = BottomSheetChatAttachmentsBinding.inflate(this.fragment.getLayoutInflater());
            bottomSheetDialog.setContentView((LinearLayout) sheetBinding.root);
            // After showing, the take-photo, send-photo and attachment rows each get a
            // FragmentSheetClickListener holding this dialog with kinds 0 to 2, and cancel gets a
            // listener that only dismisses it.
            bottomSheetDialog.show();
            ((RelativeLayout) sheetBinding.rlTakePhoto).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 0));
            ((RelativeLayout) sheetBinding.rlSendPhoto).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 1));
            ((RelativeLayout) sheetBinding.rlAttachment).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 2));
            ((Button) sheetBinding.btnCancel).setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 3));
            return;
         }
         default:
            // Sends an OnDutyFamilyChat whose only non-null value is the third constructor
            // argument, then leaves the screen.
            this.fragment.getViewModel().updateStatus(new OnDutyFamilyChat(null, null, "buy_package", null));
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
      }
   }
}
