/*
 * Immutable value holder for a chat file's metadata: fourteen public final fields set once by the
 * constructor, with equals, hashCode and toString that each walk those fields in declaration
 * order. Two instances are equal only when every field matches, with strings compared null-safely.
 * hashCode folds the same fields in the same order, so equal instances always hash alike.
 */
package app.data.entity;

import app.di2.BuilderHelpers;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class ChatFileEntity {
    public final long id;
    public final String diskName;
    public final String fileName;
    public final int fileSize;
    public final String contentType;
    public final String title;
    public final String description;
    public final String field;
    public final int sortOrder;
    public final String createdAt;
    public final String updatedAt;
    public final String url;
    public final String path;
    public final String extension;

    /**
     * No argument is null-checked, so any String field may hold null. equals copes with that
     * through Intrinsics.areEqual, and hashCode adds 0 for a null extension.
     */
    public ChatFileEntity(long id, String diskName, String fileName, int fileSize, String contentType, String title, String description, String field, int sortOrder, String createdAt, String updatedAt, String url, String path, String extension) {
        this.id = id;
        this.diskName = diskName;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.field = field;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.url = url;
        this.path = path;
        this.extension = extension;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(o instanceof ChatFileEntity)) {
            return false;
        }
        ChatFileEntity other = (ChatFileEntity) o;
        // The primitive fields id, fileSize and sortOrder are compared with != and the object
        // fields with Intrinsics.areEqual; the first mismatch returns false.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskName, other.diskName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (this.fileSize != other.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.field, other.field)) {
            return false;
        }
        if (this.sortOrder != other.sortOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, other.extension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out. Long.hashCode(id) times 31 seeds the innermost
        // call, and each helper takes the next field, the running value and the multiplier 31.
        // extension comes last and is added as its own hashCode, or 0 when null, with no further
        // multiply. For id 5 the seed is 5 * 31 = 155. Every field that equals compares feeds this
        // chain, which keeps equal objects hashing the same.
        return (this.extension == null ? 0 : this.extension.hashCode()) + ObjectUtils.hashString(this.path, ObjectUtils.hashString(this.url, ObjectUtils.hashString(this.updatedAt, ObjectUtils.hashString(this.createdAt, BuilderHelpers.hashInt(this.sortOrder, ObjectUtils.hashString(this.field, ObjectUtils.hashString(this.description, ObjectUtils.hashString(this.title, ObjectUtils.hashString(this.contentType, BuilderHelpers.hashInt(this.fileSize, ObjectUtils.hashString(this.fileName, ObjectUtils.hashString(this.diskName, Long.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text has the form ChatFileEntity(id=..., diskName=..., ...) in field order.
        StringBuilder builder = ObjectUtils.newBuilder("ChatFileEntity(id=");
        builder.append(this.id);
        builder.append(", diskName=");
        builder.append(this.diskName);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", contentType=");
        builder.append(this.contentType);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", field=");
        builder.append(this.field);
        builder.append(", sortOrder=");
        builder.append(this.sortOrder);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", extension=");
        // The last field and the closing ')' go to ObjectUtils.appendClosing, and its result is
        // returned as the whole text.
        return ObjectUtils.appendClosing(builder, this.extension, ')');
    }
}
