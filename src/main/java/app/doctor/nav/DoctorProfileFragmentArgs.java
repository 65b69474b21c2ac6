/*
 * Holds the navigation arguments of the doctor profile screen as an immutable value: a required
 * doctor id and two optional strings. fromBundle builds it from a Bundle, and equals, hashCode and
 * toString each use all three fields.
 */
package app.doctor.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class DoctorProfileFragmentArgs implements NavArgs {
    public final long id;
    public final String couponAppointmentType;
    /**
     * The profile's back handling reads this as a flag, where any non-null value counts as set.
     */
    public final String isEntryAds;

    public DoctorProfileFragmentArgs(long id, String couponAppointmentType, String isEntryAds) {
        this.id = id;
        this.couponAppointmentType = couponAppointmentType;
        this.isEntryAds = isEntryAds;
    }

    public static final DoctorProfileFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(DoctorProfileFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("id")) {
            // Only "id" is required; a missing key throws at once instead of defaulting to 0.
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        long id = bundle.getLong("id");
        // An absent key yields null, and so does a key that is present with a null value.
        String couponAppointmentType = bundle.containsKey("coupon_appointment_type") ? bundle.getString("coupon_appointment_type") : null;
        String isEntryAds = bundle.containsKey("is_entry_ads") ? bundle.getString("is_entry_ads") : null;
        return new DoctorProfileFragmentArgs(id, couponAppointmentType, isEntryAds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorProfileFragmentArgs)) {
            return false;
        }
        DoctorProfileFragmentArgs doctorProfileFragmentArgs = (DoctorProfileFragmentArgs) obj;
        if (this.id != doctorProfileFragmentArgs.id) {
            return false;
        }
        if (!Objects.equals(this.couponAppointmentType, doctorProfileFragmentArgs.couponAppointmentType)) {
            return false;
        }
        return Objects.equals(this.isEntryAds, doctorProfileFragmentArgs.isEntryAds);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: id 1 with both strings null gives (1*31+0)*31+0 = 961.
        int iHashCode = Long.hashCode(this.id) * 31;
        String str = this.couponAppointmentType;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.isEntryAds;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DoctorProfileFragmentArgs(id=");
        sb.append(this.id);
        sb.append(", couponAppointmentType=");
        sb.append(this.couponAppointmentType);
        sb.append(", isEntryAds=");
        return sb.append(this.isEntryAds).append(')').toString();
    }
}
