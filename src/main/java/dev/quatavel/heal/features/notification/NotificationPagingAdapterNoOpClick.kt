/*
 * Click handler for notifications that ignores every item it receives.
 */
package dev.quatavel.heal.features.notification

import model.NotificationModel

object NotificationPagingAdapterNoOpClick : (NotificationModel) -> Unit {
    override fun invoke(fcmData: NotificationModel) = Unit
}
