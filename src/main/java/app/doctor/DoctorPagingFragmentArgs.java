/*
 * Navigation arguments holding one optional doctor filter, stored in a Bundle under the key
 * "doctorFilter". fromBundle reads that key and yields a null filter when the argument is absent.
 * equals and hashCode look only at the filter, so two instances are equal when their filters are
 * equal or both null.
 */
package app.doctor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;
import app.di2.BuilderHelpers;
import util.ObjectUtils;

import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoctorPagingFragmentArgs implements NavArgs {

    @Nullable
    public final DoctorFilterViewModel.DoctorFilter filter;

    public DoctorPagingFragmentArgs() {
        this.filter = null;
    }

    @NotNull
    public static DoctorPagingFragmentArgs fromBundle(@NotNull Bundle bundle) {

        DoctorFilterViewModel.DoctorFilter doctorFilter;

        // Only when the helper reports the argument present is the Bundle read; otherwise the
        // filter stays null.
        if (NavArgsHelper.hasArgument(bundle, "bundle", DoctorPagingFragmentArgs.class, "doctorFilter")) {
            // This check guards the raw Bundle.get cast below. If the filter type were neither
            // Parcelable nor Serializable, reading would fail with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)
                    && !Serializable.class.isAssignableFrom(DoctorFilterViewModel.DoctorFilter.class)) {
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(DoctorFilterViewModel.DoctorFilter.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Bundle.get returns the stored value as is: a stored null gives a null filter, and a
            // value of another type fails with ClassCastException.
            doctorFilter = (DoctorFilterViewModel.DoctorFilter) bundle.get("doctorFilter");
        } else {
            doctorFilter = null;
        }

        return new DoctorPagingFragmentArgs(doctorFilter);
    }

    @NotNull
    public String toString() {
        return ObjectUtils.newBuilder("DoctorPagingFragmentArgs(doctorFilter=").append(filter).append(')').toString();
    }

    public DoctorPagingFragmentArgs(@Nullable DoctorFilterViewModel.DoctorFilter filter) {
        this.filter = filter;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoctorPagingFragmentArgs)) {
            return false;
        }
        DoctorPagingFragmentArgs other = (DoctorPagingFragmentArgs) o;
        if (!Intrinsics.areEqual(this.filter, other.filter)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        DoctorFilterViewModel.DoctorFilter filter = this.filter;
        // A null filter hashes to 0, in line with equals treating two null filters as equal.
        if (filter == null) {
            return 0;
        }
        return filter.hashCode();
    }
}
