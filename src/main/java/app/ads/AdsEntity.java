/*
 * Holds one ad record as nine immutable public fields and gives it value semantics. equals,
 * hashCode and toString each walk the same fields in declaration order, so two instances with
 * matching field values compare equal and hash alike. Text fields are compared null-safely in
 * equals, while hashCode reads createdAt and typeModuleId directly.
 */
package app.ads;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

import app.di2.BuilderHelpers;

/**
 * Fields are final and set only in the constructor, so the hash of an instance never changes after
 * construction and it can serve as a map key.
 */
public final class AdsEntity {
    public final String createdAt;
    public final long id;
    public final String photo;
    public final String priority;
    public final String space;
    public final String status;
    public final String title;
    public final String type;
    public final String typeModuleId;

    public AdsEntity(String createdAt, long id, String photo, String priority, String space, String status, String title, String type, String typeModuleId) {
        this.createdAt = createdAt;
        this.id = id;
        this.photo = photo;
        this.priority = priority;
        this.space = space;
        this.status = status;
        this.title = title;
        this.type = type;
        this.typeModuleId = typeModuleId;
    }

    @Override
    public final int hashCode() {
        // createdAt must be non-null here or this throws NullPointerException. Each helper call
        // below takes the running hash and the multiplier 31 and returns the next running hash.
        int hash = this.createdAt.hashCode() * 31;
        hash = BuilderHelpers.hashLong(this.id, hash, 31);
        hash = ObjectUtils.hashString(this.photo, hash, 31);
        hash = ObjectUtils.hashString(this.priority, hash, 31);
        hash = ObjectUtils.hashString(this.space, hash, 31);
        hash = ObjectUtils.hashString(this.status, hash, 31);
        hash = ObjectUtils.hashString(this.title, hash, 31);
        hash = ObjectUtils.hashString(this.type, hash, 31);
        // typeModuleId is added last without a further multiply and, like createdAt, must be
        // non-null or this throws.
        return this.typeModuleId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output looks like AdsEntity(createdAt=..., id=42, ...); a null text field is appended as
        // the word null.
        sb.append("AdsEntity(createdAt=");
        sb.append(this.createdAt);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", space=");
        sb.append(this.space);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", typeModuleId=");
        sb.append(this.typeModuleId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsEntity)) {
            return false;
        }
        AdsEntity adsEntity = (AdsEntity) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the checks
        // run in field order and stop at the first mismatch.
        if (!Intrinsics.areEqual(this.createdAt, adsEntity.createdAt)) {
            return false;
        }
        // id is a primitive long, so plain == compares its value.
        if (!(this.id == adsEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, adsEntity.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, adsEntity.priority)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.space, adsEntity.space)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, adsEntity.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, adsEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, adsEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeModuleId, adsEntity.typeModuleId)) {
            return false;
        }
        return true;
    }

}
