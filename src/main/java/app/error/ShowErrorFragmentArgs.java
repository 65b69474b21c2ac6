/*
 * Holds the title and body strings for an error screen, read from a navigation Bundle by
 * fromBundle. fromBundle checks titleMessage before bodyMessage. It throws
 * IllegalArgumentException when either key is absent or holds null, so an instance it returns has
 * two non-null strings. equals, hashCode and toString all work on both fields.
 */
package app.error;

import util.ObjectUtils;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorFragmentArgs implements NavArgs {
    public final String titleMessage;
    public final String bodyMessage;

    public ShowErrorFragmentArgs(String titleMessage, String bodyMessage) {
        this.titleMessage = titleMessage;
        this.bodyMessage = bodyMessage;
    }

    public static final ShowErrorFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // Presence of the title is checked through NavArgsHelper, while presence of the body is
        // checked with containsKey. Either way, a missing key ends in the same kind of exception.
        if (!NavArgsHelper.hasArgument(bundle, "bundle", ShowErrorFragmentArgs.class, "titleMessage")) {
            throw new IllegalArgumentException("Required argument \"titleMessage\" is missing and does not have an android:defaultValue");
        } else if ((string = bundle.getString("titleMessage")) != null) {
            String string2;
            if (!bundle.containsKey("bodyMessage")) {
                throw new IllegalArgumentException("Required argument \"bodyMessage\" is missing and does not have an android:defaultValue");
            } else if ((string2 = bundle.getString("bodyMessage")) != null) {
                return new ShowErrorFragmentArgs(string, string2);
            } else {
                throw new IllegalArgumentException("Argument \"bodyMessage\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"titleMessage\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowErrorFragmentArgs)) {
            return false;
        }
        ShowErrorFragmentArgs showErrorFragmentArgs = (ShowErrorFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.titleMessage, showErrorFragmentArgs.titleMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.bodyMessage, showErrorFragmentArgs.bodyMessage);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, as fromBundle ensures. For example, title "A" (65)
        // and body "B" (66) give 66 + 65 * 31 = 2081.
        return this.bodyMessage.hashCode() + (this.titleMessage.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder p = ObjectUtils.newBuilder("ShowErrorFragmentArgs(titleMessage=");
        p.append(this.titleMessage);
        p.append(", bodyMessage=");
        return ObjectUtils.appendClosing(p, this.bodyMessage, ')');
    }
}
