/*
 * Immutable set of filters for an appointment lookup: free-text search, a status, a list of status
 * values, an optional patient id, a from/to range as strings, and a resetLoad flag. Every
 * reference field may be null, and equals and hashCode both handle that; toString prints the same
 * fields in the same order.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.util.List;

public final class AppointmentQueryEntity {
   public final String search;
   public final String status;
   public final List<String> dbStatus;
   /**
    * Boxed so that null can mean no patient filter. areEqual compares it by value, so two distinct
    * Long objects holding 7 are equal.
    */
   public final Long patientId;
   public final String from;
   public final String to;
   public final boolean resetLoad;

   public AppointmentQueryEntity(String search, String status, List<String> dbStatus, Long patientId, String from, String to, boolean resetLoad) {
      this.search = search;
      this.status = status;
      this.dbStatus = dbStatus;
      this.patientId = patientId;
      this.from = from;
      this.to = to;
      this.resetLoad = resetLoad;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AppointmentQueryEntity)) {
         return false;
      } else {
         AppointmentQueryEntity other = (AppointmentQueryEntity)o;
         if (!Intrinsics.areEqual(this.search, other.search)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dbStatus, other.dbStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.patientId, other.patientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.from, other.from)) {
            return false;
         } else if (!Intrinsics.areEqual(this.to, other.to)) {
            return false;
         } else {
            return this.resetLoad == other.resetLoad;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each nullable field contributes 0 when null. Example: if search and status are null,
      // dbStatus leaves running result r, patientId is 7, and from and to are null, the steps give
      // (r + 7) * 31 * 31 * 31 = (r + 7) * 29791, and resetLoad true then adds 1.
      int result = (this.search == null ? 0 : this.search.hashCode()) * 31;
      result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
      result = BuilderHelpers.hashList(this.dbStatus, result, 31);
      result = (result + (this.patientId == null ? 0 : this.patientId.hashCode())) * 31;
      result = (result + (this.from == null ? 0 : this.from.hashCode())) * 31;
      result = (result + (this.to == null ? 0 : this.to.hashCode())) * 31;
      // The last field adds 1 or 0 without a further multiply by 31.
      return result + (this.resetLoad ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = ObjectUtils.newBuilder("AppointmentQueryEntity(search=").append(this.search).append(", status=").append(this.status).append(", dbStatus=").append(this.dbStatus).append(", patientId=").append(this.patientId).append(", from=").append(this.from).append(", to=").append(this.to).append(", resetLoad=");
      // resetLoad and the closing ')' go to one helper, whose return value is the finished string;
      // null fields appear as "null" through StringBuilder.append.
      return BuilderHelpers.appendBooleanAndChar(builder, this.resetLoad, ')');
   }
}
