/*
 * Immutable onboarding item of title, description and image URL, compared and hashed by all three
 * fields so equal items agree on their hash.
 */
package onboarding;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingEntity {
    public final java.lang.String title;
    public final java.lang.String description;
    public final java.lang.String imageUrl;

    @java.lang.Override
    public final int hashCode() {
        // title.hashCode() and imageUrl.hashCode() are called directly, so hashCode needs both
        // non-null, while the constructor does not check them and equals tolerates nulls through
        // areEqual.
        int combined = ObjectUtils.hashString(this.description, this.title.hashCode() * 31, 31);
        return this.imageUrl.hashCode() + combined;
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder builder = ObjectUtils.newBuilder("OnBoardingEntity(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", imageUrl=");
        return ObjectUtils.appendClosing(builder, this.imageUrl, ')');
    }

    /**
     * Stores the three strings as given, with no null or empty check.
     */
    public OnBoardingEntity(java.lang.String title, java.lang.String description, java.lang.String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // instanceof also rejects null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof onboarding.OnBoardingEntity)) {
            return false;
        }
        onboarding.OnBoardingEntity other = (onboarding.OnBoardingEntity) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        return true;
    }
}
