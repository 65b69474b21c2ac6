/*
 * Reads a navigation argument bundle into an immutable holder of one MedicalRecordDetailParam, and
 * gives that holder value equality. fromBundle is the entry point. It requires the "params" key,
 * checks that the parameter type can travel in a Bundle, reads and casts the value, and rejects
 * null. Only then does it call the public constructor, which does no checks of its own.
 */
package app.medicalrecord.nav;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import dev.quatavel.heal.domain.medicalrecord.model.MedicalRecordDetailParam;

import app.di2.BuilderHelpers;

import java.io.Serializable;
import java.util.Objects;

import androidx.navigation.NavArgs;

import util.ObjectUtils;

public final class MedicalRecordDetailFragmentArgs
        implements NavArgs {

    public final MedicalRecordDetailParam params;

    public static MedicalRecordDetailFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(
                bundle,
                "bundle",
                MedicalRecordDetailFragmentArgs.class,
                "params"
        )) {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        MedicalRecordDetailParam param;

        // The check runs on class literals, so it gives the same answer on every call. When it
        // fails, the exception message comes from BuilderHelpers.appendClassNameToString, given
        // the class and a fixed suffix.
        if (Parcelable.class.isAssignableFrom(MedicalRecordDetailParam.class) ||
                Serializable.class.isAssignableFrom(MedicalRecordDetailParam.class)
        ) {
            param = (MedicalRecordDetailParam) bundle.get("params");
        } else {
            throw new UnsupportedOperationException(
                    BuilderHelpers.appendClassNameToString(MedicalRecordDetailParam.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.")
            );
        }
        // A key that is present but mapped to null fails here, just as a missing key fails above,
        // so a successful fromBundle never yields a null params.
        if (param == null) {
            throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
        }
        return new MedicalRecordDetailFragmentArgs(param);
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("MedicalRecordDetailFragmentArgs(params=")
                .append(params)
                .append(')')
                .toString();
    }

    public MedicalRecordDetailFragmentArgs(
            MedicalRecordDetailParam param) {
        this.params = param;
    }

    /**
     * Equality and the hash both depend on params alone, so two holders made from equal parameters
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MedicalRecordDetailFragmentArgs)) return false;
        MedicalRecordDetailFragmentArgs that = (MedicalRecordDetailFragmentArgs) obj;
        if (!Objects.equals(params, that.params)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }
}
