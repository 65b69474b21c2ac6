/*
 * Typed navigation arguments for the payment-method screen: an optional package and a required
 * appointment. fromBundle checks that each key is present, checks that the argument class can be
 * stored in a Bundle, then reads and casts the value. equals, hashCode and toString treat the pair
 * as one value.
 */
package appointment.payment;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;
import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineInPersonAppointmentUiData;

import app.di2.BuilderHelpers;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import navargs.NavArgsHelper;

import util.ObjectUtils;

public final class AppointmentPaymentMethodFragmentArgs implements NavArgs {

    /**
     * May be null. fromBundle checks only that the argument is present, through NavArgsHelper, and
     * accepts a stored null.
     */
    public final MyPackageUiData my_package_ui_data;

    /**
     * Non-null when built by fromBundle. The constructor itself does not check it.
     */
    public final OnlineInPersonAppointmentUiData appointment;

    public AppointmentPaymentMethodFragmentArgs(MyPackageUiData myPackageUiData, OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData) {
        this.my_package_ui_data = myPackageUiData;
        this.appointment = onlineInPersonAppointmentUiData;
    }

    public static final AppointmentPaymentMethodFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", AppointmentPaymentMethodFragmentArgs.class, "my_package_ui_data")) {
            throw new IllegalArgumentException("Required argument \"my_package_ui_data\" is missing and does not have an android:defaultValue");
        }
        // Depends only on the class, not on the bundle, so it throws on every call or on none.
        if (!Parcelable.class.isAssignableFrom(MyPackageUiData.class) && !Serializable.class.isAssignableFrom(MyPackageUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(MyPackageUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A stored null passes the cast and becomes a null package.
        MyPackageUiData myPackageUiData = (MyPackageUiData) bundle.get("my_package_ui_data");
        // Unlike the first argument, presence here is tested directly with containsKey.
        if (!bundle.containsKey("appointment")) {
            throw new IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class) && !Serializable.class.isAssignableFrom(OnlineInPersonAppointmentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnlineInPersonAppointmentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        OnlineInPersonAppointmentUiData onlineInPersonAppointmentUiData = (OnlineInPersonAppointmentUiData) bundle.get("appointment");
        // A present "appointment" key holding null is rejected after both values have been read.
        if (onlineInPersonAppointmentUiData != null) {
            return new AppointmentPaymentMethodFragmentArgs(myPackageUiData, onlineInPersonAppointmentUiData);
        }
        throw new IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppointmentPaymentMethodFragmentArgs)) {
            return false;
        }
        AppointmentPaymentMethodFragmentArgs appointmentPaymentMethodFragmentArgs = (AppointmentPaymentMethodFragmentArgs) other;
        // Intrinsics.areEqual treats two null packages as equal.
        if (!Intrinsics.areEqual(this.my_package_ui_data, appointmentPaymentMethodFragmentArgs.my_package_ui_data)) {
            return false;
        }
        if (Intrinsics.areEqual(this.appointment, appointmentPaymentMethodFragmentArgs.appointment)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        MyPackageUiData myPackageUiData = this.my_package_ui_data;
        // A null package contributes 0. The appointment is dereferenced directly, so it must be
        // non-null. For example, a package hash of 2 and an appointment hash of 5 give 2*31+5 =
        // 67.
        return this.appointment.hashCode() + ((myPackageUiData == null ? 0 : myPackageUiData.hashCode()) * 31);
    }

    public final String toString() {
        return ObjectUtils.newBuilder("AppointmentPaymentMethodFragmentArgs(myPackageUiData=").append(this.my_package_ui_data).append(", appointment=").append(this.appointment).append(')').toString();
    }
}
