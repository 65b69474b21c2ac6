/*
 * Immutable value carrying the full detail of one appointment: date and time strings, numeric ids,
 * doctor and payment objects, attachment urls and ids, and a set of boolean flags. The constructor
 * stores all forty arguments as given, and equals, hashCode and toString each walk those same
 * fields in the same declaration order. equals compares every reference field null-safely, but
 * hashCode dereferences appointmentDate, doctor, payment and packageCode directly, so hashing
 * needs those four set. Every field is final, so nothing changes after construction, though the
 * two lists stay shared with whoever passed them in.
 */
package app.appointment.model;

import app.doctor2.DoctorDataEntity;
import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.util.List;

public final class AppointmentDetailEntity {
   public final String appointmentDate;
   /**
    * hashCode explicitly maps a null list to 0, so a null value here is accepted by equals,
    * hashCode and toString alike.
    */
   public final List<String> attachments;
   public final long doctorId;
   public final String doctorName;
   public final String doctorFeesOnType;
   public final long emrAppointmentId;
   public final long emrFacilityId;
   public final long emrSpecialityId;
   public final String facilityName;
   public final String fromTime;
   public final String norneVia;
   public final long id;
   public final long patientId;
   public final String patientName;
   public final String reasonForVisit;
   public final String specialityName;
   public final String toTime;
   public final String type;
   public final String chatId;
   public final String roomName;
   public final boolean roomActivate;

   public final int drCallCount;
   /**
    * Compared through DoctorDataEntity's own equals and hashed through its own hashCode, so this
    * object's equality and hash depend on that class as well.
    */
   public final DoctorDataEntity doctor;
   public final String reason;
   public final String norneViaDetail;
   public final String facilityAddress;
   public final long facilityId;
   public final boolean rescheduled;
   public final String patientHrn;
   public final boolean hasPharmacy;
   public final boolean chatActivate;
   public final String reasonMessage;
   public final String remark;
   public final String bookingCharges;
   /**
    * Like doctor, it is compared and hashed through its own methods and is dereferenced directly
    * in hashCode, so it must be non-null before hashing.
    */
   public final PaymentEntity payment;
   /**
    * Kept side by side with attachments; nothing in this class checks that the two lists have the
    * same length or order.
    */
   public final List<Long> attachmentIds;
   public final boolean hasOrder;
   public final boolean reschedulable;
   public final boolean hasRescheduled;
   public final String packageCode;

   /**
    * Assigns each argument unchanged, with no validation and no copying. Both lists are stored by
    * reference, so if the caller mutates one afterwards, equals, hashCode and toString see the
    * change; an instance already used as a hash key would then sit in the wrong bucket.
    */
   public AppointmentDetailEntity(String appointmentDate, List<String> attachments, long doctorId, String doctorName, String doctorFeesOnType, long emrAppointmentId, long emrFacilityId, long emrSpecialityId, String facilityName, String fromTime, String norneVia, long id, long patientId, String patientName, String reasonForVisit, String specialityName, String toTime, String type, String chatId, String roomName, boolean roomActivate, int drCallCount, DoctorDataEntity doctor, String reason, String norneViaDetail, String facilityAddress, long facilityId, boolean rescheduled, String patientHrn, boolean hasPharmacy, boolean chatActivate, String reasonMessage, String remark, String bookingCharges, PaymentEntity payment, List<Long> attachmentIds, boolean hasOrder, boolean reschedulable, boolean hasRescheduled, String packageCode) {
      this.appointmentDate = appointmentDate;
      this.attachments = attachments;
      this.doctorId = doctorId;
      this.doctorName = doctorName;
      this.doctorFeesOnType = doctorFeesOnType;
      this.emrAppointmentId = emrAppointmentId;
      this.emrFacilityId = emrFacilityId;
      this.emrSpecialityId = emrSpecialityId;
      this.facilityName = facilityName;
      this.fromTime = fromTime;
      this.norneVia = norneVia;
      this.id = id;
      this.patientId = patientId;
      this.patientName = patientName;
      this.reasonForVisit = reasonForVisit;
      this.specialityName = specialityName;
      this.toTime = toTime;
      this.type = type;
      this.chatId = chatId;
      this.roomName = roomName;
      this.roomActivate = roomActivate;
      this.drCallCount = drCallCount;
      this.doctor = doctor;
      this.reason = reason;
      this.norneViaDetail = norneViaDetail;
      this.facilityAddress = facilityAddress;
      this.facilityId = facilityId;
      this.rescheduled = rescheduled;
      this.patientHrn = patientHrn;
      this.hasPharmacy = hasPharmacy;
      this.chatActivate = chatActivate;
      this.reasonMessage = reasonMessage;
      this.remark = remark;
      this.bookingCharges = bookingCharges;
      this.payment = payment;
      this.attachmentIds = attachmentIds;
      this.hasOrder = hasOrder;
      this.reschedulable = reschedulable;
      this.hasRescheduled = hasRescheduled;
      this.packageCode = packageCode;
   }

