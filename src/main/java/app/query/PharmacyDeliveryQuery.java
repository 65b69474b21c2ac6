/*
 * Immutable delivery request for a pharmacy order, made of four caller-supplied strings plus an
 * orderType that is always "DELIVERY". Equality and hashing cover all five fields, so two queries
 * match only when pharmacy, city, township and address text all agree.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class PharmacyDeliveryQuery {
    public final String pharmacyId;
    public final String cityId;
    public final String townshipId;
    public final String address;
    public final String orderType;

    public PharmacyDeliveryQuery(String pharmacyId, String cityId, String townshipId, String address) {
        // Each check throws before any field is assigned, so no instance is ever built with a null
        // string field, which hashCode relies on.
        Intrinsics.checkNotNullParameter(pharmacyId, "pharmacyId");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(townshipId, "townshipId");
        Intrinsics.checkNotNullParameter(address, "address");

        this.pharmacyId = pharmacyId;
        this.cityId = cityId;
        this.townshipId = townshipId;
        this.address = address;
        // Fixed here rather than passed in; every instance carries the same value, so this field
        // never makes two delivery queries unequal.
        this.orderType = "DELIVERY";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PharmacyDeliveryQuery)) return false;
        if (!Intrinsics.areEqual(pharmacyId, ((PharmacyDeliveryQuery) o).pharmacyId)) return false;
        if (!Intrinsics.areEqual(cityId, ((PharmacyDeliveryQuery) o).cityId)) return false;
        if (!Intrinsics.areEqual(townshipId, ((PharmacyDeliveryQuery) o).townshipId)) return false;
        if (!Intrinsics.areEqual(address, ((PharmacyDeliveryQuery) o).address)) return false;
        if (!Intrinsics.areEqual(orderType, ((PharmacyDeliveryQuery) o).orderType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = 31 * result + next, so swapping the
        // values of two string fields such as cityId and townshipId changes the hash.
        int result = pharmacyId.hashCode();
        result = 31 * result + cityId.hashCode();
        result = 31 * result + townshipId.hashCode();
        result = 31 * result + address.hashCode();
        result = 31 * result + orderType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Printed under the label PharmacyQuery, not the class name.
        return "PharmacyQuery" +
                "(pharmacyId=" + pharmacyId +
                ", cityId=" + cityId +
                ", townshipId=" + townshipId +
                ", address=" + address +
                ", orderType=" + orderType +
                ')';
    }
}
