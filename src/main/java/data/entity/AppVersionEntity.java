/*
 * Immutable value describing an app version by a numeric code, a display name and a force-update
 * flag, compared and hashed over all three.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionEntity {
    public final boolean isForceUpdate;
    public final int versionCode;
    public final String versionName;

    /**
     * Compares versionCode, then versionName through Intrinsics.areEqual (null equals null), then
     * the flag.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionEntity)) {
            return false;
        }
        AppVersionEntity appVersionEntity = (AppVersionEntity) obj;
        if (this.versionCode != appVersionEntity.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, appVersionEntity.versionName)) {
            return false;
        }
        return this.isForceUpdate == appVersionEntity.isForceUpdate;
    }

    /**
     * The flag adds 1 when set and 0 otherwise. For example, versionCode 5 with versionName "a"
     * gives (5*31+97)*31 = 7812, or 7813 with isForceUpdate true.
     */
    public int hashCode() {
        int hashCode = ((Integer.hashCode(this.versionCode) * 31) + this.versionName.hashCode()) * 31;
        boolean forceUpdate = this.isForceUpdate;
        int forceUpdateHash = 0;
        if (forceUpdate) {
            forceUpdateHash = 1;
        }
        return hashCode + forceUpdateHash;
    }

    public String toString() {
        return "AppVersionEntity(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", isForceUpdate=" + this.isForceUpdate + ')';
    }

    public AppVersionEntity(int versionCode, String versionName, boolean isForceUpdate) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.isForceUpdate = isForceUpdate;
    }
}
