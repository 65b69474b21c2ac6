package app.billing;

import no.e_2;

/**
 * Holds no state: toString prints constant nulls, and equals never reads a field of obj.
 */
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
        return e_2.a(null, null) && e_2.a(null, null) && e_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "PatientHistoryEntity(history=null, encodedDate=null, enteredBy=null)";
    }
}
