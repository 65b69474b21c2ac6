/*
 * Immutable value pairing a numeric city id with a delivery-city name, compared and hashed field
 * by field.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class CityDeliveryQuery {
    public final long cityId;
    public final String deliverCity;

    public CityDeliveryQuery(long cityId, String deliverCity) {
        this.cityId = cityId;
        this.deliverCity = deliverCity;
    }

    @Override
    public String toString() {
        // The label printed is City, so log lines show City(...) rather than the class name.
        return "City(id=" + cityId + ", deliverCity=" + deliverCity + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityDeliveryQuery)) return false;
        if (cityId != ((CityDeliveryQuery) o).cityId) return false;
        if (!Intrinsics.areEqual(deliverCity, ((CityDeliveryQuery) o).deliverCity))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 31 * hash(cityId) + hash(deliverCity); unlike equals, this dereferences
        // deliverCity, which the constructor does not check for null.
        return 31 * Long.hashCode(cityId) + deliverCity.hashCode();
    }
}
