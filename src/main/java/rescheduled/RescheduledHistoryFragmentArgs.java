/*
 * Navigation arguments for the rescheduled history screen holding one required appointment id;
 * fromBundle rebuilds them from a Bundle and rejects a Bundle that lacks the id, and equality
 * depends on the id alone.
 */
package rescheduled;

import android.os.Bundle;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import navargs.NavArgsHelper;

import androidx.navigation.NavArgs;

public final class RescheduledHistoryFragmentArgs implements NavArgs {
    public final long appointmentId;

    public static final rescheduled.RescheduledHistoryFragmentArgs fromBundle(android.os.Bundle bundle) {
        long appointmentId;
        // There is no default value, so a Bundle without "appointmentId" fails here with
        // IllegalArgumentException rather than yielding getLong's 0.
        if (NavArgsHelper.hasArgument(bundle, "bundle", rescheduled.RescheduledHistoryFragmentArgs.class, "appointmentId")) {
            appointmentId = bundle.getLong("appointmentId");
        } else {
            throw new java.lang.IllegalArgumentException("Required argument \"appointmentId\" is missing and does not have an android:defaultValue");
        }
        return new rescheduled.RescheduledHistoryFragmentArgs(appointmentId);
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects null and any other type; with the class final, only
        // another RescheduledHistoryFragmentArgs can match.
        if (obj != null && getClass() == obj.getClass()) {
            return this.appointmentId == ((rescheduled.RescheduledHistoryFragmentArgs) obj).appointmentId;
        }
        return false;
    }

    public final int hashCode() {
        return java.lang.Long.hashCode(this.appointmentId);
    }

    @java.lang.Override
    public final java.lang.String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("RescheduledHistoryFragmentArgs(appointmentId="), this.appointmentId, ')');
    }

    public RescheduledHistoryFragmentArgs(long appointmentId) {
        this.appointmentId = appointmentId;
    }
}
