/*
 * Holds a string array and a position passed through navigation. fromBundle throws
 * IllegalArgumentException when "string_array" is missing or null, or when "position" is missing.
 * equals and hashCode compare the array by content through Arrays, so two instances holding equal
 * but distinct arrays match.
 */
package fenlavo.actions;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import navargs.NavArgsHelper;

import java.util.Arrays;

public final class FenlaVoArgs implements NavArgs {
   public final String[] stringArray;
   public final int position;

   public static final FenlaVoArgs fromBundle(Bundle bundle) {
      // An empty array passes; only absence or null is rejected.
      if (!NavArgsHelper.hasArgument(bundle, "bundle", FenlaVoArgs.class, "string_array")) {
         throw new IllegalArgumentException("Required argument \"string_array\" is missing and does not have an android:defaultValue");
      }
      String[] stringArray = bundle.getStringArray("string_array");
      if (stringArray == null) {
         throw new IllegalArgumentException("Argument \"string_array\" is marked as non-null but was passed a null value.");
      }
      if (!bundle.containsKey("position")) {
         throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
      }
      // The position is read as it is, with no check against the array length, so callers must
      // keep it in range before indexing stringArray.
      int position = bundle.getInt("position");
      return new FenlaVoArgs(stringArray, position);
   }

   /**
    * The array reference is stored as given. Changing its contents later changes equals and
    * hashCode results even though the field is final.
    */
   public FenlaVoArgs(String[] stringArray, int position) {
      super();
      this.stringArray = stringArray;
      this.position = position;
   }

   @Override
   public final String toString() {
      return "SelectFenlaVoFragmentArgs(stringArray=" + Arrays.toString(this.stringArray) + ", position=" + this.position + ')';
   }

   @Override
   public final int hashCode() {
      // For example, {"a"} with position 2: Arrays.hashCode gives 31*1 + 97 = 128, and 128*31 + 2
      // = 3970.
      int result = Arrays.hashCode(this.stringArray);
      int positionHash = Integer.hashCode(this.position);
      return result * 31 + positionHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FenlaVoArgs)) {
         return false;
      } else {
         FenlaVoArgs args = (FenlaVoArgs) other;
         if (!Arrays.equals(this.stringArray, args.stringArray)) {
            return false;
         } else {
            return this.position == args.position;
         }
      }
   }
}
