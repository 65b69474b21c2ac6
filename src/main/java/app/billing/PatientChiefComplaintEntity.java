/*
 * Immutable chief-complaint entry made of four Strings: duration, encodedDate, location and
 * problemDescription, stored as given. equals compares all four null-safely, while hashCode
 * dereferences each of them and so needs all four to be non-null.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientChiefComplaintEntity {

    public final String duration;

    public final String encodedDate;

    public final String location;

    public final String problemDescription;

    public PatientChiefComplaintEntity(String duration, String encodedDate, String location, String problemDescription) {
        this.duration = duration;
        this.encodedDate = encodedDate;
        this.location = location;
        this.problemDescription = problemDescription;
    }

    @Override
    public final String toString() {
        return "PatientChiefComplaintEntity(duration=" + this.duration + ", encodedDate=" + this.encodedDate + ", location=" + this.location + ", problemDescription=" + this.problemDescription + ')';
    }

    @Override
    public final int hashCode() {
        // Weights are 29791 for duration, 961 for encodedDate, 31 for location and 1 for
        // problemDescription. Example: with all four set to "a" (hash 97), the result is 97 *
        // 30784 = 2986048. A null field throws NullPointerException.
        return (((((this.duration.hashCode() * 31) + this.encodedDate.hashCode()) * 31) + this.location.hashCode()) * 31) + this.problemDescription.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientChiefComplaintEntity)) {
            return false;
        }
        PatientChiefComplaintEntity patientChiefComplaintEntity = (PatientChiefComplaintEntity) obj;
        return Intrinsics.areEqual(this.duration, patientChiefComplaintEntity.duration) && Intrinsics.areEqual(this.encodedDate, patientChiefComplaintEntity.encodedDate) && Intrinsics.areEqual(this.location, patientChiefComplaintEntity.location) && Intrinsics.areEqual(this.problemDescription, patientChiefComplaintEntity.problemDescription);
    }
}
