/*
 * Turns a navigation argument bundle into an immutable holder of one UserNavData stored under the
 * key "user_data", with value equality. fromBundle requires the key, checks that the type can
 * travel in a Bundle, reads and casts the value, and rejects null. It then builds the holder
 * through the public constructor, which does no checks.
 */
package app.signup.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import dev.quatavel.heal.features.signup.UserNavData;

import app.di2.BuilderHelpers;

import java.io.Serializable;
import java.util.Objects;

import androidx.navigation.NavArgs;

import util.ObjectUtils;

public final class SignUpFragmentArgs
        implements NavArgs {

    public final UserNavData userData;

    public static SignUpFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(
                bundle,
                "bundle",
                SignUpFragmentArgs.class,
                "user_data"
        )) {
            throw new IllegalArgumentException("Required argument \"user_data\" is missing and does not have an android:defaultValue");
        }
        UserNavData param;

        // The check uses class literals, so its result never varies between calls; on failure the
        // message is the class's getName() plus a fixed suffix.
        if (Parcelable.class.isAssignableFrom(UserNavData.class) ||
                Serializable.class.isAssignableFrom(UserNavData.class)
        ) {
            param = (UserNavData) bundle.get("user_data");
        } else {
            throw new UnsupportedOperationException(
                    UserNavData.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
            );
        }
        // A key that is present but mapped to null is rejected here, just as a missing key is
        // rejected above.
        if (param == null) {
            throw new IllegalArgumentException("Argument \"user_data\" is marked as non-null but was passed a null value.");
        }
        return new SignUpFragmentArgs(param);
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("SignUpFragmentArgs(userData=")
                .append(userData)
                .append(')')
                .toString();
    }

    public SignUpFragmentArgs(
            UserNavData param) {
        this.userData = param;
    }

    /**
     * Equality and the hash use userData alone, so holders built from equal UserNavData values
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SignUpFragmentArgs)) return false;
        SignUpFragmentArgs that = (SignUpFragmentArgs) obj;
        if (!Objects.equals(userData, that.userData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return userData.hashCode();
    }
}
