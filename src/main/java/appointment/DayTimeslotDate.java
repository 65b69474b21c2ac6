/*
 * Groups a list of Day values, an optional first Timeslot2, a date, an on/off flag and a type
 * string into one value with field-by-field equals, hashCode and toString. The constructor rejects
 * null for days, date and type, while firstTimeSlot may be null.
 */
package appointment;

import app.appointment.model.Timeslot2;
import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DayTimeslotDate {
    public final List<Day> days;
    /**
     * Nullable: the constructor does not check it, and both equals and hashCode handle null.
     */
    public final Timeslot2 firstTimeSlot;
    public final String date;
    public final boolean isTimeslotOn;
    public final String type;

    public DayTimeslotDate(List<Day> days, Timeslot2 firstTimeSlot, String date, boolean isTimeslotOn, String type) {
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(type, "type");
        this.days = days;
        this.firstTimeSlot = firstTimeSlot;
        this.date = date;
        this.isTimeslotOn = isTimeslotOn;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayTimeslotDate)) {
            return false;
        }
        DayTimeslotDate dayTimeslotDate = (DayTimeslotDate) obj;
        if (!Intrinsics.areEqual(this.days, dayTimeslotDate.days)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstTimeSlot, dayTimeslotDate.firstTimeSlot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, dayTimeslotDate.date)) {
            return false;
        }
        // The boolean is compared directly; the other four fields go through areEqual.
        if (this.isTimeslotOn != dayTimeslotDate.isTimeslotOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, dayTimeslotDate.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // days, date and type are hashed without a null guard because the constructor rejects null
        // for them; only firstTimeSlot maps null to 0.
        int hash = this.days.hashCode() * 31;
        hash = (hash + (this.firstTimeSlot == null ? 0 : this.firstTimeSlot.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.date, hash, 31);
        int flag = this.isTimeslotOn ? 1 : 0;
        // The flag adds 1 when true and 0 when false. Example: a running value of 100 with
        // isTimeslotOn true becomes (100 + 1) * 31 = 3131 before type is added.
        hash = (hash + (flag != 0 ? 1 : 0)) * 31;
        return this.type.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DayTimeslotDate(days=");
        sb.append(this.days);
        sb.append(", firstTimeSlot=");
        sb.append(this.firstTimeSlot);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", isTimeslotOn=");
        sb.append(this.isTimeslotOn);
        sb.append(", type=");
        return ObjectUtils.appendClosing(sb, this.type, ')');
    }
}
