/*
 * Holds three strings, name, date_of_birth and hospital_registration_number, with equals, hashCode
 * and toString based on their values. The snake_case names are used as written in every method.
 */
package app.family.model;

import java.util.Objects;

public final class PatientQR {
    public PatientQR(String name, String date_of_birth, String hospital_registration_number) {
        this.name = name;
        this.date_of_birth = date_of_birth;
        this.hospital_registration_number = hospital_registration_number;
    }

    public final String name;
    public final String date_of_birth;
    public final String hospital_registration_number;

    public final int hashCode() {
        // Each field is dereferenced, so all three must be non-null. Example: "A" (65), "B" (66)
        // and "C" (67) give 65 * 31 + 66 = 2081, then 2081 * 31 + 67 = 64578.
        int n = this.name.hashCode();
        n = n * 31 + this.date_of_birth.hashCode();
        return n * 31 + this.hospital_registration_number.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PatientQR)) return false;
        PatientQR patientQR = (PatientQR)other;
        if (!Objects.equals(this.name, patientQR.name)) return false;
        if (!Objects.equals(this.date_of_birth, patientQR.date_of_birth)) return false;
        return Objects.equals(this.hospital_registration_number, patientQR.hospital_registration_number);
    }

    public final String toString() {
        return "PatientQR(name=" + this.name + ", date_of_birth=" + this.date_of_birth + ", hospital_registration_number=" + this.hospital_registration_number + ')';
    }
}