   @Override
   public boolean equals(Object o) {
      // Identity shortcut: the same reference is always equal, which skips the forty field checks.
      if (this == o) {
         return true;
      } else if (!(o instanceof AppointmentDetailEntity)) {
         return false;
      } else {
         AppointmentDetailEntity other = (AppointmentDetailEntity)o;
         // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
         // otherwise it calls equals. Lists are therefore compared element by element in order, as
         // List.equals defines.
         if (!Intrinsics.areEqual(this.appointmentDate, other.appointmentDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachments, other.attachments)) {
            return false;
         } else if (this.doctorId != other.doctorId) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctorFeesOnType, other.doctorFeesOnType)) {
            return false;
         } else if (this.emrAppointmentId != other.emrAppointmentId) {
            return false;
         } else if (this.emrFacilityId != other.emrFacilityId) {
            return false;
         } else if (this.emrSpecialityId != other.emrSpecialityId) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityName, other.facilityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fromTime, other.fromTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneVia, other.norneVia)) {
            return false;
         } else if (this.id != other.id) {
            return false;
         } else if (this.patientId != other.patientId) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientName, other.patientName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonForVisit, other.reasonForVisit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.specialityName, other.specialityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.toTime, other.toTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.chatId, other.chatId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roomName, other.roomName)) {
            return false;
         } else if (this.roomActivate != other.roomActivate) {
            return false;
         } else if (this.drCallCount != other.drCallCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.doctor, other.doctor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reason, other.reason)) {
            return false;
         } else if (!Intrinsics.areEqual(this.norneViaDetail, other.norneViaDetail)) {
            return false;
         } else if (!Intrinsics.areEqual(this.facilityAddress, other.facilityAddress)) {
            return false;
         } else if (this.facilityId != other.facilityId) {
            return false;
         } else if (this.rescheduled != other.rescheduled) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientHrn, other.patientHrn)) {
            return false;
         } else if (this.hasPharmacy != other.hasPharmacy) {
            return false;
         } else if (this.chatActivate != other.chatActivate) {
            return false;
         } else if (!Intrinsics.areEqual(this.reasonMessage, other.reasonMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.remark, other.remark)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bookingCharges, other.bookingCharges)) {
            return false;
         } else if (!Intrinsics.areEqual(this.payment, other.payment)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attachmentIds, other.attachmentIds)) {
            return false;
         } else if (this.hasOrder != other.hasOrder) {
            return false;
         } else if (this.reschedulable != other.reschedulable) {
            return false;
         } else if (this.hasRescheduled != other.hasRescheduled) {
            return false;
         } else {
            // Reaching the last field means all thirty-nine before it matched, so the packageCode
            // comparison alone decides the result.
            return Intrinsics.areEqual(this.packageCode, other.packageCode);
         }
      }
   }

   @Override
   public int hashCode() {
      // Builds the hash in declaration order, the same order equals uses: each step adds one
      // field's hash and multiplies by 31. appointmentDate is dereferenced with no null check even
      // though equals accepts a null date.
      int result = this.appointmentDate.hashCode() * 31;
      // The explicit null guard lets a null list contribute 0; remark and attachmentIds below use
      // the same pattern.
      result = (result + (this.attachments == null ? 0 : this.attachments.hashCode())) * 31;
      // Each helper receives the field, the running result and the multiplier 31, and its return
      // value replaces the running result.
      result = BuilderHelpers.hashLong(this.doctorId, result, 31);
      result = ObjectUtils.hashString(this.doctorName, result, 31);
      result = ObjectUtils.hashString(this.doctorFeesOnType, result, 31);
      result = BuilderHelpers.hashLong(this.emrAppointmentId, result, 31);
      result = BuilderHelpers.hashLong(this.emrFacilityId, result, 31);
      result = BuilderHelpers.hashLong(this.emrSpecialityId, result, 31);
      result = ObjectUtils.hashString(this.facilityName, result, 31);
      result = ObjectUtils.hashString(this.fromTime, result, 31);
      result = ObjectUtils.hashString(this.norneVia, result, 31);
      result = BuilderHelpers.hashLong(this.id, result, 31);
      result = BuilderHelpers.hashLong(this.patientId, result, 31);
      result = ObjectUtils.hashString(this.patientName, result, 31);
      result = ObjectUtils.hashString(this.reasonForVisit, result, 31);
      result = ObjectUtils.hashString(this.specialityName, result, 31);
      result = ObjectUtils.hashString(this.toTime, result, 31);
      result = ObjectUtils.hashString(this.type, result, 31);
      result = ObjectUtils.hashString(this.chatId, result, 31);
      result = ObjectUtils.hashString(this.roomName, result, 31);
      // Booleans add 1 or 0, not the 1231 or 1237 that Boolean.hashCode would give. Example: a
      // running result of 10 with roomActivate true becomes (10 + 1) * 31 = 341.
      result = (result + (this.roomActivate ? 1 : 0)) * 31;
      result = BuilderHelpers.hashInt(this.drCallCount, result, 31);
      // doctor is dereferenced directly, so hashing a detail with a null doctor throws
      // NullPointerException.
      result = (this.doctor.hashCode() + result) * 31;
      result = ObjectUtils.hashString(this.reason, result, 31);
      result = ObjectUtils.hashString(this.norneViaDetail, result, 31);
      result = ObjectUtils.hashString(this.facilityAddress, result, 31);
      result = BuilderHelpers.hashLong(this.facilityId, result, 31);
      result = (result + (this.rescheduled ? 1 : 0)) * 31;
      result = ObjectUtils.hashString(this.patientHrn, result, 31);
      result = (result + (this.hasPharmacy ? 1 : 0)) * 31;
      result = (result + (this.chatActivate ? 1 : 0)) * 31;
      result = ObjectUtils.hashString(this.reasonMessage, result, 31);
      result = (result + (this.remark == null ? 0 : this.remark.hashCode())) * 31;
      result = ObjectUtils.hashString(this.bookingCharges, result, 31);
      // payment is also read without a null check, unlike remark just above.
      result = (this.payment.hashCode() + result) * 31;
      result = (result + (this.attachmentIds == null ? 0 : this.attachmentIds.hashCode())) * 31;
      result = (result + (this.hasOrder ? 1 : 0)) * 31;
      result = (result + (this.reschedulable ? 1 : 0)) * 31;
      result = (result + (this.hasRescheduled ? 1 : 0)) * 31;
      // The last field is added without the trailing multiply by 31. All steps use int arithmetic,
      // so large values wrap around and the hash may come out negative.
      return this.packageCode.hashCode() + result;
   }

   @Override
   public String toString() {
      // Prints the class name and then name=value pairs in declaration order. StringBuilder.append
      // writes a null String or object as "null", and the lists print through their own toString.
      StringBuilder builder = ObjectUtils.newBuilder("AppointmentDetailEntity(appointmentDate=").append(this.appointmentDate).append(", attachments=").append(this.attachments).append(", doctorId=").append(this.doctorId).append(", doctorName=").append(this.doctorName).append(", doctorFeesOnType=").append(this.doctorFeesOnType).append(", emrAppointmentId=").append(this.emrAppointmentId).append(", emrFacilityId=").append(this.emrFacilityId).append(", emrSpecialityId=").append(this.emrSpecialityId).append(", facilityName=").append(this.facilityName).append(", fromTime=").append(this.fromTime).append(", norneVia=").append(this.norneVia).append(", id=").append(this.id).append(", patientId=").append(this.patientId).append(", patientName=").append(this.patientName).append(", reasonForVisit=").append(this.reasonForVisit).append(", specialityName=").append(this.specialityName).append(", toTime=").append(this.toTime).append(", type=").append(this.type).append(", chatId=").append(this.chatId).append(", roomName=").append(this.roomName).append(", roomActivate=").append(this.roomActivate).append(", drCallCount=").append(this.drCallCount).append(", doctor=").append(this.doctor).append(", reason=").append(this.reason).append(", norneViaDetail=").append(this.norneViaDetail).append(", facilityAddress=").append(this.facilityAddress).append(", facilityId=").append(this.facilityId).append(", rescheduled=").append(this.rescheduled).append(", patientHrn=").append(this.patientHrn).append(", hasPharmacy=").append(this.hasPharmacy).append(", chatActivate=").append(this.chatActivate).append(", reasonMessage=").append(this.reasonMessage).append(", remark=").append(this.remark).append(", bookingCharges=").append(this.bookingCharges).append(", payment=").append(this.payment).append(", attachmentIds=").append(this.attachmentIds).append(", hasOrder=").append(this.hasOrder).append(", reschedulable=");
      // The chain is split into separate append calls at this point; the text produced is the same
      // as if the chain had continued.
      builder.append(this.reschedulable);
      builder.append(", hasRescheduled=");
      builder.append(this.hasRescheduled);
      builder.append(", packageCode=");
      // The helper receives the builder, the last value and the closing ')', and its return value
      // is the finished string.
      return ObjectUtils.appendClosing(builder, this.packageCode, ')');
   }
}
