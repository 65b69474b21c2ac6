/*
 * Pairs a nullable message with a nullable list of SymptomInfo entries and gives them value
 * equality, a hash and a text form; list equality relies on SymptomInfo.equals for each element,
 * in order.
 */
package app.appointment.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Symptom2 {
   public final String message;
   public final List<SymptomInfo> symptoms;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SymptomEntity(message=");
      builder.append(this.message);
      // toString prints the symptoms field under the label list.
      builder.append(", list=");
      builder.append(this.symptoms);
      builder.append(')');
      return builder.toString();
   }

   public Symptom2(String message, List<SymptomInfo> symptoms) {
      this.message = message;
      this.symptoms = symptoms;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Symptom2)) {
         return false;
      } else {
         Symptom2 that = (Symptom2)other;
         if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.symptoms, that.symptoms)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      String messageField = this.message;
      // Stays 0 for a null list, but an empty list hashes to 1 under the List contract, so null
      // and empty give different hashes.
      int symptomsHash = 0;
      int messageHash;
      if (messageField == null) {
         messageHash = 0;
      } else {
         messageHash = messageField.hashCode();
      }

      List<SymptomInfo> symptomList = this.symptoms;
      if (symptomList != null) {
         symptomsHash = symptomList.hashCode();
      }

      // Worked case: a null message and an empty list give 0 * 31 + 1 = 1.
      return messageHash * 31 + symptomsHash;
   }
}
