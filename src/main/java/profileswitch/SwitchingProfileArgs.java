/*
 * Reads the switching screen's member id out of a navigation Bundle. fromBundle does the only
 * check; the constructor takes any value.
 */
package profileswitch;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the switching screen: the member id that SwitchProfileArgs puts under "id". */
public final class SwitchingProfileArgs implements NavArgs {
    public final String memberId;

    public SwitchingProfileArgs(String memberId) {
        this.memberId = memberId;
    }

    public static SwitchingProfileArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SwitchingProfileArgs.class.getClassLoader());
        String memberId = bundle.getString("id");
        // A bundle without "id", or with null under it, throws instead of building args. Args made
        // through fromBundle therefore always hold a non-null id.
        if (memberId == null) {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        return new SwitchingProfileArgs(memberId);
    }

    public String getMemberId() {
        return memberId;
    }
}
