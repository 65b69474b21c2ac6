/*
 * Pairs a file string with a patientId string. Equality, hashing and toString are built from those
 * two values.
 */
package app.family.model;

import java.util.Objects;

public final class UploadPhoto {
    public UploadPhoto(String file, String patientId) {
        this.file = file;
        this.patientId = patientId;
    }

    public final String file;
    public final String patientId;

    public final String toString() {
        return "UploadPhoto(file=" + this.file + ", patientId=" + this.patientId + ')';
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadPhoto)) return false;
        UploadPhoto uploadPhoto = (UploadPhoto)other;
        if (!Objects.equals(this.file, uploadPhoto.file)) return false;
        return Objects.equals(this.patientId, uploadPhoto.patientId);
    }

    public final int hashCode() {
        // Both fields are dereferenced, so neither may be null. Example: file "a" (97) and
        // patientId "b" (98) give 97 * 31 + 98 = 3105.
        return this.file.hashCode() * 31 + this.patientId.hashCode();
    }
}
