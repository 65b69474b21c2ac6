/*
 * Holds one notification as an immutable value of thirteen fields. Six are required strings
 * checked in the constructor, and five are nullable: previewImage, image, createdAt,
 * purchasePackageId and chatChannelId. equals, hashCode and toString all run through the fields in
 * the constructor's parameter order. hashCode treats each nullable field as 0 when absent.
 */
package data.entity;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class NotificationEntity {
    /**
     * Boxed Long, so it may be null. Equality compares these boxed values by value through
     * areEqual, not by reference.
     */
    public final Long chatChannelId;
    /**
     * createdAt is a parsed timestamp while updatedAt stays raw text, so only createdAt compares
     * by time value; updatedAt compares character by character.
     */
    public final LocalDateTime createdAt;
    public final String deepLink;
    public final String footer;
    public final boolean hasOrder;
    public final long id;
    public final String image;
    public final String message;
    public final Long purchasePackageId;
    public final String previewImage;
    public final String title;
    public final String type;
    public final String updatedAt;

    /**
     * Returns false at the first differing field. The nullable fields go through
     * Intrinsics.areEqual, so two nulls match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        if (this.id != notificationEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, notificationEntity.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, notificationEntity.deepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImage, notificationEntity.previewImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.footer, notificationEntity.footer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, notificationEntity.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, notificationEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationEntity.title)) {
            return false;
        }
        if (this.hasOrder != notificationEntity.hasOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, notificationEntity.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, notificationEntity.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchasePackageId, notificationEntity.purchasePackageId)) {
            return false;
        }
        return Intrinsics.areEqual(this.chatChannelId, notificationEntity.chatChannelId);
    }

    public int hashCode() {
        // Builds the hash*31+next chain in stages, and each partial sum is already multiplied by
        // 31 so the next term can simply be added. imageHash and chatChannelIdHash start at 0 and
        // keep it when their field is null.
        int imageHash = 0;
        int upToDeepLink = ((((Long.hashCode(this.id) * 31) + this.message.hashCode()) * 31) + this.deepLink.hashCode()) * 31;
        int chatChannelIdHash = 0;
        String previewImage = this.previewImage;
        // previewImage is nullable and contributes 0 when absent, while footer is required and
        // dereferenced directly.
        int upToFooter = (((upToDeepLink + (previewImage == null ? 0 : previewImage.hashCode())) * 31) + this.footer.hashCode()) * 31;
        String image = this.image;
        if (image != null) {
            imageHash = image.hashCode();
        }
        // hasOrder adds 1 when true and 0 when false, closing this stage before the chain is
        // multiplied again.
        int upToHasOrder = (((((((upToFooter + imageHash)) * 31) + this.type.hashCode()) * 31) + this.title.hashCode()) * 31) + (this.hasOrder ? 1 : 0);
        int upToUpdatedAt = ((upToHasOrder * 31) + this.updatedAt.hashCode()) * 31;
        LocalDateTime createdAt = this.createdAt;
        // createdAt and purchasePackageId each add 0 when null, the same as image and
        // chatChannelId.
        int upToCreatedAt = (upToUpdatedAt + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Long purchasePackageId = this.purchasePackageId;
        int upToPurchasePackageId = (upToCreatedAt + (purchasePackageId == null ? 0 : purchasePackageId.hashCode())) * 31;
        Long chatChannelId = this.chatChannelId;
        if (chatChannelId != null) {
            chatChannelIdHash = chatChannelId.hashCode();
        }
        // Adds the final term with no trailing multiply, so chatChannelId is the only field not
        // scaled by 31.
        return upToPurchasePackageId + chatChannelIdHash;
    }

    public String toString() {
        return "NotificationEntity(id=" + this.id + ", message=" + this.message + ", deepLink=" + this.deepLink + ", previewImage=" + this.previewImage + ", footer=" + this.footer + ", image=" + this.image + ", type=" + this.type + ", title=" + this.title + ", hasOrder=" + this.hasOrder + ", updatedAt=" + this.updatedAt + ", createdAt=" + this.createdAt + ", purchasePackageId=" + this.purchasePackageId + ", chatChannelId=" + this.chatChannelId + ')';
    }

    /**
     * Checks the six required strings in parameter order and throws NullPointerException naming
     * the first null one. The five nullable arguments and both primitives are stored unchecked.
     */
    public NotificationEntity(long id, String message, String deepLink, String previewImage, String footer, String image, String type, String title, boolean hasOrder, String updatedAt, LocalDateTime createdAt, Long purchasePackageId, Long chatChannelId) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(footer, "footer");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.message = message;
        this.deepLink = deepLink;
        this.previewImage = previewImage;
        this.footer = footer;
        this.image = image;
        this.type = type;
        this.title = title;
        this.hasOrder = hasOrder;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.purchasePackageId = purchasePackageId;
        this.chatChannelId = chatChannelId;
    }
}
