package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

/**
 * Value class for one plan; equals, hashCode and toString cover all six fields.
 */
public final class Plan2 {
    public final long id;
    public final long chatChannelId;
    public final int period;
    public final String periodUnit;
    public final double price;
    public final String currency;

    public Plan2(long id, long chatChannelId, int period, String periodUnit, double price, String currency) {
        this.id = id;
        this.chatChannelId = chatChannelId;
        this.period = period;
        this.periodUnit = periodUnit;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Plan2)) {
            return false;
        }
        Plan2 other = (Plan2) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.chatChannelId != other.chatChannelId) {
            return false;
        }
        if (this.period != other.period) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodUnit, other.periodUnit)) {
            return false;
        }
        // price is a double passed to e_2.a, unlike the long and int fields, which use !=.
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, other.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // currency.hashCode() is called directly, so currency must be non-null here; price goes
        // through BuilderHelpers.hashDouble.
        return this.currency.hashCode() + BuilderHelpers.hashDouble(this.price, ObjectUtils.hashString(this.periodUnit, BuilderHelpers.hashInt(this.period, BuilderHelpers.hashLong(this.chatChannelId, Long.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output starts with "Plan(" rather than the class name "Plan2(".
        StringBuilder builder = ObjectUtils.newBuilder("Plan(id=");
        builder.append(this.id);
        builder.append(", chatChannelId=");
        builder.append(this.chatChannelId);
        builder.append(", period=");
        builder.append(this.period);
        builder.append(", periodUnit=");
        builder.append(this.periodUnit);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", currency=");
        return ObjectUtils.appendClosing(builder, this.currency, ')');
    }
}
