/*
 * Bundles sixteen appointment fields: two primitive long ids, seven required strings, an optional
 * attachments list, three optional Long ids and an optional coupon code, plus interval and
 * emrFacilityId as primitives. The constructor rejects null for the seven strings, and hashCode
 * relies on that by calling their hashCode directly while guarding only the optional fields.
 * equals and hashCode cover all sixteen fields, so two instances match only when every value,
 * including attachment order, is the same.
 */
package app.appointment.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppointment {
   /**
    * Primitive long, so it is never null and equals compares it with !=.
    */
   public final long appointmentId;
   public final String norneVia;
   public final String emrSpecialityId;
   public final String appointmentDate;
   public final long patientId;
   public final String fromTime;
   public final String toTime;
   public final String appointmentType;
   public final String reasonForVisit;
   /**
    * Nullable here, unlike attachments in RescheduledHistory; null and an empty list are unequal,
    * and they hash as 0 and 1.
    */
   public final List<String> attachments;
   /**
    * facilityId is a nullable Long while emrFacilityId is a primitive long; the two are stored and
    * compared separately.
    */
   public final Long facilityId;
   /**
    * A primitive int compared directly in equals; no range is enforced, so zero or negative values
    * are accepted.
    */
   public final int interval;
   public final long emrFacilityId;
   public final Long packageServiceId;
   public final Long packageId;
   public final String couponCode;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UpdateAppointmentEntity(appointmentId=");
      builder.append(this.appointmentId);
      builder.append(", norneVia=");
      builder.append(this.norneVia);
      builder.append(", emrSpecialityId=");
      builder.append(this.emrSpecialityId);
      builder.append(", appointmentDate=");
      builder.append(this.appointmentDate);
      builder.append(", patientId=");
      builder.append(this.patientId);
      builder.append(", fromTime=");
      builder.append(this.fromTime);
      builder.append(", toTime=");
      builder.append(this.toTime);
      builder.append(", appointmentType=");
      builder.append(this.appointmentType);
      builder.append(", reasonForVisit=");
      builder.append(this.reasonForVisit);
      builder.append(", attachments=");
      builder.append(this.attachments);
      builder.append(", facilityId=");
      builder.append(this.facilityId);
      builder.append(", interval=");
      builder.append(this.interval);
      builder.append(", emrFacilityId=");
      builder.append(this.emrFacilityId);
      builder.append(", packageServiceId=");
      builder.append(this.packageServiceId);
      builder.append(", packageId=");
      builder.append(this.packageId);
      builder.append(", couponCode=");
      builder.append(this.couponCode);
      builder.append(')');
      return builder.toString();
   }

   public UpdateAppointment(long appointmentId, String norneVia, String emrSpecialityId, String appointmentDate, long patientId, String fromTime, String toTime, String appointmentType, String reasonForVisit, List<String> attachments, Long facilityId, int interval, long emrFacilityId, Long packageServiceId, Long packageId, String couponCode) {
      // Each of these seven strings throws during construction when null; the list, the Long ids
      // and couponCode are not checked and may be null.
      Intrinsics.checkNotNullParameter(norneVia, "norneVia");
      Intrinsics.checkNotNullParameter(emrSpecialityId, "emrSpecialityId");
      Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
      Intrinsics.checkNotNullParameter(fromTime, "fromTime");
      Intrinsics.checkNotNullParameter(toTime, "toTime");
      Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");
      Intrinsics.checkNotNullParameter(reasonForVisit, "reasonForVisit");
      this.appointmentId = appointmentId;
      this.norneVia = norneVia;
      this.emrSpecialityId = emrSpecialityId;
      this.appointmentDate = appointmentDate;
      this.patientId = patientId;
      this.fromTime = fromTime;
      this.toTime = toTime;
      this.appointmentType = appointmentType;
      this.reasonForVisit = reasonForVisit;
      this.attachments = attachments;
      this.facilityId = facilityId;
      this.interval = interval;
      this.emrFacilityId = emrFacilityId;
      this.packageServiceId = packageServiceId;
      this.packageId = packageId;
      this.couponCode = couponCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateAppointment)) {
         return false;
      } else {
         UpdateAppointment that = (UpdateAppointment)other;
         // Primitive fields are compared with != and reference fields with Intrinsics.areEqual, in
         // declaration order, stopping at the first mismatch.
         if (this.appointmentId != that.appointmentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneVia, that.norneVia)) {
            return false;
         } else if (!Intrinsics.areEqual(this.emrSpecialityId, that.emrSpecialityId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appointmentDate, that.appointmentDate)) {
            return false;
         } else if (this.patientId != that.patientId) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromTime, that.fromTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toTime, that.toTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appointmentType, that.appointmentType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonForVisit, that.reasonForVisit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityId, that.facilityId)) {
            return false;
         } else if (this.interval != that.interval) {
            return false;
         } else if (this.emrFacilityId != that.emrFacilityId) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageServiceId, that.packageServiceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageId, that.packageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.couponCode, that.couponCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode xors the high and low 32 bits, so distinct ids can collide: 4294967297,
      // which is 2^32 + 1, hashes to 1 ^ 1 = 0, the same as id 0.
      int appointmentIdHash = Long.hashCode(this.appointmentId);
      // Called without a null guard because the constructor has already rejected null for this
      // string and the next six.
      int norneViaHash = this.norneVia.hashCode();
      int emrSpecialityIdHash = this.emrSpecialityId.hashCode();
      int appointmentDateHash = this.appointmentDate.hashCode();
      int patientIdHash = Long.hashCode(this.patientId);
      int fromTimeHash = this.fromTime.hashCode();
      int toTimeHash = this.toTime.hashCode();
      int appointmentTypeHash = this.appointmentType.hashCode();
      int reasonForVisitHash = this.reasonForVisit.hashCode();
      List<String> attachmentList = this.attachments;
      // Starts at 0 so a null couponCode, the last term, adds nothing.
      int couponCodeHash = 0;
      int attachmentsHash;
      // From here on, only the optional fields take a null branch, and each hashes to 0 when
      // absent.
      if (attachmentList == null) {
         attachmentsHash = 0;
      } else {
         attachmentsHash = attachmentList.hashCode();
      }

      Long longField = this.facilityId;
      int facilityIdHash;
      if (longField == null) {
         facilityIdHash = 0;
      } else {
         facilityIdHash = longField.hashCode();
      }

      int intervalHash = Integer.hashCode(this.interval);
      int emrFacilityIdHash = Long.hashCode(this.emrFacilityId);
      longField = this.packageServiceId;
      int packageServiceIdHash;
      if (longField == null) {
         packageServiceIdHash = 0;
      } else {
         packageServiceIdHash = longField.hashCode();
      }

      longField = this.packageId;
      int packageIdHash;
      if (longField == null) {
         packageIdHash = 0;
      } else {
         packageIdHash = longField.hashCode();
      }

      String couponField = this.couponCode;
      if (couponField != null) {
         couponCodeHash = couponField.hashCode();
      }

      // Folds the sixteen hashes in declaration order, multiplying by 31 before each add, with int
      // wrap-around. Worked case: if every term is 0 except a packageId hash of 4, the result is 4
      // * 31 = 124, since couponCode adds 0 after the last multiply.
      return ((((((((((((((appointmentIdHash * 31 + norneViaHash) * 31 + emrSpecialityIdHash) * 31
            + appointmentDateHash) * 31 + patientIdHash) * 31 + fromTimeHash) * 31 + toTimeHash) * 31
            + appointmentTypeHash) * 31 + reasonForVisitHash) * 31 + attachmentsHash) * 31 + facilityIdHash) * 31
            + intervalHash) * 31 + emrFacilityIdHash) * 31 + packageServiceIdHash) * 31 + packageIdHash) * 31
            + couponCodeHash;
   }
}
