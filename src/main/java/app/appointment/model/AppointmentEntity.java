/*
 * Immutable value describing one appointment as a summary record: ids, LocalDate dates, time
 * strings, doctor and patient display fields, facility data, attachment urls and status flags. The
 * constructor assigns all forty arguments unchanged, and equals, hashCode and toString cover
 * exactly those fields in declaration order. equals compares primitives with != and references
 * with null-safe Kotlin equality. hashCode reads appointmentDate, fromDateTime and toDateTime
 * without a null check, so those three must be set before the object is hashed.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.time.LocalDate;
import java.util.List;

public final class AppointmentEntity {
   public final long id;
   public final long doctorId;
   public final long patientId;
   public final String bookingCharges;
   public final String norneVia;
   /**
    * A LocalDate compares and hashes by its calendar value, so two separately parsed equal dates
    * count as equal.
    */
   public final LocalDate appointmentDate;
   public final String fromTime;
   /**
    * Typed as LocalDate, which holds no time of day, so any time-of-day detail has to come from
    * the String fields.
    */
   public final LocalDate fromDateTime;
   public final String toTime;
   public final LocalDate toDateTime;
   public final int followUp;
   /**
    * These EMR ids are int here but long in AppointmentDetailEntity, so this class cannot hold
    * values above Integer.MAX_VALUE.
    */
   public final int emrFacilityId;
   public final int emrAppointmentId;
   public final String norneViaDetail;
   public final String reasonForVisit;
   public final String status;
   public final int emrSpecialityId;
   public final String type;
   public final String doctorName;
   public final String doctorAvatar;
   public final String doctorLanguage;
   public final String doctorExperience;
   public final String patientName;
   public final String patientAvatar;
   public final String patientHrn;
   public final String specialityName;
   public final String facilityName;
   /**
    * Stored by reference and compared element by element through List.equals, so mutating the
    * caller's list later changes equality and hash.
    */
   public final List<String> attachments;
   public final long facilityId;
   public final String facilityAddress;
   public final String roomName;
   public final String chatId;
   public final boolean rescheduled;
   public final boolean hasPharmacy;
   public final boolean chatActivate;
   public final String reason;
   public final String reasonMessage;
   public final boolean roomActivate;
   public final boolean hasOrder;
   public final int drCallCount;

   /**
    * Performs no validation or copying: nulls, empty strings and empty lists are stored as passed,
    * and each later method meets them as described in that method.
    */
   public AppointmentEntity(long id, long doctorId, long patientId, String bookingCharges, String norneVia, LocalDate appointmentDate, String fromTime, LocalDate fromDateTime, String toTime, LocalDate toDateTime, int followUp, int emrFacilityId, int emrAppointmentId, String norneViaDetail, String reasonForVisit, String status, int emrSpecialityId, String type, String doctorName, String doctorAvatar, String doctorLanguage, String doctorExperience, String patientName, String patientAvatar, String patientHrn, String specialityName, String facilityName, List<String> attachments, long facilityId, String facilityAddress, String roomName, String chatId, boolean rescheduled, boolean hasPharmacy, boolean chatActivate, String reason, String reasonMessage, boolean roomActivate, boolean hasOrder, int drCallCount) {
      this.id = id;
      this.doctorId = doctorId;
      this.patientId = patientId;
      this.bookingCharges = bookingCharges;
      this.norneVia = norneVia;
      this.appointmentDate = appointmentDate;
      this.fromTime = fromTime;
      this.fromDateTime = fromDateTime;
      this.toTime = toTime;
      this.toDateTime = toDateTime;
      this.followUp = followUp;
      this.emrFacilityId = emrFacilityId;
      this.emrAppointmentId = emrAppointmentId;
      this.norneViaDetail = norneViaDetail;
      this.reasonForVisit = reasonForVisit;
      this.status = status;
      this.emrSpecialityId = emrSpecialityId;
      this.type = type;
      this.doctorName = doctorName;
      this.doctorAvatar = doctorAvatar;
      this.doctorLanguage = doctorLanguage;
      this.doctorExperience = doctorExperience;
      this.patientName = patientName;
      this.patientAvatar = patientAvatar;
      this.patientHrn = patientHrn;
      this.specialityName = specialityName;
      this.facilityName = facilityName;
      this.attachments = attachments;
      this.facilityId = facilityId;
      this.facilityAddress = facilityAddress;
      this.roomName = roomName;
      this.chatId = chatId;
      this.rescheduled = rescheduled;
      this.hasPharmacy = hasPharmacy;
      this.chatActivate = chatActivate;
      this.reason = reason;
      this.reasonMessage = reasonMessage;
      this.roomActivate = roomActivate;
      this.hasOrder = hasOrder;
      this.drCallCount = drCallCount;
   }

   @Override
   public boolean equals(Object o) {
      // The same reference is always equal, which skips the field-by-field walk.
      if (this == o) {
         return true;
      } else if (!(o instanceof AppointmentEntity)) {
         return false;
      } else {
         AppointmentEntity other = (AppointmentEntity)o;
         if (this.id != other.id) {
            return false;
         } else if (this.doctorId != other.doctorId) {
            return false;
         } else if (this.patientId != other.patientId) {
            return false;
         } else if (!Intrinsics.areEqual(this.bookingCharges, other.bookingCharges)) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneVia, other.norneVia)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appointmentDate, other.appointmentDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromTime, other.fromTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromDateTime, other.fromDateTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toTime, other.toTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toDateTime, other.toDateTime)) {
            return false;
         } else if (this.followUp != other.followUp) {
            return false;
         } else if (this.emrFacilityId != other.emrFacilityId) {
            return false;
         } else if (this.emrAppointmentId != other.emrAppointmentId) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneViaDetail, other.norneViaDetail)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonForVisit, other.reasonForVisit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
         } else if (this.emrSpecialityId != other.emrSpecialityId) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorAvatar, other.doctorAvatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorLanguage, other.doctorLanguage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorExperience, other.doctorExperience)) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientName, other.patientName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientAvatar, other.patientAvatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientHrn, other.patientHrn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.specialityName, other.specialityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityName, other.facilityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, other.attachments)) {
            return false;
         } else if (this.facilityId != other.facilityId) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityAddress, other.facilityAddress)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roomName, other.roomName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.chatId, other.chatId)) {
            return false;
         } else if (this.rescheduled != other.rescheduled) {
            return false;
         } else if (this.hasPharmacy != other.hasPharmacy) {
            return false;
         } else if (this.chatActivate != other.chatActivate) {
            return false;
         } else if (!Intrinsics.areEqual(this.reason, other.reason)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonMessage, other.reasonMessage)) {
            return false;
         } else if (this.roomActivate != other.roomActivate) {
            return false;
         } else {
            // A ternary folding the last two checks together: it returns the drCallCount
            // comparison only when hasOrder matches, and false otherwise.
            return this.hasOrder == other.hasOrder ? this.drCallCount == other.drCallCount : false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from the id's hash, then each step adds one field's hash and multiplies by 31, in
      // the same field order as equals. Long.hashCode folds the upper 32 bits into the lower ones,
      // so for an id of 5 the start is 5 * 31 = 155.
      int result = Long.hashCode(this.id) * 31;
      // Each helper receives the field, the running result and the multiplier 31, and its return
      // value becomes the new running result.
      result = BuilderHelpers.hashLong(this.doctorId, result, 31);
      result = BuilderHelpers.hashLong(this.patientId, result, 31);
      result = ObjectUtils.hashString(this.bookingCharges, result, 31);
      result = ObjectUtils.hashString(this.norneVia, result, 31);
      // The three LocalDate fields are dereferenced directly, so a null date here throws
      // NullPointerException even though equals accepts it.
      result = (this.appointmentDate.hashCode() + result) * 31;
      result = ObjectUtils.hashString(this.fromTime, result, 31);
      result = (this.fromDateTime.hashCode() + result) * 31;
      result = ObjectUtils.hashString(this.toTime, result, 31);
      result = (this.toDateTime.hashCode() + result) * 31;
      result = BuilderHelpers.hashInt(this.followUp, result, 31);
      result = BuilderHelpers.hashInt(this.emrFacilityId, result, 31);
      result = BuilderHelpers.hashInt(this.emrAppointmentId, result, 31);
      result = ObjectUtils.hashString(this.norneViaDetail, result, 31);
      result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
      result = ObjectUtils.hashString(this.status, result, 31);
      result = BuilderHelpers.hashInt(this.emrSpecialityId, result, 31);
      result = ObjectUtils.hashString(this.type, result, 31);
      result = ObjectUtils.hashString(this.doctorName, result, 31);
      result = ObjectUtils.hashString(this.doctorAvatar, result, 31);
      result = ObjectUtils.hashString(this.doctorLanguage, result, 31);
      result = ObjectUtils.hashString(this.doctorExperience, result, 31);
      result = ObjectUtils.hashString(this.patientName, result, 31);
      result = ObjectUtils.hashString(this.patientAvatar, result, 31);
      result = ObjectUtils.hashString(this.patientHrn, result, 31);
      result = ObjectUtils.hashString(this.specialityName, result, 31);
      result = ObjectUtils.hashString(this.facilityName, result, 31);
      // Unlike the explicit null guard in AppointmentDetailEntity, the list here goes through a
      // helper together with the running result.
      result = BuilderHelpers.hashList(this.attachments, result, 31);
      result = BuilderHelpers.hashLong(this.facilityId, result, 31);
      result = ObjectUtils.hashString(this.facilityAddress, result, 31);
      result = ObjectUtils.hashString(this.roomName, result, 31);
      result = ObjectUtils.hashString(this.chatId, result, 31);
      // Each flag adds 1 when true and 0 when false before the multiply; for a running result of 4
      // with rescheduled true the step gives (4 + 1) * 31 = 155.
      result = (result + (this.rescheduled ? 1 : 0)) * 31;
      result = (result + (this.hasPharmacy ? 1 : 0)) * 31;
      result = (result + (this.chatActivate ? 1 : 0)) * 31;
      result = ObjectUtils.hashString(this.reason, result, 31);
      result = ObjectUtils.hashString(this.reasonMessage, result, 31);
      result = (result + (this.roomActivate ? 1 : 0)) * 31;
      result = (result + (this.hasOrder ? 1 : 0)) * 31;
      // Integer.hashCode returns the int itself, and this last step skips the multiply. Example:
      // drCallCount 3 on a running result of 62 gives 65. Overflow in earlier steps wraps silently
      // in int arithmetic.
      return Integer.hashCode(this.drCallCount) + result;
   }

   @Override
   public String toString() {
      // Fields print in declaration order as name=value. The LocalDate fields use
      // LocalDate.toString, the ISO form such as 2024-01-31, and null references print as "null".
      StringBuilder builder = ObjectUtils.newBuilder("AppointmentEntity(id=").append(this.id).append(", doctorId=").append(this.doctorId).append(", patientId=").append(this.patientId).append(", bookingCharges=").append(this.bookingCharges).append(", norneVia=").append(this.norneVia).append(", appointmentDate=").append(this.appointmentDate).append(", fromTime=").append(this.fromTime).append(", fromDateTime=").append(this.fromDateTime).append(", toTime=").append(this.toTime).append(", toDateTime=").append(this.toDateTime).append(", followUp=").append(this.followUp).append(", emrFacilityId=").append(this.emrFacilityId).append(", emrAppointmentId=").append(this.emrAppointmentId).append(", norneViaDetail=").append(this.norneViaDetail).append(", reasonForVisit=").append(this.reasonForVisit).append(", status=").append(this.status).append(", emrSpecialityId=").append(this.emrSpecialityId).append(", type=").append(this.type).append(", doctorName=").append(this.doctorName).append(", doctorAvatar=").append(this.doctorAvatar).append(", doctorLanguage=").append(this.doctorLanguage).append(", doctorExperience=").append(this.doctorExperience).append(", patientName=").append(this.patientName).append(", patientAvatar=").append(this.patientAvatar).append(", patientHrn=").append(this.patientHrn).append(", specialityName=").append(this.specialityName).append(", facilityName=").append(this.facilityName).append(", attachments=").append(this.attachments).append(", facilityId=").append(this.facilityId).append(", facilityAddress=").append(this.facilityAddress).append(", roomName=").append(this.roomName).append(", chatId=").append(this.chatId).append(", rescheduled=").append(this.rescheduled).append(", hasPharmacy=").append(this.hasPharmacy).append(", chatActivate=").append(this.chatActivate).append(", reason=").append(this.reason).append(", reasonMessage=").append(this.reasonMessage).append(", roomActivate=").append(this.roomActivate).append(", hasOrder=").append(this.hasOrder).append(", drCallCount=");
      // drCallCount is passed to the closing helper together with ')', and the helper's return
      // value is the finished string.
      return ObjectUtils.appendClosing(builder, this.drCallCount, ')');
   }
}
