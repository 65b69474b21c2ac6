/*
 * Holds the navigation arguments for the ads web view screen: a required ads URL and an optional
 * isFromLogin string. fromBundle reads them from a Bundle, and equals and hashCode compare both by
 * value.
 */
package app.ads.splash;

import android.os.Bundle;

import util.ObjectUtils;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import navargs.NavArgsHelper;

public final class AdsWebviewFragmentArgs implements NavArgs {
    public final String adsUrl;
    public final String isFromLogin;

    public AdsWebviewFragmentArgs(String str, String str2) {
        this.adsUrl = str;
        this.isFromLogin = str2;
    }

    /**
     * Throws IllegalArgumentException when the NavArgsHelper check for ads_url fails or when its
     * value is null, while isFromLogin is never required.
     */
    public static final AdsWebviewFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", AdsWebviewFragmentArgs.class, "ads_url")) {
            throw new IllegalArgumentException("Required argument \"ads_url\" is missing and does not have an android:defaultValue");
        }
        String adsUrlValue = bundle.getString("ads_url");
        if (adsUrlValue == null) {
            throw new IllegalArgumentException("Argument \"ads_url\" is marked as non-null but was passed a null value.");
        }
        String isFromLoginValue;
        // A key that is present but holds null also yields null, so a missing flag and a null flag
        // look the same afterwards.
        if (bundle.containsKey("isFromLogin")) {
            isFromLoginValue = bundle.getString("isFromLogin");
        } else {
            isFromLoginValue = null;
        }
        return new AdsWebviewFragmentArgs(adsUrlValue, isFromLoginValue);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("AdsWebviewFragmentArgs(adsUrl=");
        builder.append(adsUrl);
        builder.append(", isFromLogin=");
        return ObjectUtils.appendClosing(builder, isFromLogin, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsWebviewFragmentArgs)) {
            return false;
        }
        AdsWebviewFragmentArgs adsWebviewFragmentArgs = (AdsWebviewFragmentArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances whose isFromLogin is
        // null still match.
        if (!Intrinsics.areEqual(adsUrl, adsWebviewFragmentArgs.adsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFromLogin, adsWebviewFragmentArgs.isFromLogin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: for an adsUrl with hash h and a null isFromLogin this gives 31*h + 0; the null
        // test keeps the optional field from throwing.
        int hashCode = adsUrl.hashCode() * 31;
        String str = this.isFromLogin;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
