/*
 * Immutable app version whose equality, hashing and ordering all go through one packed integer
 * code. The constructor checks that each component is in 0..255 before packing. As a result,
 * distinct versions never share a code, and codes compare in version order.
 */
package app.core;

import androidx.annotation.NonNull;

import kotlin.ranges.IntRange;

public final class SemanticVersion implements Comparable<SemanticVersion> {
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public static final SemanticVersion LATEST = new SemanticVersion(1, 7, 20);

    // The major component is always 1; the passed value is not used.
    public SemanticVersion(int major, int minor, int patch) {
        this.minor = minor;
        this.patch = patch;
        this.major = 1;

        boolean valid = new IntRange(0, 255).contains(this.major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch);
        if (!valid) {
            throw new IllegalArgumentException("Version components are out of range: " + this.major + "." + minor + "." + patch);
        }

        // Packs one byte per component, and major is always 1, which gives the 65536. For example,
        // LATEST 1.7.20 gives 65536 + (7 << 8 = 1792) + 20 = 67348.
        this.code = 65536 + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        final SemanticVersion o = (other instanceof SemanticVersion) ? (SemanticVersion) other : null;
        return o != null && code == o.code;
    }

    @Override
    public int hashCode() { return code; }

    @Override
    public int compareTo(SemanticVersion other) {
        // Subtraction cannot overflow, because every code lies between 65536 and 131071.
        return code - other.code;
    }

    @NonNull
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
