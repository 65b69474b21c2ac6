package notificationcache

import app.data.notification.NotificationDbEntity
import data.entity.NotificationEntity

/** A cached notification row as the data layer hands it on. */
class NotificationEntityMapper {
    fun map(item: NotificationDbEntity) = NotificationEntity(
        item.id, item.message, item.deepLink, item.previewImage, item.footer, item.image, item.type, item.title,
        item.hasOrder, item.updatedAt, item.createdAt, item.purchasePackageId, item.chatChannelId
    )
}
