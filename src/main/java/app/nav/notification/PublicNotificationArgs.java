/*
 * Holds the public notification page's url, built directly or read from a navigation Bundle by
 * fromBundle.
 */
package app.nav.notification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the public notification page: the required "url" it shows. */
public final class PublicNotificationArgs implements NavArgs {
    public final String url;

    public PublicNotificationArgs(String url) {
        this.url = url;
    }

    public static PublicNotificationArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PublicNotificationArgs.class.getClassLoader());
        String url = bundle.getString("url");
        // A bundle with no "url" key, or a null value under it, throws here, so every instance
        // fromBundle returns holds a non-null url.
        if (url == null) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return new PublicNotificationArgs(url);
    }

    public String getUrl() {
        return url;
    }
}
