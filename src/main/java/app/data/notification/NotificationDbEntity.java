/*
 * Holds one notification as an immutable record: a position index, an id, text parts, a flag, a
 * creation time and optional ids and images. The constructor rejects null for seven fields, while
 * image, purchasePackageId, previewImage and chatChannelId stay nullable. equals, hashCode and
 * toString cover all 14 fields in constructor order.
 */
package app.data.notification;

import util.ObjectUtils;

import app.di2.BuilderHelpers;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDbEntity {
    public final String deepLink;
    public final String footer;
    /**
     * hasOrder enters the hash as 1 or 0.
     */
    public final boolean hasOrder;
    /**
     * index is part of equality, so the same id at two different indices gives two unequal
     * records.
     */
    public final int index;
    public final String message;
    public final String title;
    public final String type;

    @Override
    public final int hashCode() {
        // Seeds the hash with index times 31 (index 3 gives 93), then folds id in through
        // BuilderHelpers.hashLong.
        int result = Integer.hashCode(this.index) * 31;
        result = BuilderHelpers.hashLong(this.id, result, 31);
        result = ObjectUtils.hashString(this.footer, result, 31);
        result = ObjectUtils.hashString(this.deepLink, result, 31);
        String image = this.image;
        // image may be null and counts as 0 in the hash.
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        result = ObjectUtils.hashString(this.type, result, 31);
        result = ObjectUtils.hashString(this.message, result, 31);
        result = ObjectUtils.hashString(this.title, result, 31);
        result = (result + (this.hasOrder ? 1 : 0)) * 31;
        // createdAt is non-null by construction and contributes LocalDateTime's value-based hash.
        // Two equal timestamps built separately therefore hash alike.
        result = (this.createdAt.hashCode() + result) * 31;
        result = ObjectUtils.hashString(this.updatedAt, result, 31);
        Long purchasePackageId = this.purchasePackageId;
        // The boxed Long ids hash by value when present and as 0 when null. An id of 0 and a
        // missing id land on the same term, but equals still tells them apart.
        result = (result + (purchasePackageId == null ? 0 : purchasePackageId.hashCode())) * 31;
        String previewImage = this.previewImage;
        result = (result + (previewImage == null ? 0 : previewImage.hashCode())) * 31;
        Long chatChannelId = this.chatChannelId;
        // chatChannelId is the last term and is added without a trailing multiply.
        return result + (chatChannelId == null ? 0 : chatChannelId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationDbEntity(index=");
        sb.append(this.index);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", footer=");
        sb.append(this.footer);
        sb.append(", deepLink=");
        sb.append(this.deepLink);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", hasOrder=");
        sb.append(this.hasOrder);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", purchasePackageId=");
        sb.append(this.purchasePackageId);
        sb.append(", previewImage=");
        sb.append(this.previewImage);
        sb.append(", chatChannelId=");
        return ObjectUtils.appendClosing(sb, this.chatChannelId, ')');
    }

    public final Long chatChannelId;
    /**
     * createdAt is a LocalDateTime while updatedAt is a String. The two timestamps therefore
     * compare differently: createdAt by date-time value, updatedAt by exact text.
     */
    public final LocalDateTime createdAt;
    public final long id;
    public final String image;
    /**
     * purchasePackageId and chatChannelId are boxed Longs, so each can hold null.
     */
    public final Long purchasePackageId;
    public final String previewImage;
    public final String updatedAt;

    public NotificationDbEntity(int index, long id, String footer, String deepLink, String image, String type, String message, String title, boolean hasOrder, LocalDateTime createdAt, String updatedAt, Long purchasePackageId, String previewImage, Long chatChannelId) {
        // All seven checks run before any assignment, so a null argument among them throws before
        // any field is set.
        Intrinsics.checkNotNullParameter(footer, "footer");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.index = index;
        this.id = id;
        this.footer = footer;
        this.deepLink = deepLink;
        this.image = image;
        this.type = type;
        this.message = message;
        this.title = title;
        this.hasOrder = hasOrder;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.purchasePackageId = purchasePackageId;
        this.previewImage = previewImage;
        this.chatChannelId = chatChannelId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationDbEntity)) {
            return false;
        }
        NotificationDbEntity notificationDbEntity = (NotificationDbEntity) obj;
        // Primitives are compared first, in constructor order. The object fields then use
        // areEqual, under which two nulls are equal.
        if (this.index != notificationDbEntity.index) {
            return false;
        }
        if (this.id != notificationDbEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footer, notificationDbEntity.footer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, notificationDbEntity.deepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, notificationDbEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, notificationDbEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, notificationDbEntity.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationDbEntity.title)) {
            return false;
        }
        if (this.hasOrder != notificationDbEntity.hasOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, notificationDbEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, notificationDbEntity.updatedAt)) {
            return false;
        }
        // The Long ids compare by value through Long.equals, not by box identity, so separately
        // boxed equal ids match.
        if (!Intrinsics.areEqual(this.purchasePackageId, notificationDbEntity.purchasePackageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImage, notificationDbEntity.previewImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatChannelId, notificationDbEntity.chatChannelId)) {
            return false;
        }
        return true;
    }
}
