/*
 * Holds the navigation arguments for the investigation detail screen, which are a single
 * InvestigationDetailUiData. fromBundle checks and extracts it, and equals, hashCode and toString
 * all delegate to that one field.
 */
package app.investigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailUiData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationDetailFragmentArgs implements NavArgs {
    public final InvestigationDetailUiData uiData;

    public InvestigationDetailFragmentArgs(InvestigationDetailUiData investigationDetailUiData) {
        this.uiData = investigationDetailUiData;
    }

    /**
     * Throws IllegalArgumentException when uiData is absent or null. Throws
     * UnsupportedOperationException when its class is neither Parcelable nor Serializable.
     */
    public static final InvestigationDetailFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", InvestigationDetailFragmentArgs.class, "uiData")) {
            throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(InvestigationDetailUiData.class)
                && !Serializable.class.isAssignableFrom(InvestigationDetailUiData.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(InvestigationDetailUiData.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The stored object is cast directly, so a value of another type throws
        // ClassCastException.
        InvestigationDetailUiData uiData = (InvestigationDetailUiData) bundle.get("uiData");
        if (uiData == null) {
            throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
        }
        return new InvestigationDetailFragmentArgs(uiData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvestigationDetailFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.uiData, ((InvestigationDetailFragmentArgs) obj).uiData);
    }

    @Override
    public final int hashCode() {
        // Assumes uiData is non-null. fromBundle ensures this, but an instance built with null
        // through the constructor would throw NullPointerException here.
        return this.uiData.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as InvestigationDetailFragmentArgs(uiData=…), using uiData's own toString.
        return ObjectUtils.newBuilder("InvestigationDetailFragmentArgs(uiData=").append(this.uiData).append(')').toString();
    }
}
