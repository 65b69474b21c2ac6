/*
 * Immutable description of one advertisement: creation time, id, photo, priority, placement space,
 * status, title, type and a module id, all held as strings except the long id. The constructor
 * rejects null for every string argument before storing anything, which is what lets hashCode call
 * hashCode on createdAt and typeModuleId directly. equals, hashCode and toString cover the nine
 * fields in declaration order.
 */
package app.data.model;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class AdsModel {
    public final java.lang.String createdAt;
    public final long id;
    public final java.lang.String photo;
    /**
     * priority is held as text, not as a number.
     */
    public final java.lang.String priority;
    public final java.lang.String space;
    public final java.lang.String status;
    public final java.lang.String title;
    public final java.lang.String type;
    public final java.lang.String typeModuleId;

    /**
     * A null for any string argument makes the matching check throw before assignment, so a built
     * AdsModel never holds a null field. A caller with a missing value must pass some non-null
     * string.
     */
    public AdsModel(
            java.lang.String createdAt, long id,
            java.lang.String photo,
            java.lang.String priority,
            java.lang.String space,
            java.lang.String status,
            java.lang.String title,
            java.lang.String type,
            java.lang.String typeModuleId) {
        super();
        // Each string argument is passed to Intrinsics.checkNotNullParameter with its own parameter name before any field is
        // assigned. id is a primitive and has no such step. Keep this list in step with the string
        // parameters.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(space, "space");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeModuleId, "typeModuleId");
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

    /**
     * createdAt starts the fold and typeModuleId ends it with no null guard, which relies on the
     * constructor checks. For createdAt "a" the fold starts at 97 * 31 = 3007 before id is mixed
     * in.
     */
    @Override
    public final int hashCode() {
        int result = createdAt.hashCode() * 31;
        result = BuilderHelpers.hashLong(id, result, 31);
        result = ObjectUtils.hashString(photo, result, 31);
        result = ObjectUtils.hashString(priority, result, 31);
        result = ObjectUtils.hashString(space, result, 31);
        result = ObjectUtils.hashString(status, result, 31);
        result = ObjectUtils.hashString(title, result, 31);
        result = ObjectUtils.hashString(type, result, 31);
        return typeModuleId.hashCode() + result;
    }

    /**
     * Compares fields in the same order hashCode uses them, so equal objects hash alike. The first
     * mismatch returns false.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsModel)) {
            return false;
        }
        AdsModel that = (AdsModel) other;
        if (!Intrinsics.areEqual(createdAt, that.createdAt)) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, that.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(priority, that.priority)) {
            return false;
        }
        if (!Intrinsics.areEqual(space, that.space)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(typeModuleId, that.typeModuleId)) {
            return false;
        }
        return true;
    }

    @Override
    public final java.lang.String toString() {
        // Starts with createdAt and hands typeModuleId plus the closing ')' to
        // ObjectUtils.appendClosing.
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("AdsModel(createdAt=").append(createdAt)
                .append(", id=").append(id).append(", photo=").append(photo).append(", priority=").append(priority)
                .append(", space=").append(space).append(", status=").append(status).append(", title=")
                .append(title).append(", type=").append(type).append(", typeModuleId="), typeModuleId, ')');
    }
}
