/*
 * Describes an app release as a numeric code, a name string and a flag for whether the update is
 * forced, compared by value across all three fields.
 */
package model;

import util.ObjectUtils;
import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {
    public final int versionCode;
    public final String versionName;
    public final boolean isForceUpdate;

    @Override
    public final int hashCode() {
        // versionCode seeds the hash: Integer.hashCode returns the int itself, so code 12 gives 12
        // * 31 = 372. versionName is then folded in with multiplier 31, and the force flag adds 1
        // or 0 last.
        int hash = ObjectUtils.hashString(this.versionName, Integer.hashCode(this.versionCode) * 31, 31);
        int forceHash = this.isForceUpdate ? 1 : 0;
        return hash + forceHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("AppVersion(versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", isForceUpdate=");
        return BuilderHelpers.appendBooleanAndChar(sb, this.isForceUpdate, ')');
    }

    /**
     * Only versionName goes through Intrinsics.checkNotNullParameter, because the other two are primitives and cannot be
     * null.
     */
    public AppVersion(int versionCode, String versionName, boolean isForceUpdate) {
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) obj;
        // The primitive fields compare with != and the name with a null-safe equals; any
        // difference returns false.
        if (this.versionCode != appVersion.versionCode || !Intrinsics.areEqual(this.versionName, appVersion.versionName) || this.isForceUpdate != appVersion.isForceUpdate) {
            return false;
        }
        return true;
    }
}
