/*
 * Holds the optional MidWideChatRoom navigation argument under the key subscriptionData, read from
 * a Bundle by fromBundle, with equals, hashCode and toString all based on that one value.
 */
package app.mellaza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import java.io.Serializable;
import java.util.Objects;

public final class ChatWithSpecialistActivityArgs implements NavArgs {
   /**
    * Null when the bundle has no subscriptionData key or the no-argument constructor was used.
    */
   public final MidWideChatRoom subscriptionData;

   public ChatWithSpecialistActivityArgs() {
      this.subscriptionData = null;
   }

   public ChatWithSpecialistActivityArgs(MidWideChatRoom subscriptionData) {
      this.subscriptionData = subscriptionData;
   }

   public static final ChatWithSpecialistActivityArgs fromBundle(Bundle bundle) {
      // The class loader is set before reading so the stored room object can be rebuilt with this
      // app's classes.
      bundle.setClassLoader(ChatWithSpecialistActivityArgs.class.getClassLoader());
      MidWideChatRoom room;
      if (bundle.containsKey("subscriptionData")) {
         // The Parcelable or Serializable check runs only when the key is present; a missing key
         // gives a null room without any check.
         if (!Parcelable.class.isAssignableFrom(MidWideChatRoom.class) && !Serializable.class.isAssignableFrom(MidWideChatRoom.class)) {
            StringBuilder message = new StringBuilder();
            message.append(MidWideChatRoom.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }

         room = (MidWideChatRoom)bundle.get("subscriptionData");
      } else {
         room = null;
      }

      return new ChatWithSpecialistActivityArgs(room);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatWithSpecialistActivityArgs)) {
         return false;
      } else {
         return Objects.equals(this.subscriptionData, ((ChatWithSpecialistActivityArgs)other).subscriptionData);
      }
   }

   @Override
   public final int hashCode() {
      MidWideChatRoom room = this.subscriptionData;
      int hash;
      // A null room hashes to 0, which matches equals treating two null rooms as equal.
      if (room == null) {
         hash = 0;
      } else {
         hash = room.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "ChatWithSpecialistActivityArgs(subscriptionData=" + this.subscriptionData + ')';
   }
}
