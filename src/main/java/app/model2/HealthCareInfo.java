/*
 * Holds one reading as four strings (name, value, unit and abnormal) with null-safe equals and
 * hashCode, so lists of readings compare by content.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class HealthCareInfo {

    public final String name;

    public final String value;

    public final String unit;

    public final String abnormal;

    public HealthCareInfo(
            String name,
            String value,
            String unit,
            String abnormal
    ) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.abnormal = abnormal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HealthCareInfo)) return false;

        HealthCareInfo that = (HealthCareInfo) obj;

        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        if (!Intrinsics.areEqual(unit, that.unit)) return false;
        if (!Intrinsics.areEqual(abnormal, that.abnormal)) return false;

        return true;
    }

    @Override
    public String toString() {
        // value is printed under the label data, not value.
        return "HealthCareInfo(name=" + name +
                ", data=" + value +
                ", unit=" + unit +
                ", abnormal=" + abnormal + ')';
    }

    @Override
    public int hashCode() {
        // A null field counts as 0, and each earlier hash is multiplied by 31 before the next
        // field's hash is added. If only name is set, with hash h, the result is h*31^3 = 29791*h,
        // with int overflow wrapping.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result;
        result += value == null ? 0 : value.hashCode();
        result = 31 * result;
        result += unit == null ? 0 : unit.hashCode();
        result = 31 * result;
        result += abnormal == null ? 0 : abnormal.hashCode();
        return result;
    }
}
