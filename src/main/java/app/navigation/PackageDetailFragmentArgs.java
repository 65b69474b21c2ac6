/*
 * Holds the package detail screen's arguments: a required long read from "sale_package_id" and an
 * optional string from "is_entry_ads". fromBundle rebuilds them from a Bundle, and hashCode and
 * toString use the same two fields that equals compares.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import util.ObjectUtils;

import java.util.Objects;

/**
 * Navigation arguments for the package detail screen. Two instances are equal only when
 * belmeDexId and isEntryAds both match.
 */
public final class PackageDetailFragmentArgs implements NavArgs {
    public final String isEntryAds;
    public final long belmeDexId;

    public PackageDetailFragmentArgs(long belmeDexId, String isEntryAds) {
        this.belmeDexId = belmeDexId;
        this.isEntryAds = isEntryAds;
    }

    public static final PackageDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PackageDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("sale_package_id")) {
            throw new IllegalArgumentException("Required argument \"sale_package_id\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getLong returns 0 rather than throwing when the stored value is not a long, so a
        // wrongly typed id silently becomes 0 here.
        long belmeDexId = bundle.getLong("sale_package_id");
        // A missing key yields null, and a present key holding null also yields null, so the two
        // cases cannot be told apart after construction.
        if (bundle.containsKey("is_entry_ads")) {
            return new PackageDetailFragmentArgs(belmeDexId, bundle.getString("is_entry_ads"));
        }
        return new PackageDetailFragmentArgs(belmeDexId, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageDetailFragmentArgs)) {
            return false;
        }
        PackageDetailFragmentArgs packageDetailFragmentArgs = (PackageDetailFragmentArgs) obj;
        if (this.belmeDexId == packageDetailFragmentArgs.belmeDexId && Objects.equals(this.isEntryAds, packageDetailFragmentArgs.isEntryAds)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: belmeDexId 5 with a null isEntryAds hashes to 5 * 31 + 0 = 155.
        int hash = Long.hashCode(this.belmeDexId) * 31;
        String str = this.isEntryAds;
        // A null isEntryAds contributes 0, which matches equals treating two nulls as equal.
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("PackageDetailFragmentArgs(belmeDexId=");
        builder.append(this.belmeDexId);
        builder.append(", isEntryAds=");
        return ObjectUtils.appendClosing(builder, this.isEntryAds, ')');
    }
}
