/*
 * Pairs a required date string with a list of Timeslot2 values, and compares, hashes and prints
 * the pair by value.
 */
package appointment;

import app.appointment.model.Timeslot2;
import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

import java.util.List;

public final class OnDemandTimeSlot {
    public final String date;
    public final List<Timeslot2> timeslots;

    public OnDemandTimeSlot(String date, List<Timeslot2> timeslots) {
        Intrinsics.checkNotNullParameter(date, "date");

        this.date = date;
        // Not null-checked, unlike date; the list reference is stored as given.
        this.timeslots = timeslots;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDemandTimeSlot)) {
            return false;
        }
        OnDemandTimeSlot onDemandTimeSlot = (OnDemandTimeSlot) obj;
        if (!Intrinsics.areEqual(this.date, onDemandTimeSlot.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeslots, onDemandTimeSlot.timeslots)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // date's hash times 31 plus the list's hash. Example: a date hashing to 4 with an empty
        // list, whose List hash is 1, gives 4 * 31 + 1 = 125.
        return this.timeslots.hashCode() + (this.date.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnDemandTimeSlot(date=");
        sb.append(this.date);
        sb.append(", timeslots=");
        return ObjectUtils.appendClosing(sb, this.timeslots, ')');
    }
}
