/*
 * Typed navigation arguments for OTP verification, carrying one required login auth payload.
 * fromBundle checks the Bundle in three steps: the auth_data key must be present, the payload
 * class must be Parcelable or Serializable, and the stored value must be non-null. Each failed
 * check throws an exception whose message names the argument. equals and hashCode depend only on
 * authData.
 */
package app.otp;

import android.os.Bundle;
import android.os.Parcelable;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.features.login.LoginAuthNavArgs;

import java.io.Serializable;
import java.util.Objects;

public final class OtpVerificationArgs implements androidx.navigation.NavArgs {

    public final LoginAuthNavArgs authData;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof OtpVerificationArgs && Objects.equals(this.authData, ((OtpVerificationArgs) obj).authData);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null authData, which fromBundle guarantees; equals uses Objects.equals
        // and also accepts null.
        return this.authData.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.newBuilder("OtpVerificationFragmentArgs(authData=").append(
                this.authData).append(
                ')').toString();
    }

    public OtpVerificationArgs(LoginAuthNavArgs loginAuthNavArgs) {
        this.authData = loginAuthNavArgs;
    }

    public static final OtpVerificationArgs fromBundle(Bundle bundle) {
        if (NavArgsHelper.hasArgument(bundle, "bundle", OtpVerificationArgs.class, "auth_data")) {
            // The check looks at the class, not the value, so it gives the same answer on every
            // call. Its purpose is a clear error for payload types that cannot be stored in a
            // Bundle.
            if (Parcelable.class.isAssignableFrom(LoginAuthNavArgs.class) || Serializable.class.isAssignableFrom(LoginAuthNavArgs.class)) {
                LoginAuthNavArgs authData = (LoginAuthNavArgs) bundle.get("auth_data");
                // The key exists at this point, so null here means a null value was stored
                // explicitly.
                if (authData == null) {
                    throw new IllegalArgumentException("Argument \"auth_data\" is marked as non-null but was passed a null value.");
                } else {
                    return new OtpVerificationArgs(authData);
                }
            } else {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(LoginAuthNavArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"auth_data\" is missing and does not have an android:defaultValue");
        }
    }


}
