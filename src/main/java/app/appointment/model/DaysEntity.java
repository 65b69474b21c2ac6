/*
 * Pairs a date string with a disable flag. The constructor rejects a null date, and equals,
 * hashCode and toString all use both values.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DaysEntity {
    public final String date;
    public final boolean disable;

    public DaysEntity(String date, boolean disable) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.disable = disable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DaysEntity)) {
            return false;
        }
        DaysEntity daysEntity = (DaysEntity) other;
        if (!Intrinsics.areEqual(this.date, daysEntity.date)) {
            return false;
        }
        if (this.disable != daysEntity.disable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // date is never null, so its hashCode is called directly. For date "a" (hash 97) the
        // result is 97 * 31 = 3007, plus 1 when disable is true (3008) or 0 when it is false.
        int hash = this.date.hashCode() * 31;
        int disableHash = this.disable ? 1 : 0;
        if (disableHash != 0) {
            disableHash = 1;
        }
        return hash + disableHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("DaysEntity(date=");
        builder.append(this.date);
        builder.append(", disable=");
        return BuilderHelpers.appendBooleanAndChar(builder, this.disable, ')');
    }
}
