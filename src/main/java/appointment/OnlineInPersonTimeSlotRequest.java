/*
 * Holds a type, a numeric doctorId, an optional facilityId and a required date, with
 * field-by-field equals, hashCode and toString. Only date is checked for null in the constructor.
 */
package appointment;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;


public final class OnlineInPersonTimeSlotRequest {
    /**
     * Boxed and nullable: equals uses areEqual so equal values in different Long objects still
     * match, and hashCode maps null to 0.
     */
    public final Long facilityId;
    public final long doctorId;
    public final String date;
    public final String type;

    /**
     * The parameter order (type, doctorId, facilityId, date) is the order used by equals, hashCode
     * and toString.
     */
    public OnlineInPersonTimeSlotRequest(String type, long doctorId, Long facilityId, String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.type = type;
        this.doctorId = doctorId;
        this.facilityId = facilityId;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineInPersonTimeSlotRequest)) {
            return false;
        }
        OnlineInPersonTimeSlotRequest onlineInPersonTimeSlotRequest = (OnlineInPersonTimeSlotRequest) obj;
        if (!Intrinsics.areEqual(this.type, onlineInPersonTimeSlotRequest.type)) {
            return false;
        }
        if (this.doctorId != onlineInPersonTimeSlotRequest.doctorId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityId, onlineInPersonTimeSlotRequest.facilityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, onlineInPersonTimeSlotRequest.date)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeded with type's hash times 31; doctorId is folded in next, then facilityId, and
        // date's hash is added last without multiplying. Example: a type hashing to 2 gives a seed
        // of 62.
        int hash = BuilderHelpers.hashLong(this.doctorId, this.type.hashCode() * 31, 31);
        hash = (hash + (this.facilityId == null ? 0 : this.facilityId.hashCode())) * 31;
        return this.date.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnlineInPersonTimeSlotRequest(type=");
        sb.append(this.type);
        sb.append(", doctorId=");
        sb.append(this.doctorId);
        sb.append(", facilityId=");
        sb.append(this.facilityId);
        sb.append(", date=");
        return ObjectUtils.appendClosing(sb, this.date, ')');
    }
}
