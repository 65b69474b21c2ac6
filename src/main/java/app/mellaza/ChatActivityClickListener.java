/*
 * Turns a click into a true value on the click event that ChatWithSpecialistActivity.getClickEvent
 * returns, leaving any reaction to whatever observes that event.
 */
package app.mellaza;

import android.view.View;

import dev.quatavel.heal.features.firestorechat.chatwithspecialist.ChatWithSpecialistActivity;

public final class ChatActivityClickListener implements View.OnClickListener {
   public final ChatWithSpecialistActivity activity;

   public ChatActivityClickListener(ChatWithSpecialistActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ChatWithSpecialistActivity.getClickEvent(this.activity).setValue(Boolean.TRUE);
   }
}
