/*
 * Carries the result of an upload as a message, an optional boxed id and an avatar URL string,
 * compared and hashed by value.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class UploadProfileEntity {

    public final String message;

    /**
     * uploadId is a boxed Long, so it may be null; hashCode maps null to 0.
     */
    public final Long uploadId;

    public final String avatarUrl;

    public UploadProfileEntity(
            String message,
            Long uploadId,
            String avatarUrl
    ) {
        this.message = message;
        this.uploadId = uploadId;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadProfileEntity)) return false;

        UploadProfileEntity that = (UploadProfileEntity) obj;

        if (!Intrinsics.areEqual(message, that.message)) return false;
        // Intrinsics.areEqual calls Long.equals, which compares numeric values; == on two boxed
        // Longs would compare references and can be false for equal ids outside the small cached
        // range.
        if (!Intrinsics.areEqual(uploadId, that.uploadId)) return false;
        if (!Intrinsics.areEqual(avatarUrl, that.avatarUrl)) return false;

        return true;
    }

    @Override
    public String toString() {
        // Prints uploadId under the label id and avatarUrl under the label avatar.
        return "UploadProfileEntity(message=" + message +
                ", id=" + uploadId +
                ", avatar=" + avatarUrl + ')';
    }

    @Override
    public int hashCode() {
        int result = message == null ? 0 : message.hashCode();
        result = 31 * result;
        // Long.hashCode of an id such as 7 is 7, so with a null message the running value is 7
        // before the final multiply by 31.
        result += uploadId == null ? 0 : uploadId.hashCode();
        result = 31 * result;
        result += avatarUrl == null ? 0 : avatarUrl.hashCode();
        return result;
    }
}
