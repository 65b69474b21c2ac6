/*
 * Holds a date, a list of Timeslot2 values, a list of Day values and an on/off flag as one value
 * with field-by-field equals, hashCode and toString. The constructor checks none of its arguments
 * for null and stores both list references as given.
 */
package appointment;

import app.appointment.model.Timeslot2;
import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;
import app.di2.BuilderHelpers;

import java.util.List;

public final class OnlineInPersonTimeSlot {
    public final String date;
    public final List<Day> days;
    public final boolean isTimeslotOn;
    public final List<Timeslot2> timeslots;

    /**
     * The parameter order (date, timeslots, days, isTimeslotOn) differs from the field declaration
     * order, and it is the order that equals, hashCode and toString follow.
     */
    public OnlineInPersonTimeSlot(String date, List<Timeslot2> timeslots, List<Day> days, boolean isTimeslotOn) {
        this.date = date;
        this.timeslots = timeslots;
        this.days = days;
        this.isTimeslotOn = isTimeslotOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineInPersonTimeSlot)) {
            return false;
        }
        OnlineInPersonTimeSlot onlineInPersonTimeSlot = (OnlineInPersonTimeSlot) obj;
        if (!Intrinsics.areEqual(this.date, onlineInPersonTimeSlot.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeslots, onlineInPersonTimeSlot.timeslots)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.days, onlineInPersonTimeSlot.days)) {
            return false;
        }
        if (this.isTimeslotOn != onlineInPersonTimeSlot.isTimeslotOn) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeded with date's hash times 31. timeslots and days are then folded in by hashList, and
        // the flag adds 1 or 0 last without a further multiplication.
        int hash = BuilderHelpers.hashList(this.timeslots, this.date.hashCode() * 31, 31);
        hash = BuilderHelpers.hashList(this.days, hash, 31);
        int flag = this.isTimeslotOn ? 1 : 0;
        return hash + (flag != 0 ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnlineInPersonTimeSlot(date=");
        sb.append(this.date);
        sb.append(", timeslots=");
        sb.append(this.timeslots);
        sb.append(", days=");
        sb.append(this.days);
        sb.append(", isTimeslotOn=");
        return ObjectUtils.appendClosing(sb, this.isTimeslotOn, ')');
    }
}
