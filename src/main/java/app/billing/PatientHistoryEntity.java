/*
 * Value class with no fields: every instance equals every other, hashes to 0 and prints the same
 * fixed text, so any two instances are interchangeable in sets and maps.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class PatientHistoryEntity {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatientHistoryEntity)) {
            return false;
        }
        // history, encodedDate and enteredBy are always null
        return Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        // The constant 0 agrees with equals, which returns true for any two instances.
        return 0;
    }

    @Override
    public final String toString() {
        return "PatientHistoryEntity(history=null, encodedDate=null, enteredBy=null)";
    }
}
