/*
 * Immutable value holding one file record: a numeric id, disk and display names, size, content
 * type, descriptive text, an ordering number, string timestamps and location strings. The
 * constructor rejects null for every String field, so equals, hashCode and toString read them
 * without null guards. Equality and hashing cover all fourteen fields, so two instances built from
 * the same values can stand in for each other as map keys or set members.
 */
package app.chat.model;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and final, so an instance cannot change after construction and its hash
 * stays stable while it sits in a hash-based collection.
 */
public final class ChatFile {
    public final long fileId;
    public final String diskName;
    public final String fileName;
    public final int fileSize;
    public final String contentType;
    public final String title;
    public final String description;
    public final String field;
    public final int sortOrder;
    /**
     * Timestamps are kept as plain strings, so equals compares them as text and two different
     * spellings of the same moment count as unequal.
     */
    public final String createdAt;
    public final String updatedAt;
    public final String url;
    public final String path;
    public final String extension;

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31 and passes each following field, in declaration
        // order, to a helper that takes the running value and the factor 31. Any field folded in
        // here must also be compared in equals, otherwise two equal objects could get different
        // hashes.
        int hash = ObjectUtils.hashString(this.path, ObjectUtils.hashString(this.url, ObjectUtils.hashString(this.updatedAt, ObjectUtils.hashString(this.createdAt, BuilderHelpers.hashInt(this.sortOrder, ObjectUtils.hashString(this.field, ObjectUtils.hashString(this.description, ObjectUtils.hashString(this.title, ObjectUtils.hashString(this.contentType, BuilderHelpers.hashInt(this.fileSize, ObjectUtils.hashString(this.fileName, ObjectUtils.hashString(this.diskName, Long.hashCode(this.fileId) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        // extension was checked non-null in the constructor, so calling hashCode on it directly
        // cannot throw here.
        return this.extension.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // fileId is printed under the shorter label id, so log output reads ChatFile(id=...)
        // rather than fileId.
        StringBuilder builder = ObjectUtils.newBuilder("ChatFile(id=");
        builder.append(this.fileId);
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
        return ObjectUtils.appendClosing(builder, this.extension, ')');
    }

    /**
     * Each String argument is checked before any field is assigned, so a null aborts construction
     * by throwing and no half-filled object is ever returned. The long and int arguments are
     * stored as given, with no range check on fileSize, sortOrder or fileId.
     */
    public ChatFile(long fileId, String diskName, String fileName, int fileSize, String contentType, String title, String description, String field, int sortOrder, String createdAt, String updatedAt, String url, String path, String extension) {
        Intrinsics.checkNotNullParameter(diskName, "diskName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.fileId = fileId;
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
    public final boolean equals(Object obj) {
        // Identity shortcut skips all fourteen comparisons when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof ChatFile)) {
            return false;
        }
        ChatFile chatFile = (ChatFile) obj;
        // Fields are compared in declaration order and the first difference returns false; the
        // string comparisons go through areEqual, which would also accept two nulls.
        if (this.fileId != chatFile.fileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskName, chatFile.diskName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, chatFile.fileName)) {
            return false;
        }
        if (this.fileSize != chatFile.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, chatFile.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, chatFile.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, chatFile.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.field, chatFile.field)) {
            return false;
        }
        if (this.sortOrder != chatFile.sortOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, chatFile.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, chatFile.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, chatFile.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, chatFile.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.extension, chatFile.extension);
    }
}
