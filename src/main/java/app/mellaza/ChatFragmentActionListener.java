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
import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 opens channel details, 2 starts the conversation, 3 shows attachment options, and any
 * value above 3 takes the buy_package path.
 */
public final class ChatFragmentActionListener implements View.OnClickListener {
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
            // open the channel detail screen
            MidWideChatRoom room = this.fragment.chatRoom;
            // With no room loaded, the click does nothing: nothing is logged and there is no
            // navigation.
            if (room != null) {
               timber.log.Timber.Forest logger = timber.log.Timber.Forest;
               logger.tag("ChannelDetail");
               logger.e(String.valueOf(room));
               NavHostFragment.findNavController(this.fragment).navigate(new ActionToChannelDetail(room));
            }
            return;
         }
         case 1:
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
         case 2: {
            // start the conversation in the current room
            MidWideChatRoom room = this.fragment.chatRoom;
            if (room != null) {
               ChatWithSpecialistViewModel viewModel = this.fragment.getViewModel();
               // currentUser must be non-null here. userId is checked only after updateChatRoom
               // has run, so a null id throws NullPointerException with the room already updated
               // but no conversation started.
               long roomId = room.id;
               User user = this.fragment.currentUser;
               viewModel.updateChatRoom(roomId, user.name);
               ChatWithSpecialistViewModel conversationViewModel = this.fragment.getViewModel();
               Long userId = this.fragment.userId;
               Objects.requireNonNull(userId);
               conversationViewModel.startConversation(userId, room.id);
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
            bottomSheetDialog.setContentView((LinearLayout) sheetBinding.rootLayout);
            bottomSheetDialog.show();
            ((RelativeLayout) sheetBinding.rlOptionOne).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 0));
            ((RelativeLayout) sheetBinding.rlOptionTwo).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 1));
            ((RelativeLayout) sheetBinding.rlOptionThree).setOnClickListener(new FragmentSheetClickListener(this.fragment, bottomSheetDialog, 2));
            ((Button) sheetBinding.btnCancel).setOnClickListener(new BottomSheetDismissClickListener(bottomSheetDialog, 3));
            return;
         }
         default:
            // The buy_package event is sent before the nav controller is used.
            this.fragment.getViewModel().sendEvent(new OnDutyFamilyChat(null, null, "buy_package", null));
            NavHostFragment.findNavController(this.fragment).popBackStack();
            return;
      }
   }
}
