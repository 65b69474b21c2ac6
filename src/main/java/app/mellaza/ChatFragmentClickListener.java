/*
 * Turns a click into a true value on the click event that ChatWithSpecialistFragment.getClickEvent
 * returns, leaving any reaction to whatever observes that event.
 */
package app.mellaza;

import android.view.View;

import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistFragment;

public final class ChatFragmentClickListener implements View.OnClickListener {
   public final ChatWithSpecialistFragment fragment;

   public ChatFragmentClickListener(ChatWithSpecialistFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ChatWithSpecialistFragment.getClickEvent(this.fragment).setValue(Boolean.TRUE);
   }
}
