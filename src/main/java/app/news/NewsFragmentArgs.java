/*
 * Carries a single deepLink string to the news screen. fromBundle requires the key to exist but,
 * unlike the other args classes, accepts a null value for it. equals and hashCode both treat a
 * null link as an ordinary value.
 */
package app.news;

import util.ObjectUtils;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NewsFragmentArgs implements NavArgs {
    public final String deepLink;

    public NewsFragmentArgs(String str) {
        this.deepLink = str;
    }

    public static final NewsFragmentArgs fromBundle(Bundle bundle) {
        // Only presence is enforced; getString may yield null, which is stored unchanged.
        if (NavArgsHelper.hasArgument(bundle, "bundle", NewsFragmentArgs.class, "deepLink")) {
            return new NewsFragmentArgs(bundle.getString("deepLink"));
        }
        throw new IllegalArgumentException("Required argument \"deepLink\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, ((NewsFragmentArgs) obj).deepLink);
    }

    @Override
    public int hashCode() {
        String str = this.deepLink;
        // A null link hashes to 0, so two link-less args stay equal and hash alike.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("NewsFragmentArgs(deepLink=");
        return ObjectUtils.appendClosing(p, this.deepLink, ')');
    }
}
