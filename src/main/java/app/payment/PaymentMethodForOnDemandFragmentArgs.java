/*
 * Holds the two required navigation arguments of the on-demand payment method screen and rebuilds
 * them from a Bundle. fromBundle validates onDemandType first, then appointment. Each must be
 * present and non-null, otherwise an IllegalArgumentException naming that argument is thrown. A
 * type that is neither Parcelable nor Serializable raises UnsupportedOperationException. equals,
 * hashCode and toString all use both fields.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;
import util.ObjectUtils;
import app.di2.BuilderHelpers;

import dev.quatavel.heal.features.appointment.create.ondemand.OnDemandAppointmentUiData;
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodForOnDemandFragmentArgs implements NavArgs {
  public final OnDemandType onDemandType;

  public final OnDemandAppointmentUiData appointment;

  public static final PaymentMethodForOnDemandFragmentArgs fromBundle(Bundle bundle) {
    OnDemandType onDemandType;
    OnDemandAppointmentUiData appointment;
    // Presence of onDemandType is checked through NavArgsHelper, while appointment below is
    // checked with bundle.containsKey.
    if (NavArgsHelper.hasArgument(bundle, "bundle", PaymentMethodForOnDemandFragmentArgs.class, "onDemandType")) {
      // Both type branches read the value the same way with bundle.get; the class checks only
      // decide whether to throw. Their outcome is fixed per class, so every call takes the same
      // path.
      if (!Parcelable.class.isAssignableFrom(OnDemandType.class)) {
        if (Serializable.class.isAssignableFrom(OnDemandType.class)) {
          onDemandType = (OnDemandType)bundle.get("onDemandType");
        } else {
          throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnDemandType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        } 
      } else {
        onDemandType = (OnDemandType)bundle.get("onDemandType");
      } 
      // A key that is present but holds null passes the presence check and fails here. It then
      // gets the non-null message, not the missing one.
      if (onDemandType != null) {
        OnDemandType onDemandType2 = onDemandType;
        // Appointment is read only after onDemandType is validated, so a bundle missing both
        // reports onDemandType.
        if (bundle.containsKey("appointment")) {
          if (!Parcelable.class.isAssignableFrom(OnDemandAppointmentUiData.class)) {
            if (Serializable.class.isAssignableFrom(OnDemandAppointmentUiData.class)) {
              appointment = (OnDemandAppointmentUiData)bundle.get("appointment");
            } else {
              throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(OnDemandAppointmentUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } 
          } else {
            appointment = (OnDemandAppointmentUiData)bundle.get("appointment");
          } 
          if (appointment != null)
            return new PaymentMethodForOnDemandFragmentArgs(onDemandType2, appointment); 
          throw new IllegalArgumentException("Argument \"appointment\" is marked as non-null but was passed a null value.");
        } 
        throw new IllegalArgumentException("Required argument \"appointment\" is missing and does not have an android:defaultValue");
      } 
      throw new IllegalArgumentException("Argument \"onDemandType\" is marked as non-null but was passed a null value.");
    } 
    throw new IllegalArgumentException("Required argument \"onDemandType\" is missing and does not have an android:defaultValue");
  }

  /**
   * Nothing here rejects null, but hashCode dereferences both fields, so direct callers must pass
   * non-null values.
   */
  public PaymentMethodForOnDemandFragmentArgs(OnDemandType onDemandType, OnDemandAppointmentUiData appointment) {
    this.onDemandType = onDemandType;
    this.appointment = appointment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof PaymentMethodForOnDemandFragmentArgs))
      return false; 
    PaymentMethodForOnDemandFragmentArgs paymentMethodForOnDemandFragmentArgs1 = (PaymentMethodForOnDemandFragmentArgs)object;
    // onDemandType is compared by reference, and appointment through Intrinsics.areEqual.
    if (this.onDemandType != paymentMethodForOnDemandFragmentArgs1.onDemandType)
      return false; 
    // Intrinsics.areEqual compares with equals and treats two nulls as equal.
    if (!Intrinsics.areEqual(this.appointment, paymentMethodForOnDemandFragmentArgs1.appointment))
      return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    // The usual 31-based combination, which wraps on int overflow. For example, hashes 2 and 5
    // give 2 * 31 + 5 = 67.
    return this.onDemandType.hashCode() * 31 + this.appointment.hashCode();
  }

  @Override
  public final String toString() {
    // Produces text of the form PaymentMethodForOnDemandFragmentArgs(onDemandType=X,
    // appointment=Y).
    return ObjectUtils.newBuilder("PaymentMethodForOnDemandFragmentArgs(onDemandType=").append(this.onDemandType).append(", appointment=").append(this.appointment).append(')').toString();
  }
}
