/*
 * Immutable record of a township within a city, with a numeric id and a price held as text,
 * compared and hashed over all four fields.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class TownshipQuery {
    public final String city;
    public final long id;
    public final String price;
    public final String township;

    /**
     * No argument is null-checked here, yet hashCode dereferences city, price and township, so
     * callers must pass non-null strings for hashing to work.
     */
    public TownshipQuery(String city, long id, String price, String township) {

        this.city = city;
        this.id = id;
        this.price = price;
        this.township = township;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TownshipQuery)) return false;
        if (!Intrinsics.areEqual(city, ((TownshipQuery) o).city)) return false;
        if (id != ((TownshipQuery) o).id) return false;
        // Price is compared as a string, so values such as 100 and 100.0 make unequal queries.
        if (!Intrinsics.areEqual(price, ((TownshipQuery) o).price)) return false;
        if (!Intrinsics.areEqual(township, ((TownshipQuery) o).township)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = city.hashCode();
        result = 31 * result + Long.hashCode(id);
        result = 31 * result + price.hashCode();
        result = 31 * result + township.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Printed under the label Township, not the class name.
        return "Township" +
                "(city=" + city +
                ", id=" + id +
                ", price=" + price +
                ", township=" + township +
                ')';
    }
}
