/*
 * Holds one onboarding page's title, description and image URL as an immutable value, with
 * field-by-field equals and hashCode.
 */
package app.onboarding;

import util.ObjectUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoarding {
    public final String description;
    public final String imageUrl;
    public final String title;

    /**
     * All three strings are required; a null argument fails its Kotlin null check before any field
     * is set.
     */
    public OnBoarding(String title, String description, String imageUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoarding)) {
            return false;
        }
        OnBoarding other = (OnBoarding) obj;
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

    @Override
    public final int hashCode() {
        // Seeds the hash with the title's hash times 31, mixes in the description through
        // ObjectUtils.hashString, then adds the image URL's hash without a further multiplication.
        return this.imageUrl.hashCode() + ObjectUtils.hashString(this.description, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendClosing(ObjectUtils.newBuilder("OnBoarding(title=").append(this.title).append(", description=").append(this.description).append(", imageUrl="), this.imageUrl, ')');
    }
}
