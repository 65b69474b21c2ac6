/*
 * Holds the required chatChannelId string argument, read from a Bundle by fromBundle, which
 * rejects a missing or null value, so fromBundle never produces a null id.
 */
package app.mellaza;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class ChatWithSpecialistFragmentArgs implements NavArgs {
   public final String chatChannelId;

   public ChatWithSpecialistFragmentArgs(String chatChannelId) {
      this.chatChannelId = chatChannelId;
   }

   public static final ChatWithSpecialistFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(ChatWithSpecialistFragmentArgs.class.getClassLoader());
      // A missing key and a key holding null are told apart and reported with different
      // IllegalArgumentException messages.
      if (!bundle.containsKey("chatChannelId")) {
         throw new IllegalArgumentException("Required argument \"chatChannelId\" is missing and does not have an android:defaultValue");
      }
      // getString also returns null when the stored value is not a String, so that case ends in
      // the null check below.
      String chatChannelId = bundle.getString("chatChannelId");
      if (chatChannelId == null) {
         throw new IllegalArgumentException("Argument \"chatChannelId\" is marked as non-null but was passed a null value.");
      }
      return new ChatWithSpecialistFragmentArgs(chatChannelId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatWithSpecialistFragmentArgs)) {
         return false;
      } else {
         return Objects.equals(this.chatChannelId, ((ChatWithSpecialistFragmentArgs)other).chatChannelId);
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on the field directly, relying on it being non-null; equals uses
      // Objects.equals.
      return this.chatChannelId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChatWithSpecialistFragmentArgs(chatChannelId=");
      builder.append(this.chatChannelId);
      builder.append(')');
      return builder.toString();
   }
}
