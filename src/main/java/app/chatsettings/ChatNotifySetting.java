/*
 * Holds a single per-chat notification flag as a value object. Two instances are equal exactly
 * when their flags match, and the hash code is derived from that flag alone. toString renders it
 * in the form ChatNotifySetting(enabledNotification=true).
 */
package app.chatsettings;

import app.di2.BuilderHelpers;
import util.ObjectUtils;

public final class ChatNotifySetting {
    /**
     * Starts as true, and both constructors assign it again.
     */
    public boolean enabledNotification = true;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatNotifySetting)) {
            return false;
        }
        ChatNotifySetting chatNotifySetting = (ChatNotifySetting) obj;
        return this.enabledNotification == chatNotifySetting.enabledNotification;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal settings always share a hash; the i !=
        // 0 branch leaves the value unchanged.
        boolean enabled = this.enabledNotification;
        int i = enabled ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        return BuilderHelpers.appendBooleanAndChar(
                ObjectUtils.newBuilder("ChatNotifySetting(enabledNotification="),
                this.enabledNotification,
                ')');
    }

    public ChatNotifySetting(boolean enabled) {
        // The argument is stored in the field.
        this.enabledNotification = enabled;
    }

    /**
     * The no-argument form yields the same enabled default as the field initializer.
     */
    public ChatNotifySetting() {
        this.enabledNotification = true;
    }

}
