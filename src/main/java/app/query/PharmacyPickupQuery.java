/*
 * Immutable pickup request for a pharmacy order that names a facility by numeric id and display
 * name, with an orderType that is always "PICKUP". Equality and hashing compare all four fields.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacyPickupQuery {
    public final String pharmacyId;
    public final long facilityId;
    public final String facilityName;
    public final String orderType;

    public PharmacyPickupQuery(String pharmacyId, long facilityId, String facilityName) {
        Intrinsics.checkNotNullParameter(pharmacyId, "pharmacyId");
        // facilityId is a primitive long and cannot be null, so only the two strings are guarded.
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");

        this.pharmacyId = pharmacyId;
        this.facilityId = facilityId;
        this.facilityName = facilityName;
        // Constant for every instance, so it never makes two pickup queries unequal.
        this.orderType = "PICKUP";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PharmacyPickupQuery)) return false;
        if (!Intrinsics.areEqual(pharmacyId, ((PharmacyPickupQuery) o).pharmacyId)) return false;
        if (facilityId != ((PharmacyPickupQuery) o).facilityId) return false;
        if (!Intrinsics.areEqual(facilityName, ((PharmacyPickupQuery) o).facilityName))
            return false;
        if (!Intrinsics.areEqual(orderType, ((PharmacyPickupQuery) o).orderType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = pharmacyId.hashCode();
        // Long.hashCode mixes the upper and lower 32 bits of facilityId (value ^ value >>> 32)
        // before the result joins the 31-multiplier chain.
        result = 31 * result + Long.hashCode(facilityId);
        result = 31 * result + facilityName.hashCode();
        result = 31 * result + orderType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PharmacyPickupQuery" +
                "(pharmacyId=" + pharmacyId +
                ", facilityId=" + facilityId +
                ", facilityName=" + facilityName +
                ", orderType=" + orderType +
                ')';
    }
}
