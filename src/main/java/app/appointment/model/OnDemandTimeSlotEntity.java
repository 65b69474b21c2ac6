/*
 * Pairs a required date string with an optional list of Timeslot2 values. equals, hashCode and
 * toString use both.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnDemandTimeSlotEntity {
    public final String date;
    public final List<Timeslot2> timeslots;

    /**
     * Only date is checked for null. timeslots may be null, and the list reference passed in is
     * stored, so later changes to that list alter equals and hashCode.
     */
    public OnDemandTimeSlotEntity(String date, List<Timeslot2> timeslots) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.timeslots = timeslots;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDemandTimeSlotEntity)) {
            return false;
        }
        OnDemandTimeSlotEntity onDemandTimeSlotEntity = (OnDemandTimeSlotEntity) other;
        if (!Intrinsics.areEqual(this.date, onDemandTimeSlotEntity.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeslots, onDemandTimeSlotEntity.timeslots)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int dateHash = this.date.hashCode();
        // With date "a" and null timeslots the hash is 0 + 97 * 31 = 3007. A non-null list adds
        // its List.hashCode instead of 0.
        return (this.timeslots == null ? 0 : this.timeslots.hashCode()) + (dateHash * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("OnDemandTimeSlotEntity(date=");
        builder.append(this.date);
        builder.append(", timeslots=");
        return BuilderHelpers.appendListAndChar(builder, this.timeslots, ')');
    }
}
