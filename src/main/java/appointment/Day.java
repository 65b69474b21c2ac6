/*
 * Pairs a date string with a disabled flag and gives the pair value-based equals, hashCode and
 * toString.
 */
package appointment;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class Day {
    public final boolean disabled;
    public final String date;

    public Day(String date, boolean disabled) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Day)) {
            return false;
        }
        Day day = (Day) obj;
        if (!Intrinsics.areEqual(this.date, day.date)) {
            return false;
        }
        if (this.disabled != day.disabled) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Day(date=");
        sb.append(this.date);
        // The printed label is disable, not the field name disabled, so the output reads
        // Day(date=..., disable=true) and so on.
        sb.append(", disable=");
        return ObjectUtils.appendClosing(sb, this.disabled, ')');
    }

    @Override
    public final int hashCode() {
        // date is never null, so it seeds the hash unguarded, and the flag then adds 1 or 0.
        // Example: a date hashing to 10 with disabled true gives 10 * 31 + 1 = 311.
        int hash = this.date.hashCode() * 31;
        int flag = this.disabled ? 1 : 0;
        return hash + (flag != 0 ? 1 : 0);
    }
}
