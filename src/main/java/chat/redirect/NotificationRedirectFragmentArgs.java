/*
 * Navigation arguments holding one chatId string, rebuilt from a Bundle by fromBundle. It throws
 * IllegalArgumentException when the key is absent or its string is null. Equality, hash and text
 * form all derive from chatId.
 */
package chat.redirect;

import android.os.Bundle;

import navargs.NavArgsHelper;
import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRedirectFragmentArgs implements androidx.navigation.NavArgs {

    public final String chatId;

    public NotificationRedirectFragmentArgs(String chatId) {
        this.chatId = chatId;
    }

    public static final NotificationRedirectFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(
                bundle, "bundle", NotificationRedirectFragmentArgs.class, "chatId")) {
            throw new IllegalArgumentException(
                    "Required argument \"chatId\" is missing and does not have an"
                            + " android:defaultValue");
        }
        // getString returns null both for a stored null and for a value of another type, so either
        // case fails here.
        String string = bundle.getString("chatId");
        if (string == null) {
            throw new IllegalArgumentException(
                    "Argument \"chatId\" is marked as non-null but was passed a null value.");
        }
        return new NotificationRedirectFragmentArgs(string);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationRedirectFragmentArgs)) {
            return false;
        }
        // Null-safe string comparison, so only the chatId text decides equality.
        return Intrinsics.areEqual(
                this.chatId, ((NotificationRedirectFragmentArgs) obj).chatId);
    }

    @Override
    public int hashCode() {
        // Delegates to the string hash, consistent with equals comparing chatId alone.
        return this.chatId.hashCode();
    }

    @Override
    public String toString() {
        return ObjectUtils.appendClosing(
                ObjectUtils.newBuilder("NotificationRedirectFragmentArgs(chatId="),
                this.chatId,
                ')');
    }
}
