/*
 * Hilt singleton bindings for the system notification manager, the shared badge state and the push
 * notification manager implementation. Because the badge and manager are singletons, every
 * injection point sees the same flows.
 */
package dev.quatavel.heal.notification

import android.app.NotificationManager
import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationModule {

    companion object {
        @Provides
        @Singleton
        fun provideNotificationManager(@ApplicationContext context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        @Provides
        @Singleton
        fun provideNotifyBadgeFlow(): NotifyBadge {
            // The flows start as no all-badge, no message badge and an empty type.
            return NotifyBadge(MutableStateFlow(false), MutableStateFlow(false), MutableStateFlow(""))
        }
    }

    /**
     * Lets callers ask for the interface while Hilt builds the implementation.
     */
    @Binds
    abstract fun bindPushNotificationManager(pushNotificationManagerImpl: PushNotificationMangerImpl): PushNotificationManager
}
