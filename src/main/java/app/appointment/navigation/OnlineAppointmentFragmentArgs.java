/*
 * Holds the navigation arguments for an online appointment screen and rebuilds them from an
 * Android Bundle. fromBundle is the entry point: it requires doctor_appointment_type, which must
 * be non-null, and doctor_id. It reads my_package_ui_data, appointment_reschedule and
 * appointment_retry only when their keys are present and leaves them null otherwise. The result is
 * immutable, and equals, hashCode and toString cover all five fields by value, so two instances
 * built from equal bundles compare equal.
 */
package app.appointment.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentResultUiData;
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData;
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType;

import kotlin.jvm.internal.Intrinsics;

import navargs.NavArgsHelper;

import java.io.Serializable;

public final class OnlineAppointmentFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Nullable; fromBundle sets it only when the bundle has an appointment_reschedule key.
     */
    public final OnlineInPersonAppointmentResultUiData appointmentReschedule;
    /**
     * Nullable; fromBundle sets it only when the bundle has an appointment_retry key.
     */
    public final OnlineInPersonAppointmentUiData appointmentRetry;
    /**
     * Non-null when built by fromBundle, which throws on a missing or null value; hashCode calls
     * hashCode on it without a null check.
     */
    public final DoctorAppointmentType doctorAppointmentType;
    /**
     * Required key, stored as a primitive, so it can never be null.
     */
    public final long doctorId;
    /**
     * Nullable; fromBundle leaves it null when my_package_ui_data is absent.
     */
    public final MyPackageUiData myPackageUiData;

    /**
     * Stores the values as given with no checks; the reschedule and retry parameters fill
     * appointmentReschedule and appointmentRetry.
     */
    public OnlineAppointmentFragmentArgs(DoctorAppointmentType doctorAppointmentType, long doctorId, MyPackageUiData myPackageUiData, OnlineInPersonAppointmentResultUiData onlineInPersonAppointmentResultUiData, OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData) {
        this.doctorAppointmentType = doctorAppointmentType;
        this.doctorId = doctorId;
        this.myPackageUiData = myPackageUiData;
        this.appointmentReschedule = onlineInPersonAppointmentResultUiData;
        this.appointmentRetry = onlineInPersonAppointmentUiData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineAppointmentFragmentArgs)) {
            return false;
        }
        OnlineAppointmentFragmentArgs other = (OnlineAppointmentFragmentArgs) obj;
        // The type is compared with != (reference identity), not equals.
        if (this.doctorAppointmentType != other.doctorAppointmentType) {
            return false;
        }
        if (this.doctorId != other.doctorId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so two sets of
        // arguments that both lack an optional value still match.
        if (!Intrinsics.areEqual(this.myPackageUiData, other.myPackageUiData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentReschedule, other.appointmentReschedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointmentRetry, other.appointmentRetry)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the type's hash times 31 combined with doctorId. Each later field
        // is added, and the running value is multiplied by 31 before the next one.
        int hashLong = BuilderHelpers.hashLong(this.doctorId, this.doctorAppointmentType.hashCode() * 31, 31);
        MyPackageUiData myPackageUiData = this.myPackageUiData;
        int retryHash = 0;
        // A null optional field contributes 0; for example, with no package and no reschedule,
        // only the multiplications by 31 change the value.
        int withPackage = (hashLong + (myPackageUiData == null ? 0 : myPackageUiData.hashCode())) * 31;
        OnlineInPersonAppointmentResultUiData onlineInPersonAppointmentResultUiData = this.appointmentReschedule;
        int withReschedule = (withPackage + (onlineInPersonAppointmentResultUiData == null ? 0 : onlineInPersonAppointmentResultUiData.hashCode())) * 31;
        OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData = this.appointmentRetry;
        // The last field is added without a trailing multiplication by 31.
        if (onlineInPersonAppointmentUiData != null) {
            retryHash = onlineInPersonAppointmentUiData.hashCode();
        }
        return withReschedule + retryHash;
    }

    @Override
    public final String toString() {
        // Appends each field's label and value in declaration order; a null field prints as null.
        StringBuilder builder = ObjectUtils.newBuilder("OnlineAppointmentFragmentArgs(doctorAppointmentType=");
        builder.append(this.doctorAppointmentType);
        builder.append(", doctorId=");
        builder.append(this.doctorId);
        builder.append(", myPackageUiData=");
        builder.append(this.myPackageUiData);
        builder.append(", appointmentReschedule=");
        builder.append(this.appointmentReschedule);
        builder.append(", appointmentRetry=");
        builder.append(this.appointmentRetry);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Checks run in field order, so the first failure is the one reported. A missing required key
     * or a null type gives IllegalArgumentException, and a field class that is neither Parcelable
     * nor Serializable gives UnsupportedOperationException.
     */
    public static final OnlineAppointmentFragmentArgs fromBundle(Bundle bundle) {
        MyPackageUiData myPackageUiData;
        OnlineInPersonAppointmentResultUiData onlineInPersonAppointmentResultUiData;
        OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData;
        // The type key's presence is checked through NavArgsHelper, while doctor_id below is
        // checked with containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", OnlineAppointmentFragmentArgs.class, "doctor_appointment_type")) {
            throw new IllegalArgumentException("Required argument \"doctor_appointment_type\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(DoctorAppointmentType.class) && !Serializable.class.isAssignableFrom(DoctorAppointmentType.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(DoctorAppointmentType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns the stored object and the cast does no conversion, so a value of
        // another class throws ClassCastException here.
        DoctorAppointmentType doctorAppointmentType = (DoctorAppointmentType) bundle.get("doctor_appointment_type");
        if (doctorAppointmentType == null) {
            throw new IllegalArgumentException("Argument \"doctor_appointment_type\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("doctor_id")) {
            throw new IllegalArgumentException("Required argument \"doctor_id\" is missing and does not have an android:defaultValue");
        }
        // containsKey above guarantees the key is present; a stored value that is not a long makes
        // getLong return 0.
        long doctorId = bundle.getLong("doctor_id");
        // For optional keys, an absent key gives null, and a present key that holds null also
        // gives null; no non-null check is made.
        if (bundle.containsKey("my_package_ui_data")) {
            if (!Parcelable.class.isAssignableFrom(MyPackageUiData.class) && !Serializable.class.isAssignableFrom(MyPackageUiData.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(MyPackageUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            myPackageUiData = (MyPackageUiData) bundle.get("my_package_ui_data");
        } else {
            myPackageUiData = null;
        }
        if (bundle.containsKey("appointment_reschedule")) {
            if (!Parcelable.class.isAssignableFrom(OnlineInPersonAppointmentResultUiData.class) && !Serializable.class.isAssignableFrom(OnlineInPersonAppointmentResultUiData.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnlineInPersonAppointmentResultUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            onlineInPersonAppointmentResultUiData = (OnlineInPersonAppointmentResultUiData) bundle.get("appointment_reschedule");
        } else {
            onlineInPersonAppointmentResultUiData = null;
        }
        if (bundle.containsKey("appointment_retry")) {
            if (!Parcelable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class) && !Serializable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnlineInPersonAppointmentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            onlineInPersonAppointmentUiData = (OnlineInPersonAppointmentUiData) bundle.get("appointment_retry");
        } else {
            onlineInPersonAppointmentUiData = null;
        }
        return new OnlineAppointmentFragmentArgs(doctorAppointmentType, doctorId, myPackageUiData, onlineInPersonAppointmentResultUiData, onlineInPersonAppointmentUiData);
    }
}
