/*
 * Shows or hides the home message button when a badge-update broadcast arrives; any other
 * broadcast is ignored.
 */
package dev.quatavel.heal.features.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBadgeReceiver extends BroadcastReceiver {

   public final HomeFragment fragment;

   public MessageBadgeReceiver(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // A null intent gives a null action, which fails the comparison, so the receiver does
      // nothing.
      if(Intrinsics.areEqual(intent == null ? null : intent.getAction(), "action_to_update_message_badge") ) {
         // A missing extra reads as false, which hides the button.
         boolean hasNewMessage = intent.getBooleanExtra("extra_to_update_message_badge", false);
         timber.log.Timber.tag("broadcast");
         timber.log.Timber.d("new message %b", hasNewMessage);
         if( hasNewMessage ) {
            HomeFragment.requireBinding(fragment).fabMessage.show();
         } else {
            HomeFragment.requireBinding(fragment).fabMessage.hide();
         }
      }

   }
}
