/*
 * Holds the three navigation arguments for the appointment payment success screen and rebuilds
 * them from a Bundle. fromBundle checks the keys in a fixed order (paymentData, then generalData,
 * then facility) and stops at the first problem. A missing key throws IllegalArgumentException,
 * and a declared type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException. Only generalData is rejected when null; the other two may be
 * null. equals, hashCode and toString all cover the three fields.
 */
package appointment.success;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.features.appointment.create.onlineinperson.FacilityUIData;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentPaymentSuccessFragmentArgs implements NavArgs {
    public final AppointmentSuccessPaymentUiData paymentData;
    public final AppointmentSuccessUiData generalData;
    public final FacilityUIData facility;

    public static final AppointmentPaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
        // Whether paymentData is present is decided by NavArgsHelper.hasArgument, while the later
        // keys use bundle.containsKey directly; a false result here leads to the final
        // missing-argument exception.
        if (navargs.NavArgsHelper.hasArgument(bundle, "bundle", AppointmentPaymentSuccessFragmentArgs.class, "paymentData")) {
            Class cls = AppointmentSuccessPaymentUiData.class;
            // The check is made on the declared class, not on the value stored in the bundle, so
            // it gives the same result on every call.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                // No null check follows, so a stored null paymentData is accepted.
                AppointmentSuccessPaymentUiData appointmentSuccessPaymentUiData = (AppointmentSuccessPaymentUiData) bundle.get("paymentData");
                if (bundle.containsKey("generalData")) {
                    Class cls2 = AppointmentSuccessUiData.class;
                    if (Parcelable.class.isAssignableFrom(cls2) || Serializable.class.isAssignableFrom(cls2)) {
                        AppointmentSuccessUiData appointmentSuccessUiData = (AppointmentSuccessUiData) bundle.get("generalData");
                        // generalData is the only argument that must be non-null; hashCode relies
                        // on this when it calls generalData.hashCode() without a check.
                        if (appointmentSuccessUiData != null) {
                            if (bundle.containsKey("facility")) {
                                Class cls3 = FacilityUIData.class;
                                if (Parcelable.class.isAssignableFrom(cls3) || Serializable.class.isAssignableFrom(cls3)) {
                                    // facility is passed through as stored, which may be null.
                                    return new AppointmentPaymentSuccessFragmentArgs(appointmentSuccessPaymentUiData, appointmentSuccessUiData, (FacilityUIData) bundle.get("facility"));
                                }
                                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(FacilityUIData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                            }
                            throw new IllegalArgumentException("Required argument \"facility\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Argument \"generalData\" is marked as non-null but was passed a null value.");
                    }
                    throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentSuccessUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"generalData\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentSuccessPaymentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
    }

    public AppointmentPaymentSuccessFragmentArgs(AppointmentSuccessPaymentUiData appointmentSuccessPaymentUiData, AppointmentSuccessUiData appointmentSuccessUiData, FacilityUIData facilityUIData) {
        this.paymentData = appointmentSuccessPaymentUiData;
        this.generalData = appointmentSuccessUiData;
        this.facility = facilityUIData;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, so args with null paymentData and facility
     * still compare equal when generalData matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentPaymentSuccessFragmentArgs)) {
            return false;
        }
        AppointmentPaymentSuccessFragmentArgs other = (AppointmentPaymentSuccessFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.paymentData, other.paymentData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generalData, other.generalData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facility, other.facility)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        AppointmentSuccessPaymentUiData paymentData = this.paymentData;
        // Null fields count as 0 and each earlier term is multiplied by 31. For example, with
        // paymentData null and generalData hashing to 5, result is (5 + 0 * 31) * 31 = 155; a null
        // facility then leaves it at 155.
        int result = (this.generalData.hashCode() + ((paymentData == null ? 0 : paymentData.hashCode()) * 31)) * 31;
        FacilityUIData facilityUIData = this.facility;
        return result + (facilityUIData == null ? 0 : facilityUIData.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppointmentPaymentSuccessFragmentArgs(paymentData=");
        sb.append(this.paymentData);
        sb.append(", generalData=");
        sb.append(this.generalData);
        sb.append(", facility=");
        sb.append(this.facility);
        sb.append(')');
        return sb.toString();
    }
}
