/*
 * Holds one DoctorFilter created once when the class loads and shared by every reader of
 * DEFAULT_FILTER.
 */
package app.navargs;

import app.model.doctor.DoctorFilter;

public final class FilterDefaults {
    public static final DoctorFilter DEFAULT_FILTER = new DoctorFilter("", null);
}
