/*
 * Holds one time entry: a required time string, a disable flag and two numbers, with value
 * equality over all four.
 */
package app.appointment.model;

import kotlin.jvm.internal.Intrinsics;

public final class Timeslot2 {
   public final String time;
   public final boolean disable;
   public final long emrFacilityId;
   public final int interval;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TimeslotEntity(time=");
      builder.append(this.time);
      builder.append(", disable=");
      builder.append(this.disable);
      builder.append(", emrFacilityId=");
      builder.append(this.emrFacilityId);
      builder.append(", interval=");
      builder.append(this.interval);
      builder.append(')');
      return builder.toString();
   }

   public Timeslot2(String time, boolean disable, long emrFacilityId, int interval) {
      // Throws when time is null, which lets hashCode call time.hashCode without a guard; the
      // other three fields are primitives and can never be null.
      Intrinsics.checkNotNullParameter(time, "time");
      this.time = time;
      this.disable = disable;
      this.emrFacilityId = emrFacilityId;
      this.interval = interval;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Timeslot2)) {
         return false;
      } else {
         Timeslot2 that = (Timeslot2)other;
         if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
         } else if (this.disable != that.disable) {
            return false;
         } else if (this.emrFacilityId != that.emrFacilityId) {
            return false;
         } else if (this.interval != that.interval) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int timeHash = this.time.hashCode();
      // A true flag adds 1 and false adds 0.
      int disableHash = this.disable ? 1 : 0;
      int emrFacilityIdHash = Long.hashCode(this.emrFacilityId);
      int intervalHash = Integer.hashCode(this.interval);
      // Equivalent to ((timeHash * 31 + disableHash) * 31 + emrFacilityIdHash) * 31 +
      // intervalHash. For a time hash h, disable true, emrFacilityId 7 and interval 30, the result
      // is ((h * 31 + 1) * 31 + 7) * 31 + 30.
      return intervalHash + ((timeHash * 31 + disableHash) * 31 + emrFacilityIdHash) * 31;
   }
}
