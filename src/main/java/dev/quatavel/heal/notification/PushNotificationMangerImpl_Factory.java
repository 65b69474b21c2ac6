package dev.quatavel.heal.notification;

import android.app.NotificationManager;
import android.content.Context;

import appstatus.AppStatus;

import bo.a_2;

import app.chatsettings.ChatNotifySetting;

import app.nav.home.RingtoneWrapper;

/**
 * Builds a new PushNotificationMangerImpl on every get(); no instance is kept here.
 */
public final class PushNotificationMangerImpl_Factory implements a_2 {
    private final a_2<Context> contextProvider;
    private final a_2<ChatNotifySetting> chatNotifySettingProvider;
    private final a_2<RingtoneWrapper> ringtoneWrapperProvider;
    private final a_2<NotifyBadge> notifyBadgeProvider;
    private final a_2<AppStatus> appStatusProvider;
    private final a_2<e1.a_2> localBroadcastManagerProvider;
    private final a_2<NotificationManager> notificationManagerProvider;

    /**
     * All seven providers are stored in constructor-parameter order, and that order has to match
     * newInstance and get().
     */
    public PushNotificationMangerImpl_Factory(a_2<Context> contextProvider, a_2<ChatNotifySetting> chatNotifySettingProvider, a_2<RingtoneWrapper> ringtoneWrapperProvider, a_2<NotifyBadge> notifyBadgeProvider, a_2<AppStatus> appStatusProvider, a_2<e1.a_2> localBroadcastManagerProvider, a_2<NotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.chatNotifySettingProvider = chatNotifySettingProvider;
        this.ringtoneWrapperProvider = ringtoneWrapperProvider;
        this.notifyBadgeProvider = notifyBadgeProvider;
        this.appStatusProvider = appStatusProvider;
        this.localBroadcastManagerProvider = localBroadcastManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static PushNotificationMangerImpl_Factory create(a_2<Context> contextProvider, a_2<ChatNotifySetting> chatNotifySettingProvider, a_2<RingtoneWrapper> ringtoneWrapperProvider, a_2<NotifyBadge> notifyBadgeProvider, a_2<AppStatus> appStatusProvider, a_2<e1.a_2> localBroadcastManagerProvider, a_2<NotificationManager> notificationManagerProvider) {
        return new PushNotificationMangerImpl_Factory(contextProvider, chatNotifySettingProvider, ringtoneWrapperProvider, notifyBadgeProvider, appStatusProvider, localBroadcastManagerProvider, notificationManagerProvider);
    }

    /**
     * The arguments pass straight to the constructor in this order; reordering them here or in
     * get() would hand a value to the wrong parameter wherever the types match.
     */
    public static PushNotificationMangerImpl newInstance(Context context, ChatNotifySetting chatNotifySetting, RingtoneWrapper ringtoneWrapper, NotifyBadge notifyBadge, AppStatus appStatus, e1.a_2 localBroadcastManager, NotificationManager notificationManager) {
        return new PushNotificationMangerImpl(context, chatNotifySetting, ringtoneWrapper, notifyBadge, appStatus, localBroadcastManager, notificationManager);
    }

    @Override
    public PushNotificationMangerImpl get() {
        // Each build calls get() once on every provider, so whether a dependency is shared or
        // fresh depends on its provider.
        return newInstance(contextProvider.get(), chatNotifySettingProvider.get(), ringtoneWrapperProvider.get(), notifyBadgeProvider.get(), appStatusProvider.get(), localBroadcastManagerProvider.get(), notificationManagerProvider.get());
    }
}
