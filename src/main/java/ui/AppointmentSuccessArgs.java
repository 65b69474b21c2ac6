/*
 * Holds the three values the appointment success screen is opened with and rebuilds them from a
 * Bundle. fromBundle handles params, generalData and paymentData one after another. For each it
 * checks the key, checks that the type is Parcelable or Serializable, reads the value and rejects
 * null. The first argument to fail decides which exception is thrown. equals, hashCode and
 * toString cover all three fields in the same order.
 */
package ui;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import kotlin.jvm.internal.Intrinsics;

import dev.quatavel.heal.features.appointment.success.AppointmentSuccessNavParams;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessPaymentUiData;
import dev.quatavel.heal.features.appointment.success.AppointmentSuccessUiData;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import util.ObjectUtils;

public final class AppointmentSuccessArgs implements NavArgs {

    /**
     * fromBundle never produces an instance with a null field.
     */
    public final AppointmentSuccessNavParams params;

    public final AppointmentSuccessUiData generalData;

    public final AppointmentSuccessPaymentUiData paymentData;

    public AppointmentSuccessArgs(AppointmentSuccessNavParams appointmentSuccessNavParams, AppointmentSuccessUiData appointmentSuccessUiData, AppointmentSuccessPaymentUiData appointmentSuccessPaymentUiData) {
        this.params = appointmentSuccessNavParams;
        this.generalData = appointmentSuccessUiData;
        this.paymentData = appointmentSuccessPaymentUiData;
    }

    /**
     * Throws IllegalArgumentException when a key is missing or maps to null, and
     * UnsupportedOperationException when a type is neither Parcelable nor Serializable. For
     * example, a bundle with valid params and generalData but no paymentData passes the first two
     * groups and fails at the paymentData key check. An earlier failure stops the method before
     * any later key is examined.
     */
    public static final AppointmentSuccessArgs fromBundle(Bundle bundle) {
        // params is checked through NavArgsHelper, while the other two keys are checked with
        // containsKey directly.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", AppointmentSuccessArgs.class, "params")) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(AppointmentSuccessNavParams.class) && !Serializable.class.isAssignableFrom(AppointmentSuccessNavParams.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentSuccessNavParams.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        AppointmentSuccessNavParams appointmentSuccessNavParams = (AppointmentSuccessNavParams) bundle.get("params");
        if (appointmentSuccessNavParams == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        // Reached only after params is known to be non-null.
        if (!bundle.containsKey("generalData")) {
            throw new IllegalArgumentException("Required argument \"generalData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(AppointmentSuccessUiData.class) && !Serializable.class.isAssignableFrom(AppointmentSuccessUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentSuccessUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        AppointmentSuccessUiData appointmentSuccessUiData = (AppointmentSuccessUiData) bundle.get("generalData");
        if (appointmentSuccessUiData == null) {
            throw new IllegalArgumentException("Argument \"generalData\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("paymentData")) {
            throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(AppointmentSuccessPaymentUiData.class) && !Serializable.class.isAssignableFrom(AppointmentSuccessPaymentUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(AppointmentSuccessPaymentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        AppointmentSuccessPaymentUiData appointmentSuccessPaymentUiData = (AppointmentSuccessPaymentUiData) bundle.get("paymentData");
        // Only here are all three values known to be present and non-null, so the instance is
        // built.
        if (appointmentSuccessPaymentUiData != null) {
            return new AppointmentSuccessArgs(appointmentSuccessNavParams, appointmentSuccessUiData, appointmentSuccessPaymentUiData);
        }
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object returns true at once. Otherwise the type must match and params,
        // generalData and paymentData must be equal in that order, stopping at the first mismatch.
        if (this != obj) {
            if (!(obj instanceof AppointmentSuccessArgs)) {
                return false;
            }
            AppointmentSuccessArgs appointmentSuccessArgs = (AppointmentSuccessArgs) obj;
            if (!Intrinsics.areEqual(this.params, appointmentSuccessArgs.params) || !Intrinsics.areEqual(this.generalData, appointmentSuccessArgs.generalData) || !Intrinsics.areEqual(this.paymentData, appointmentSuccessArgs.paymentData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Produces, for example, AppointmentSuccessFragmentArgs(params=…, generalData=…,
        // paymentData=…), using each field's own string form.
        StringBuilder p = ObjectUtils.newBuilder("AppointmentSuccessFragmentArgs(params=");
        p.append(this.params);
        p.append(", generalData=");
        p.append(this.generalData);
        p.append(", paymentData=");
        p.append(this.paymentData);
        p.append(')');
        return p.toString();
    }

    @Override
    public final int hashCode() {
        // Equal to (params*31 + generalData)*31 + paymentData, with int overflow wrapping. For
        // example, field hashes 1, 2 and 3 give (31+2)*31+3 = 1026. Every field must be non-null
        // or this throws NullPointerException, and fromBundle guarantees that.
        return this.paymentData.hashCode() + ((this.generalData.hashCode() + (this.params.hashCode() * 31)) * 31);
    }
}
