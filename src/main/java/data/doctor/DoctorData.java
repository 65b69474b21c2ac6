/*
 * Immutable doctor record with three long ids, thirteen strings and three booking flags, following
 * Kotlin data-class value semantics. The constructor rejects null for each string before storing
 * anything, and hashCode relies on that when it calls hashCode on every string without guards.
 * equals and hashCode cover all nineteen fields in the same order, so two records are equal only
 * when every field matches, and equal records produce the same hash.
 */
package data.doctor;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorData {
   public final long tableId;
   public final long rowId;
   public final long userId;
   public final String name;
   public final String title;
   public final String degree;
   public final String avatar;
   public final String email;
   public final String gender;
   public final String username;
   public final String specialityName;
   public final String status;
   public final String mobileCountryCode;
   public final String mobileNumber;
   public final boolean inPersonBookingAvailable;
   public final boolean onlineBookingAvailable;
   /**
    * Fees are kept as strings and are neither parsed nor validated here; equality compares them as
    * text, so "10" and "10.0" differ.
    */
   public final String onlineBookingFee;
   public final boolean onlineOnDemandAvailable;
   public final String onlineOnDemandFee;

   @Override
   public String toString() {
      return "Doctor(tableId=" + this.tableId + "" + this.rowId + ", userId=" + this.userId + ", name=" + this.name + ", title=" + this.title + ", degree=" + this.degree + ", avatar=" + this.avatar + ", email=" + this.email + ", gender=" + this.gender + ", username=" + this.username + ", specialityName=" + this.specialityName + ", status=" + this.status + ", mobileCountryCode=" + this.mobileCountryCode + ", mobileNumber=" + this.mobileNumber + ", inPersonBookingAvailable=" + this.inPersonBookingAvailable + ", onlineBookingAvailable=" + this.onlineBookingAvailable + ", onlineBookingFee=" + this.onlineBookingFee + ", onlineOnDemandAvailable=" + this.onlineOnDemandAvailable + ", onlineOnDemandFee=" + this.onlineOnDemandFee + ')';
   }

   @Override
   public int hashCode() {
      // Fold with multiplier 31: each step adds the next field's hash and then multiplies, and int
      // overflow wraps silently. Long.hashCode XORs the high and low halves, so tableId 1 and
      // rowId 2 give 1 * 31 = 31, then (31 + 2) * 31 = 1023.
      int result = Long.hashCode(this.tableId) * 31;
      result = (result + Long.hashCode(this.rowId)) * 31;
      result = (result + Long.hashCode(this.userId)) * 31;
      // String hashCode is called directly, because the constructor's null checks guarantee a
      // non-null string here.
      result = (result + this.name.hashCode()) * 31;
      result = (result + this.title.hashCode()) * 31;
      result = (result + this.degree.hashCode()) * 31;
      result = (result + this.avatar.hashCode()) * 31;
      result = (result + this.email.hashCode()) * 31;
      result = (result + this.gender.hashCode()) * 31;
      result = (result + this.username.hashCode()) * 31;
      result = (result + this.specialityName.hashCode()) * 31;
      result = (result + this.status.hashCode()) * 31;
      result = (result + this.mobileCountryCode.hashCode()) * 31;
      result = (result + this.mobileNumber.hashCode()) * 31;
      // Booleans fold in as 1 for true and 0 for false, and the later flags use the same values.
      boolean flag = this.inPersonBookingAvailable;
      int flagHash;
      if (flag) {
         flagHash = 1;
      } else {
         flagHash = 0;
      }

      result = (result + flagHash) * 31;
      flag = this.onlineBookingAvailable;
      if (flag) {
         flagHash = 1;
      } else {
         flagHash = 0;
      }

      result = (result + flagHash) * 31;
      result = (result + this.onlineBookingFee.hashCode()) * 31;
      flag = this.onlineOnDemandAvailable;
      // Same 1/0 mapping, written as a default of 1 that is cleared when the flag is false.
      flagHash = 1;
      if (!flag) {
         flagHash = 0;
      }

      result = (result + flagHash) * 31;
      // The last field is added with no trailing multiply.
      return result + this.onlineOnDemandFee.hashCode();
   }

   /**
    * Each string parameter is checked for null before any field is assigned, and the exception
    * names the offending parameter. Longs and booleans cannot be null and are not checked.
    */
   public DoctorData(long tableId, long rowId, long userId, String name, String title, String degree, String avatar, String email, String gender, String username, String specialityName, String status, String mobileCountryCode, String mobileNumber, boolean inPersonBookingAvailable, boolean onlineBookingAvailable, String onlineBookingFee, boolean onlineOnDemandAvailable, String onlineOnDemandFee) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(degree, "degree");
      Intrinsics.checkNotNullParameter(avatar, "avatar");
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(gender, "gender");
      Intrinsics.checkNotNullParameter(username, "username");
      Intrinsics.checkNotNullParameter(specialityName, "specialityName");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(mobileCountryCode, "mobileCountryCode");
      Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
      Intrinsics.checkNotNullParameter(onlineBookingFee, "onlineBookingFee");
      Intrinsics.checkNotNullParameter(onlineOnDemandFee, "onlineOnDemandFee");
      this.tableId = tableId;
      this.rowId = rowId;
      this.userId = userId;
      this.name = name;
      this.title = title;
      this.degree = degree;
      this.avatar = avatar;
      this.email = email;
      this.gender = gender;
      this.username = username;
      this.specialityName = specialityName;
      this.status = status;
      this.mobileCountryCode = mobileCountryCode;
      this.mobileNumber = mobileNumber;
      this.inPersonBookingAvailable = inPersonBookingAvailable;
      this.onlineBookingAvailable = onlineBookingAvailable;
      this.onlineBookingFee = onlineBookingFee;
      this.onlineOnDemandAvailable = onlineOnDemandAvailable;
      this.onlineOnDemandFee = onlineOnDemandFee;
   }

   @Override
   public boolean equals(Object other) {
      // Reference identity short-circuits first; the class is final, so instanceof admits only
      // DoctorData itself.
      if (this == other) {
         return true;
      } else if (!(other instanceof DoctorData)) {
         return false;
      } else {
         DoctorData doctor = (DoctorData)other;
         // Fields are compared in declaration order and the first mismatch returns false, so the
         // primitive ids are checked before any string comparison. Intrinsics.areEqual is a
         // null-tolerant equals, although the constructor checks already make both sides non-null.
         if (this.tableId != doctor.tableId) {
            return false;
         } else if (this.rowId != doctor.rowId) {
            return false;
         } else if (this.userId != doctor.userId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, doctor.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, doctor.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.degree, doctor.degree)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatar, doctor.avatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, doctor.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.gender, doctor.gender)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, doctor.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.specialityName, doctor.specialityName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, doctor.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mobileCountryCode, doctor.mobileCountryCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mobileNumber, doctor.mobileNumber)) {
            return false;
         } else if (this.inPersonBookingAvailable != doctor.inPersonBookingAvailable) {
            return false;
         } else if (this.onlineBookingAvailable != doctor.onlineBookingAvailable) {
            return false;
         } else if (!Intrinsics.areEqual(this.onlineBookingFee, doctor.onlineBookingFee)) {
            return false;
         } else if (this.onlineOnDemandAvailable != doctor.onlineOnDemandAvailable) {
            return false;
         } else {
            // Reaching this point means all eighteen earlier fields matched, so the result rests
            // on onlineOnDemandFee alone.
            return Intrinsics.areEqual(this.onlineOnDemandFee, doctor.onlineOnDemandFee);
         }
      }
   }
}
