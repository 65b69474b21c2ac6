/*
 * Holds one shared doctor filter built from an empty string and null.
 */
package features.doctor.navigation;

import app.model.doctor.DoctorFilter;

public final class DoctorFilterHolder {
    public static final DoctorFilter DEFAULT_FILTER = new DoctorFilter("", null);
}
