/*
 * Holds one past appointment record as twenty-two final fields: all are strings except
 * attachments, which is a list of strings. The constructor rejects a null amount or attachments
 * and accepts null for every other field. hashCode relies on that split: it calls hashCode
 * directly on those two fields and uses the null-safe Objects.hashCode for the rest. Two instances
 * are equal only when every field matches, with nulls matching nulls.
 */
package app.appointment.model;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so equals can use a plain instanceof check without a subclass breaking
 * symmetry.
 */
public final class RescheduledHistory {
   /**
    * Dates are stored as strings, so equals compares them by their exact text.
    */
   public final String appointmentDate;
   public final String doctorName;
   public final String doctorAvatar;
   public final String doctorExperience;
   public final String doctorLanguage;
   public final String facilityName;
   /**
    * fromTime and toTime are plain strings, and nothing here checks that one comes before the
    * other.
    */
   public final String fromTime;
   public final String toTime;
   public final String norneVia;
   public final String reasonForVisit;
   public final String specialityName;
   public final String paymentMethod;
   /**
    * The only string field that must be non-null, enforced in the constructor; because it is text,
    * "10" and "10.0" are not equal.
    */
   public final String amount;
   public final String invoiceNo;
   public final String invoiceId;
   public final String paymentTime;
   public final String transactionId;
   public final String paymentDate;
   public final String type;
   /**
    * Must be non-null; the constructor keeps the reference it is given, so later changes to that
    * list change the equality and hash of this object.
    */
   public final List<String> attachments;
   public final String facilityAddress;
   public final String packageCode;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label reads RescheduledHistoryEntity rather than the class name.
      builder.append("RescheduledHistoryEntity(appointmentDate=");
      builder.append(this.appointmentDate);
      builder.append(", doctorName=");
      builder.append(this.doctorName);
      builder.append(", doctorAvatar=");
      builder.append(this.doctorAvatar);
      builder.append(", doctorExperience=");
      builder.append(this.doctorExperience);
      builder.append(", doctorLanguage=");
      builder.append(this.doctorLanguage);
      builder.append(", facilityName=");
      builder.append(this.facilityName);
      builder.append(", fromTime=");
      builder.append(this.fromTime);
      builder.append(", toTime=");
      builder.append(this.toTime);
      builder.append(", norneVia=");
      builder.append(this.norneVia);
      builder.append(", reasonForVisit=");
      builder.append(this.reasonForVisit);
      builder.append(", specialityName=");
      builder.append(this.specialityName);
      builder.append(", paymentMethod=");
      builder.append(this.paymentMethod);
      builder.append(", amount=");
      builder.append(this.amount);
      builder.append(", invoiceNo=");
      builder.append(this.invoiceNo);
      builder.append(", invoiceId=");
      builder.append(this.invoiceId);
      builder.append(", paymentTime=");
      builder.append(this.paymentTime);
      builder.append(", transactionId=");
      builder.append(this.transactionId);
      builder.append(", paymentDate=");
      builder.append(this.paymentDate);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", attachments=");
      builder.append(this.attachments);
      builder.append(", facilityAddress=");
      builder.append(this.facilityAddress);
      builder.append(", packageCode=");
      builder.append(this.packageCode);
      builder.append(')');
      return builder.toString();
   }

   public RescheduledHistory(String appointmentDate, String doctorName, String doctorAvatar, String doctorExperience, String doctorLanguage, String facilityName, String fromTime, String toTime, String norneVia, String reasonForVisit, String specialityName, String paymentMethod, String amount, String invoiceNo, String invoiceId, String paymentTime, String transactionId, String paymentDate, String type, List<String> attachments, String facilityAddress, String packageCode) {
      // checkNotNullParameter throws during construction when amount or attachments is null, so no
      // instance exists with either one null. That is why hashCode can call hashCode on both
      // without a null check; every other field is assigned unchecked.
      Intrinsics.checkNotNullParameter(amount, "amount");
      Intrinsics.checkNotNullParameter(attachments, "attachments");
      this.appointmentDate = appointmentDate;
      this.doctorName = doctorName;
      this.doctorAvatar = doctorAvatar;
      this.doctorExperience = doctorExperience;
      this.doctorLanguage = doctorLanguage;
      this.facilityName = facilityName;
      this.fromTime = fromTime;
      this.toTime = toTime;
      this.norneVia = norneVia;
      this.reasonForVisit = reasonForVisit;
      this.specialityName = specialityName;
      this.paymentMethod = paymentMethod;
      this.amount = amount;
      this.invoiceNo = invoiceNo;
      this.invoiceId = invoiceId;
      this.paymentTime = paymentTime;
      this.transactionId = transactionId;
      this.paymentDate = paymentDate;
      this.type = type;
      this.attachments = attachments;
      this.facilityAddress = facilityAddress;
      this.packageCode = packageCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RescheduledHistory)) {
         return false;
      } else {
         RescheduledHistory that = (RescheduledHistory)other;
         // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
         // nulls as equal and otherwise calls equals; the first mismatch ends the check.
         if (!Intrinsics.areEqual(this.appointmentDate, that.appointmentDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorName, that.doctorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorAvatar, that.doctorAvatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorExperience, that.doctorExperience)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorLanguage, that.doctorLanguage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityName, that.facilityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromTime, that.fromTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toTime, that.toTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneVia, that.norneVia)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonForVisit, that.reasonForVisit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.specialityName, that.specialityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
            return false;
         } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.invoiceNo, that.invoiceNo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.invoiceId, that.invoiceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentTime, that.paymentTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentDate, that.paymentDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityAddress, that.facilityAddress)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageCode, that.packageCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Objects.hashCode returns 0 for null, so a missing field still adds a defined term to the
      // fold.
      int appointmentDateHash = Objects.hashCode(this.appointmentDate);
      int doctorNameHash = Objects.hashCode(this.doctorName);
      int doctorAvatarHash = Objects.hashCode(this.doctorAvatar);
      int doctorExperienceHash = Objects.hashCode(this.doctorExperience);
      int doctorLanguageHash = Objects.hashCode(this.doctorLanguage);
      int facilityNameHash = Objects.hashCode(this.facilityName);
      int fromTimeHash = Objects.hashCode(this.fromTime);
      int toTimeHash = Objects.hashCode(this.toTime);
      // The usual 31-based fold, written with the packageCode hash added outside the parentheses.
      // The inner fold ends by multiplying by 31 after facilityAddress, so this equals h * 31 +
      // packageCodeHash. amount and attachments call hashCode directly, relying on the
      // constructor's null check. Worked case: if every term is 0 except a packageCode hash of 5,
      // the result is 5.
      return Objects.hashCode(this.packageCode) + ((((((((((((((((((((appointmentDateHash * 31 + doctorNameHash) * 31
            + doctorAvatarHash) * 31 + doctorExperienceHash) * 31 + doctorLanguageHash) * 31 + facilityNameHash) * 31
            + fromTimeHash) * 31 + toTimeHash) * 31 + Objects.hashCode(this.norneVia)) * 31
            + Objects.hashCode(this.reasonForVisit)) * 31 + Objects.hashCode(this.specialityName)) * 31
            + Objects.hashCode(this.paymentMethod)) * 31 + this.amount.hashCode()) * 31 + Objects.hashCode(this.invoiceNo)) * 31
            + Objects.hashCode(this.invoiceId)) * 31 + Objects.hashCode(this.paymentTime)) * 31 + Objects.hashCode(this.transactionId)) * 31
            + Objects.hashCode(this.paymentDate)) * 31 + Objects.hashCode(this.type)) * 31 + this.attachments.hashCode()) * 31
            + Objects.hashCode(this.facilityAddress)) * 31;
   }
}
