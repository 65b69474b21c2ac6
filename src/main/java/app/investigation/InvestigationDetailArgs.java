/*
 * Navigation arguments holding one required InvestigationDetailData under the bundle key "uiData".
 * fromBundle is the only path shown that reads a Bundle; it checks for the key, the value's type
 * and null before building an instance. equals and hashCode depend only on that one value, so two
 * instances match when their uiData values are equal.
 */
package app.investigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailData;

import java.io.Serializable;

public final class InvestigationDetailArgs implements NavArgs {
    public final InvestigationDetailData uiData;

    public InvestigationDetailArgs(InvestigationDetailData uiData) {
        this.uiData = uiData;
    }

    public static final InvestigationDetailArgs fromBundle(Bundle bundle) {
        // The loader must be set before the value is read so that the Bundle can unmarshal an
        // application class rather than fail to resolve it.
        bundle.setClassLoader(InvestigationDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        // Checked at runtime on each call: if the type is neither Parcelable nor Serializable, the
        // method throws before it reads the value.
        if (!Parcelable.class.isAssignableFrom(InvestigationDetailData.class)
                && !Serializable.class.isAssignableFrom(InvestigationDetailData.class)) {
            throw new UnsupportedOperationException(InvestigationDetailData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object, so the value is cast; a key that is present but mapped to
        // null is rejected on the next step.
        InvestigationDetailData uiData = (InvestigationDetailData) bundle.get("uiData");
        if (uiData == null) {
            throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
        }
        InvestigationDetailArgs __result = new InvestigationDetailArgs(uiData);
        return __result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InvestigationDetailArgs that = (InvestigationDetailArgs) object;
        // Null-safe comparison: two null values count as equal, and otherwise the comparison uses
        // uiData.equals.
        if (uiData == null ? that.uiData != null : !uiData.equals(that.uiData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = 31 * result + uiData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InvestigationResultDetailFragmentArgs(uiData="
            + uiData
            + ")";
    }
}
