/*
 * Pairs a string key with a NotificationModel and compares the pair by value. Both parts are
 * stored unchecked and may be null. equals and hashCode delegate to the NotificationModel's own
 * value-based methods.
 */
package model;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SortedNotificationModel {
    public final String key;
    public final NotificationModel notificationModel;

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("SortedNotificationModel(key=");
        sb.append(this.key);
        sb.append(", notificationModel=");
        // Appends the nested model's full toString, so this output contains the whole
        // NotificationModel(...) text.
        sb.append(this.notificationModel);
        sb.append(')');
        return sb.toString();
    }

    public final String getKey() {
        return this.key;
    }

    public final NotificationModel getNotificationModel() {
        return this.notificationModel;
    }

    public SortedNotificationModel(String key, NotificationModel notificationModel) {
        this.key = key;
        this.notificationModel = notificationModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedNotificationModel)) {
            return false;
        }
        SortedNotificationModel sortedNotificationModel = (SortedNotificationModel) obj;
        if (!Intrinsics.areEqual(this.key, sortedNotificationModel.key) || !Intrinsics.areEqual(this.notificationModel, sortedNotificationModel.notificationModel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // Either part may be null and then counts as 0. A null key with a null model hashes to 0,
        // and a key with a null model gives key.hashCode() * 31.
        int iHashCode = (key == null ? 0 : key.hashCode()) * 31;
        NotificationModel notificationModel = this.notificationModel;
        return iHashCode + (notificationModel != null ? notificationModel.hashCode() : 0);
    }
}
