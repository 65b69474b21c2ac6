/*
 * Carries one notification record: a numeric id, its text parts, a link, a type, an order flag,
 * timestamps and optional package and chat-channel ids. Instances are built once and compared by
 * value. equals, hashCode and toString each walk all fourteen fields in declaration order, so any
 * change to the field list must be made in all three and in the constructor. The getters expose
 * six of the fields; the rest are read through the public final fields.
 */
package model;

import util.ObjectUtils;
import app.di2.BuilderHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Six String fields go through Intrinsics.checkNotNullParameter in the constructor. image, createdAt, date, previewImage,
 * purchasePackageId and chatChannelId are stored as given. All fields are final.
 */
public final class NotificationModel {
    public final long id;
    public final String message;
    public final String title;
    public final String deepLink;
    public final String image;
    public final String type;
    public final String footer;
    public final boolean hasOrder;
    public final String updatedAt;
    public final String createdAt;
    /**
     * purchasePackageId and chatChannelId are boxed Longs, so a missing value can be null; equals
     * and hashCode handle that null explicitly.
     */
    public final Long purchasePackageId;
    public final String date;
    public final String previewImage;
    public final Long chatChannelId;

    @Override
    public final int hashCode() {
        // Long.hashCode folds the id's two 32-bit halves with XOR, so an id of 5 seeds 5 * 31 =
        // 155.
        int hash = Long.hashCode(this.id) * 31;
        hash = ObjectUtils.hashString(this.message, hash, 31);
        hash = ObjectUtils.hashString(this.title, hash, 31);
        hash = ObjectUtils.hashString(this.deepLink, hash, 31);
        // image may be null, so it is folded in inline: it counts as 0 in that case, and the sum
        // is then multiplied by 31, the same multiplier handed to hashString for the other fields.
        String image = this.image;
        hash = (hash + (image == null ? 0 : image.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.type, hash, 31);
        hash = ObjectUtils.hashString(this.footer, hash, 31);
        // hasOrder contributes 1 or 0 before the next multiply, so flipping only that flag changes
        // the hash.
        int orderHash = this.hasOrder ? 1 : 0;
        hash = (hash + orderHash) * 31;
        hash = ObjectUtils.hashString(this.updatedAt, hash, 31);
        hash = ObjectUtils.hashString(this.createdAt, hash, 31);
        Long purchasePackageId = this.purchasePackageId;
        hash = (hash + (purchasePackageId == null ? 0 : purchasePackageId.hashCode())) * 31;
        hash = ObjectUtils.hashString(this.date, hash, 31);
        String previewImage = this.previewImage;
        hash = (hash + (previewImage == null ? 0 : previewImage.hashCode())) * 31;
        Long chatChannelId = this.chatChannelId;
        // chatChannelId is added last without a multiply, and a null counts as 0.
        return hash + (chatChannelId != null ? chatChannelId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectUtils.newBuilder("NotificationModel(id=");
        sb.append(this.id);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", deepLink=");
        sb.append(this.deepLink);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", footer=");
        sb.append(this.footer);
        sb.append(", hasOrder=");
        sb.append(this.hasOrder);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", purchasePackageId=");
        sb.append(this.purchasePackageId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", previewImage=");
        sb.append(this.previewImage);
        sb.append(", chatChannelId=");
        // The helper appends the nullable chatChannelId and the closing parenthesis.
        return BuilderHelpers.appendLongObjectAndChar(sb, this.chatChannelId, ')');
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getFooter() {
        return this.footer;
    }

    /**
     * May return null, because the constructor does not check createdAt.
     */
    public final String getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Returns null when no image was given, since the constructor does not check it.
     */
    public final String getImage() {
        return this.image;
    }

    /**
     * Follows the same null rule as getImage.
     */
    public final String getPreviewImage() {
        return this.previewImage;
    }

    public NotificationModel(long id, String message, String title, String deepLink, String image, String type, String footer, boolean hasOrder, String updatedAt, String createdAt, Long purchasePackageId, String date, String previewImage, Long chatChannelId) {
        // The checks run before any assignment, so a null in a required field throws and the
        // constructor never returns an object.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(footer, "footer");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.message = message;
        this.title = title;
        this.deepLink = deepLink;
        this.image = image;
        this.type = type;
        this.footer = footer;
        this.hasOrder = hasOrder;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.purchasePackageId = purchasePackageId;
        this.date = date;
        this.previewImage = previewImage;
        this.chatChannelId = chatChannelId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationModel)) {
            return false;
        }
        NotificationModel notificationModel = (NotificationModel) obj;
        // The primitives id and hasOrder compare with !=, and the rest with Intrinsics.areEqual,
        // which is null-safe and so also covers the nullable fields. The first mismatch returns
        // false.
        if (this.id != notificationModel.id || !Intrinsics.areEqual(this.message, notificationModel.message) || !Intrinsics.areEqual(this.title, notificationModel.title) || !Intrinsics.areEqual(this.deepLink, notificationModel.deepLink) || !Intrinsics.areEqual(this.image, notificationModel.image) || !Intrinsics.areEqual(this.type, notificationModel.type) || !Intrinsics.areEqual(this.footer, notificationModel.footer) || this.hasOrder != notificationModel.hasOrder || !Intrinsics.areEqual(this.updatedAt, notificationModel.updatedAt) || !Intrinsics.areEqual(this.createdAt, notificationModel.createdAt) || !Intrinsics.areEqual(this.purchasePackageId, notificationModel.purchasePackageId) || !Intrinsics.areEqual(this.date, notificationModel.date) || !Intrinsics.areEqual(this.previewImage, notificationModel.previewImage) || !Intrinsics.areEqual(this.chatChannelId, notificationModel.chatChannelId)) {
            return false;
        }
        return true;
    }
}
