/*
 * Carries the date sheet's navigation arguments, a string array of options and a position, and
 * rebuilds them from a Bundle. fromBundle throws IllegalArgumentException when string_array is
 * missing or null, or when position is missing. equals and hashCode compare the array by content,
 * so args built from separate but equal arrays match.
 */
package medicalrecord;

import android.os.Bundle;

import java.util.Arrays;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordSelectDateSheetFragmentArgs implements NavArgs {
   public final String[] stringArray;
   public final int position;

   public static final MedicalRecordSelectDateSheetFragmentArgs fromBundle(Bundle bundle) {
      if (!NavArgsHelper.hasArgument(bundle, "bundle", MedicalRecordSelectDateSheetFragmentArgs.class, "string_array")) {
         throw new IllegalArgumentException("Required argument \"string_array\" is missing and does not have an android:defaultValue");
      }
      // A key that is present with a null value passes the presence check above, so null is
      // rejected separately.
      String[] stringArray = bundle.getStringArray("string_array");
      if (stringArray == null) {
         throw new IllegalArgumentException("Argument \"string_array\" is marked as non-null but was passed a null value.");
      }
      // position has no default, so a bundle without it is rejected even though getInt would
      // otherwise return 0.
      if (!bundle.containsKey("position")) {
         throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
      }
      int position = bundle.getInt("position");
      return new MedicalRecordSelectDateSheetFragmentArgs(stringArray, position);
   }

   @Override
   public final String toString() {
      StringBuilder builder = ObjectUtils.newBuilder("MedicalRecordSelectDateSheetFragmentArgs(stringArray=");
      // Arrays.toString prints the contents, e.g. stringArray=[a, b], rather than an identity
      // string.
      builder.append(Arrays.toString(this.stringArray));
      builder.append(", position=");
      builder.append(this.position);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Content hash: 31 times Arrays.hashCode of the array, plus the position's hash, which for
      // an int is the int itself.
      return Integer.hashCode(this.position) + Arrays.hashCode(this.stringArray) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MedicalRecordSelectDateSheetFragmentArgs)) {
         return false;
      } else {
         MedicalRecordSelectDateSheetFragmentArgs args = (MedicalRecordSelectDateSheetFragmentArgs)other;
         if (!Arrays.equals(this.stringArray, args.stringArray)) {
            return false;
         } else {
            return this.position == args.position;
         }
      }
   }

   public MedicalRecordSelectDateSheetFragmentArgs(String[] stringArray, int position) {
      this.stringArray = stringArray;
      this.position = position;
   }
}
