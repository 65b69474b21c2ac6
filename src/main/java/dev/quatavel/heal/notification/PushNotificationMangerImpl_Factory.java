/*
 * Dagger factory for PushNotificationMangerImpl that holds one provider per constructor
 * dependency. get() draws one value from each of the seven providers and passes them to
 * newInstance, which calls the constructor. The static newInstance also lets callers build the
 * object from values they already have.
 */
package dev.quatavel.heal.notification;

import android.app.NotificationManager;
import android.content.Context;

import appstatus.AppStatus;

import javax.inject.Provider;

import app.chatsettings.ChatNotifySetting;

import app.nav.home.RingtoneWrapper;

public final class PushNotificationMangerImpl_Factory implements dagger.internal.Factory<PushNotificationMangerImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<ChatNotifySetting> chatNotifySettingProvider;
    private final Provider<RingtoneWrapper> ringtoneWrapperProvider;
    private final Provider<NotifyBadge> notifyBadgeProvider;
    private final Provider<AppStatus> appStatusProvider;
    private final Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
    private final Provider<NotificationManager> notificationManagerProvider;

    /**
     * The constructor only stores the providers. No dependency is resolved until get() runs.
     */
    public PushNotificationMangerImpl_Factory(Provider<Context> contextProvider, Provider<ChatNotifySetting> chatNotifySettingProvider, Provider<RingtoneWrapper> ringtoneWrapperProvider, Provider<NotifyBadge> notifyBadgeProvider, Provider<AppStatus> appStatusProvider, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider, Provider<NotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.chatNotifySettingProvider = chatNotifySettingProvider;
        this.ringtoneWrapperProvider = ringtoneWrapperProvider;
        this.notifyBadgeProvider = notifyBadgeProvider;
        this.appStatusProvider = appStatusProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static PushNotificationMangerImpl_Factory create(Provider<Context> contextProvider, Provider<ChatNotifySetting> chatNotifySettingProvider, Provider<RingtoneWrapper> ringtoneWrapperProvider, Provider<NotifyBadge> notifyBadgeProvider, Provider<AppStatus> appStatusProvider, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider, Provider<NotificationManager> notificationManagerProvider) {
        return new PushNotificationMangerImpl_Factory(contextProvider, chatNotifySettingProvider, ringtoneWrapperProvider, notifyBadgeProvider, appStatusProvider, localBroadcastManagerProvider, notificationManagerProvider);
    }

    /**
     * The parameter order must match the PushNotificationMangerImpl constructor: context, chat
     * notify setting, ringtone wrapper, badge, app status, local broadcast manager, notification
     * manager.
     */
    public static PushNotificationMangerImpl newInstance(Context context, ChatNotifySetting chatNotifySetting, RingtoneWrapper ringtoneWrapper, NotifyBadge notifyBadge, AppStatus appStatus, androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager, NotificationManager notificationManager) {
        return new PushNotificationMangerImpl(context, chatNotifySetting, ringtoneWrapper, notifyBadge, appStatus, localBroadcastManager, notificationManager);
    }

    @Override
    public PushNotificationMangerImpl get() {
        // Each call builds a new PushNotificationMangerImpl and asks every provider again, so
        // whether dependencies are shared depends on each provider's scope.
        return newInstance(contextProvider.get(), chatNotifySettingProvider.get(), ringtoneWrapperProvider.get(), notifyBadgeProvider.get(), appStatusProvider.get(), localBroadcastManagerProvider.get(), notificationManagerProvider.get());
    }
}
