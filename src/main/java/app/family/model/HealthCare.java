/*
 * Pairs a message string with a list of HealthCareData entries. Equality delegates to the list's
 * own equals, so element order and each entry's four fields must match.
 */
package app.family.model;

import java.util.List;
import java.util.Objects;

public final class HealthCare {
    public HealthCare(String message, List<HealthCareData> data) {
        this.message = message;
        this.data = data;
    }

    public final String message;
    public final List<HealthCareData> data;

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HealthCare)) return false;
        HealthCare healthCare = (HealthCare)other;
        if (!Objects.equals(this.message, healthCare.message)) return false;
        return Objects.equals(this.data, healthCare.data);
    }

    public final int hashCode() {
        // Both fields are dereferenced, so a null message or data throws NullPointerException.
        // Example: message "A" (65) with an empty list (hash 1) gives 65 * 31 + 1 = 2016.
        int n = this.message.hashCode();
        return n * 31 + this.data.hashCode();
    }

    public final String toString() {
        return "HealthCare(message=" + this.message + ", data=" + this.data + ')';
    }
}
