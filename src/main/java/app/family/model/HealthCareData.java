/*
 * Holds one reading as four strings: name, data, unit and abnormal. Equality and hashing go
 * through these fields in that order, and toString prints them in the same order.
 */
package app.family.model;

import java.util.Objects;

public final class HealthCareData {
    public HealthCareData(String name, String data, String unit, String abnormal) {
        this.name = name;
        this.data = data;
        this.unit = unit;
        this.abnormal = abnormal;
    }

    public final String name;
    public final String data;
    public final String unit;
    public final String abnormal;

    public final int hashCode() {
        // hashCode is called on every field, so all four must be non-null here even though equals
        // accepts nulls. Each step multiplies the running value by 31 before adding the next
        // field's hash, so the order of the four fields affects the result.
        int n = this.name.hashCode();
        n = n * 31 + this.data.hashCode();
        n = n * 31 + this.unit.hashCode();
        return n * 31 + this.abnormal.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HealthCareData)) return false;
        HealthCareData healthCareData = (HealthCareData)other;
        if (!Objects.equals(this.name, healthCareData.name)) return false;
        if (!Objects.equals(this.data, healthCareData.data)) return false;
        if (!Objects.equals(this.unit, healthCareData.unit)) return false;
        return Objects.equals(this.abnormal, healthCareData.abnormal);
    }

    public final String toString() {
        return "HealthCareData(name=" + this.name + ", data=" + this.data + ", unit=" + this.unit + ", abnormal=" + this.abnormal + ')';
    }
}
