/*
 * Holds one advertisement record as an immutable value whose constructor sets eight final fields
 * once. equals, hashCode and toString all walk those fields in the same order: id, title, space,
 * type, typeModuleId, priority, status, photo. That is also the constructor's parameter order.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisementEntity {
    public final long id;
    public final String photo;
    public final int priority;
    public final String space;
    public final String status;
    public final String title;
    public final String type;
    public final String typeModuleId;

    /**
     * Checks id and priority as primitives and the six strings through Intrinsics.areEqual, which
     * counts two nulls as equal. The first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertisementEntity)) {
            return false;
        }
        AdvertisementEntity advertisementEntity = (AdvertisementEntity) obj;
        if (this.id != advertisementEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, advertisementEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.space, advertisementEntity.space)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, advertisementEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeModuleId, advertisementEntity.typeModuleId)) {
            return false;
        }
        if (this.priority != advertisementEntity.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, advertisementEntity.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.photo, advertisementEntity.photo);
    }

    /**
     * Seeds with Long.hashCode(id) and folds each later field in as hash*31+next, letting int
     * overflow wrap. Unlike equals, it dereferences each string directly, so all six string fields
     * must be non-null here.
     */
    public int hashCode() {
        return (((((((((((((Long.hashCode(this.id) * 31) + this.title.hashCode()) * 31) + this.space.hashCode()) * 31) + this.type.hashCode()) * 31) + this.typeModuleId.hashCode()) * 31) + Integer.hashCode(this.priority)) * 31) + this.status.hashCode()) * 31) + this.photo.hashCode();
    }

    public String toString() {
        return "AdvertisementEntity(id=" + this.id + ", title=" + this.title + ", space=" + this.space + ", type=" + this.type + ", typeModuleId=" + this.typeModuleId + ", priority=" + this.priority + ", status=" + this.status + ", photo=" + this.photo + ')';
    }

    /**
     * Stores every argument as given, with no null checks.
     */
    public AdvertisementEntity(long id, String title, String space, String type, String typeModuleId, int priority, String status, String photo) {
        this.id = id;
        this.title = title;
        this.space = space;
        this.type = type;
        this.typeModuleId = typeModuleId;
        this.priority = priority;
        this.status = status;
        this.photo = photo;
    }
}
