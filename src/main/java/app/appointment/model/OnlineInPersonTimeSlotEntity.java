/*
 * Holds a required message together with an optional date, an optional list of Timeslot2 values,
 * an optional list of DaysEntity values and an isTimeslotOn flag. equals, hashCode and toString
 * follow the constructor's parameter order, which puts message first, rather than the field
 * declaration order. The lists are stored as passed, not copied.
 */
package app.appointment.model;

import app.di2.BuilderHelpers;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnlineInPersonTimeSlotEntity {
    public final String date;
    public final List<DaysEntity> days;
    public final boolean isTimeslotOn;
    public final String message;
    public final List<Timeslot2> timeslots;

    /**
     * The parameter order differs from the field declaration order, and three parameters are
     * reference types that may be null, so call sites must follow this signature exactly. Only
     * message is checked for null.
     */
    public OnlineInPersonTimeSlotEntity(String message, String date, List<Timeslot2> timeslots, List<DaysEntity> days, boolean isTimeslotOn) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.date = date;
        this.timeslots = timeslots;
        this.days = days;
        this.isTimeslotOn = isTimeslotOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnlineInPersonTimeSlotEntity)) {
            return false;
        }
        OnlineInPersonTimeSlotEntity onlineInPersonTimeSlotEntity = (OnlineInPersonTimeSlotEntity) other;
        if (!Intrinsics.areEqual(this.message, onlineInPersonTimeSlotEntity.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, onlineInPersonTimeSlotEntity.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeslots, onlineInPersonTimeSlotEntity.timeslots)) {
            return false;
        }
        // List.equals calls DaysEntity.equals on each pair in order, so a single changed disable
        // flag makes two instances unequal.
        if (!Intrinsics.areEqual(this.days, onlineInPersonTimeSlotEntity.days)) {
            return false;
        }
        if (this.isTimeslotOn != onlineInPersonTimeSlotEntity.isTimeslotOn) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // As a worked example, take message "a" with date, timeslots and days all null and
        // isTimeslotOn false. The hash goes 3007, then 93217, 2889727 and 89581537, and the false
        // flag adds 0. A true flag would give 89581538.
        int hash = this.message.hashCode() * 31;
        String date = this.date;
        hash = (hash + (date == null ? 0 : date.hashCode())) * 31;
        List<Timeslot2> timeslots = this.timeslots;
        hash = (hash + (timeslots == null ? 0 : timeslots.hashCode())) * 31;
        List<DaysEntity> days = this.days;
        hash = (hash + (days != null ? days.hashCode() : 0)) * 31;
        int timeslotOnHash = this.isTimeslotOn ? 1 : 0;
        if (timeslotOnHash != 0) {
            timeslotOnHash = 1;
        }
        return hash + timeslotOnHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("OnlineInPersonTimeSlotEntity(message=");
        builder.append(this.message);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", timeslots=");
        builder.append(this.timeslots);
        builder.append(", days=");
        builder.append(this.days);
        builder.append(", isTimeslotOn=");
        return BuilderHelpers.appendBooleanAndChar(builder, this.isTimeslotOn, ')');
    }
}
