/*
 * Shared default filter, built from an empty string and null.
 */
package app.doctor;

import app.model.doctor.DoctorFilter;

public final class DoctorPagingDefaults {
    public static final DoctorFilter defaultFilter = new DoctorFilter("", null);
}
