/*
 * Holds one symptom entry as four nullable fields, with value equality, a hash and a text form;
 * Symptom2 compares and hashes lists of this type.
 */
package app.appointment.model;

import kotlin.jvm.internal.Intrinsics;

public final class SymptomInfo {
   public final Long symptomId;
   public final String name;
   public final String nameMM;
   /**
    * Boxed Integer, so null and 0 are unequal in equals, even though both hash to 0.
    */
   public final Integer active;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // toString prints symptomId under the label id.
      builder.append("SymptomInfo(id=");
      builder.append(this.symptomId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", nameMM=");
      builder.append(this.nameMM);
      builder.append(", active=");
      builder.append(this.active);
      builder.append(')');
      return builder.toString();
   }

   public SymptomInfo(Long symptomId, String name, String nameMM, Integer active) {
      this.symptomId = symptomId;
      this.name = name;
      this.nameMM = nameMM;
      this.active = active;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SymptomInfo)) {
         return false;
      } else {
         SymptomInfo that = (SymptomInfo)other;
         // Checks symptomId first, then name, nameMM and active, returning false at the first
         // mismatch; two nulls match.
         if (!Intrinsics.areEqual(this.symptomId, that.symptomId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nameMM, that.nameMM)) {
            return false;
         } else if (!Intrinsics.areEqual(this.active, that.active)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Long idField = this.symptomId;
      // Starts at 0 so a null active, the last term, adds nothing.
      int activeHash = 0;
      int symptomIdHash;
      if (idField == null) {
         symptomIdHash = 0;
      } else {
         symptomIdHash = idField.hashCode();
      }

      String textField = this.name;
      int nameHash;
      if (textField == null) {
         nameHash = 0;
      } else {
         nameHash = textField.hashCode();
      }

      textField = this.nameMM;
      int nameMMHash;
      if (textField == null) {
         nameMMHash = 0;
      } else {
         nameMMHash = textField.hashCode();
      }

      Integer activeField = this.active;
      if (activeField != null) {
         activeHash = activeField.hashCode();
      }

      // Worked case: symptomId 1 with the rest null gives ((1 * 31 + 0) * 31 + 0) * 31 + 0 =
      // 29791, since Long.hashCode of 1 is 1.
      return ((symptomIdHash * 31 + nameHash) * 31 + nameMMHash) * 31 + activeHash;
   }
}
