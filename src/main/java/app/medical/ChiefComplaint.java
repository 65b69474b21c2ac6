/*
 * Immutable record of one complaint entry holding its duration, encoded date, location and problem
 * description, all as text. All four values are required non-null, which lets hashCode use them
 * directly. Equality compares them in declaration order and is case sensitive, as String.equals
 * is.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class ChiefComplaint {
    public final String duration;
    public final String encodedDate;
    public final String location;
    public final String problemDescription;

    /**
     * When an argument is null, the exception names the first null one in the order duration,
     * encodedDate, location, problemDescription.
     */
    public ChiefComplaint(String duration, String encodedDate, String location, String problemDescription) {
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(encodedDate, "encodedDate");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(problemDescription, "problemDescription");
        this.duration = duration;
        this.encodedDate = encodedDate;
        this.location = location;
        this.problemDescription = problemDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChiefComplaint)) {
            return false;
        }
        ChiefComplaint other = (ChiefComplaint)(obj);
        // The comparison stops at the first differing field, so later fields are not examined once
        // duration differs.
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(encodedDate, other.encodedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(problemDescription, other.problemDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each position gets a different power of 31, so swapping two values, such as duration and
        // location, usually changes the hash even though the same strings are present.
        int result = duration.hashCode();
        result = ((31 * result + encodedDate.hashCode()));
        result = ((31 * result + location.hashCode()));
        result = ((31 * result + problemDescription.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        return "ChiefComplaint(duration=" + duration + ", encodedDate=" + encodedDate + ", location=" + location + ", problemDescription=" + problemDescription + ')';
    }
}
