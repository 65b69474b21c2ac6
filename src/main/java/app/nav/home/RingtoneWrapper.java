/*
 * Value holder for a single Ringtone that may be null; equals, hashCode and toString defer to the
 * ringtone, so two wrappers are equal exactly when their ringtones are.
 */
package app.nav.home;

import android.media.Ringtone;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneWrapper {
    public final android.media.Ringtone ringtone;

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.nav.home.RingtoneWrapper)) {
            return false;
        }
        // areEqual accepts nulls, so two wrappers both holding null compare equal, matching
        // hashCode's 0 for null.
        return Intrinsics.areEqual(this.ringtone, ((app.nav.home.RingtoneWrapper) obj).ringtone);
    }

    public final int hashCode() {
        android.media.Ringtone ringtone = this.ringtone;
        if (ringtone == null) {
            return 0;
        }
        return ringtone.hashCode();
    }

    @java.lang.Override
    public final java.lang.String toString() {
        return ObjectUtils.newBuilder("RingtoneWrapper(ringtone=").append(this.ringtone).append(')').toString();
    }

    public RingtoneWrapper(android.media.Ringtone ringtone) {
        this.ringtone = ringtone;
    }
}
