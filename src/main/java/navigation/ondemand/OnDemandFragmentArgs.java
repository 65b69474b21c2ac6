/*
 * Carries two navigation arguments, an int speciality id and a non-null OnDemandType. fromBundle
 * reads them from an Android Bundle, and equals, hashCode and toString then treat the pair as a
 * value.
 */
package navigation.ondemand;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import navargs.NavArgsHelper;

public final class OnDemandFragmentArgs implements NavArgs {

    public final int emrSpecialityId;
    public final OnDemandType onDemandType;

    public OnDemandFragmentArgs(int emrSpecialityId, OnDemandType onDemandType) {
        this.emrSpecialityId = emrSpecialityId;
        this.onDemandType = onDemandType;
    }

    /**
     * Reads both keys or throws. emrSpecialityId is checked first, so a bundle missing both keys
     * reports emrSpecialityId. An onDemandType key that is present but holds null is rejected with
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public static final OnDemandFragmentArgs fromBundle(Bundle bundle) {
        int emrSpecialityId;
        OnDemandType onDemandType;
        if (NavArgsHelper.hasArgument(bundle, "bundle", OnDemandFragmentArgs.class, "emrSpecialityId")) {
            emrSpecialityId = bundle.getInt("emrSpecialityId");
        } else {
            throw new IllegalArgumentException("Required argument \"emrSpecialityId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("onDemandType")) {
            Class<OnDemandType> valueType = OnDemandType.class;
            // The class tested here is fixed, so this check gives the same answer on every call.
            // When it passes, the value is fetched with Bundle.get and cast.
            if (Parcelable.class.isAssignableFrom(valueType) || Serializable.class.isAssignableFrom(valueType)) {
                onDemandType = (OnDemandType) bundle.get("onDemandType");
                if (onDemandType == null) {
                    throw new IllegalArgumentException("Argument \"onDemandType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException((OnDemandType.class.getName() + " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"onDemandType\" is missing and does not have an android:defaultValue");
        }
        return new OnDemandFragmentArgs(emrSpecialityId, onDemandType);
    }

    /**
     * Requires the exact same class through getClass, then an equal id. It then requires the same
     * OnDemandType reference, since == rather than equals compares the type.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        OnDemandFragmentArgs that = (OnDemandFragmentArgs) object;

        if (emrSpecialityId != that.emrSpecialityId) {
            return false;
        }
        return onDemandType == that.onDemandType;

    }

    /**
     * Integer.hashCode returns the int itself, so an id of 7 gives 217 plus the type's hash.
     * onDemandType must be non-null here, which fromBundle ensures but the constructor does not
     * check.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(emrSpecialityId);
        result = 31 * result + onDemandType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OnDemandFragmentArgs(emrSpecialityId=" + emrSpecialityId + ", onDemandType=" + onDemandType + ')';
    }
}
