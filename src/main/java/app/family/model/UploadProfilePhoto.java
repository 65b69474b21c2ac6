/*
 * Holds a message, a numeric id and an avatar string. equals and hashCode use all three fields.
 */
package app.family.model;

import java.util.Objects;

public final class UploadProfilePhoto {
    public UploadProfilePhoto(String message, long id, String avatar) {
        this.message = message;
        this.id = id;
        this.avatar = avatar;
    }

    public final String message;
    public final long id;
    public final String avatar;

    public final int hashCode() {
        // message and avatar must be non-null here, while the id is folded by Long.hashCode.
        // Example: "A" (65), id -1 (hash 0) and "B" (66) give 65 * 31 = 2015, then 2015 * 31 + 66
        // = 62531.
        int n = this.message.hashCode();
        n = n * 31 + Long.hashCode(this.id);
        return n * 31 + this.avatar.hashCode();
    }

    public final String toString() {
        return "UploadProfilePhoto(message=" + this.message + ", id=" + this.id + ", avatar=" + this.avatar + ')';
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadProfilePhoto)) return false;
        UploadProfilePhoto uploadProfilePhoto = (UploadProfilePhoto)other;
        if (!Objects.equals(this.message, uploadProfilePhoto.message)) return false;
        if (this.id != uploadProfilePhoto.id) return false;
        return Objects.equals(this.avatar, uploadProfilePhoto.avatar);
    }
}
