/*
 * Immutable record of one named setting with an id, a lookup key and an on/off value, compared and
 * hashed over all four fields.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class MobileSettingEntity {
    public final long id;
    public final String key;
    public final String name;
    public final boolean value;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MobileSettingEntity)) {
            return false;
        }
        MobileSettingEntity mobileSettingEntity = (MobileSettingEntity) obj;
        if (this.id != mobileSettingEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, mobileSettingEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, mobileSettingEntity.key)) {
            return false;
        }
        return this.value == mobileSettingEntity.value;
    }

    /**
     * The boolean adds 1 or 0 last. For example, id 2, name "a", key "b" and value true give
     * 2*31+97=159, then 159*31+98=5027, then 5027*31+1=155838.
     */
    public int hashCode() {
        int hashCode = (((((Long.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.key.hashCode()) * 31) + (this.value ? 1 : 0);
        return hashCode;
    }

    public String toString() {
        return "MobileSettingEntity(id=" + this.id + ", name=" + this.name + ", key=" + this.key + ", value=" + this.value + ')';
    }

    /**
     * Makes no null checks, yet name and key must be non-null for hashCode.
     */
    public MobileSettingEntity(long id, String name, String key, boolean value) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.value = value;
    }
}
