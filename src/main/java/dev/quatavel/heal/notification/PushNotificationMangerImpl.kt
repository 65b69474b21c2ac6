/*
 * Turns a push delivered as an Intent into a posted Android notification. postNotification reads
 * the extras, maps "type" to a NotifyType, raises the badges, then picks a channel and a tap
 * target for that type. Calls instead get an ongoing notification with accept and reject actions
 * and the ringtone. Targets are either plain NavHostActivity intents carrying a destination id or
 * Navigation deep links into main_nav_graph, each wrapped in a PendingIntent. Posting goes through
 * createChannelAndNotify, or, for pushes with an image, through PostNotificationTarget, which
 * receives the builder and this manager.
 */
package dev.quatavel.heal.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.nav.notification.NewNotificationToAppointmentDetailAction
import app.nav.notification.NewNotificationToCouponAction
import app.nav.notification.NewNotificationToMyPackageDetailAction
import app.nav.notification.NewNotificationToPackageAction
import dev.quatavel.heal.domain.belmedex.usecase.PackageDetailQueryParam
import app.nav.notification.NewNotificationToNewsAction
import app.nav.notification.NewNotificationToPublicAction
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chatsettings.ChatNotifySetting
import app.nav.home.RingtoneWrapper
import appstatus.AppStatus
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Posts a Pushy push (its data keys arrive as Intent extras: type, title, message, image,
 * deep_link, and the call keys) on the channel of its NotifyType, with a PendingIntent into
 * NavHostActivity at the destination the type names, and updates the badges.
 */
class PushNotificationMangerImpl @Inject constructor(
    private val context: Context,
    private val chatNotifySetting: ChatNotifySetting,
    private val ringtoneWrapper: RingtoneWrapper,
    private val notifyBadge: NotifyBadge,
    private val appStatus: AppStatus,
    private val localBroadcastManager: LocalBroadcastManager,
    private val notificationManager: NotificationManager,
) : PushNotificationManager {

    /**
     * Maps each NotifyChannel id to its display name. It is used only as the channel name when
     * createChannelAndNotify creates a missing channel.
     */
    private val channels = listOf(
        NotifyChannel.Default().let { it.id to it.name }, NotifyChannel.Call().let { it.id to it.name },
        NotifyChannel.Appointment().let { it.id to it.name }, NotifyChannel.Payment().let { it.id to it.name },
        NotifyChannel.Message().let { it.id to it.name }, NotifyChannel.SupportMessage().let { it.id to it.name },
        NotifyChannel.Pharmacy().let { it.id to it.name }, NotifyChannel.HealthNews().let { it.id to it.name },
        NotifyChannel.MedicalRecord().let { it.id to it.name }, NotifyChannel.Coupon().let { it.id to it.name },
        NotifyChannel.FamilyMember().let { it.id to it.name }, NotifyChannel.PublicUrl().let { it.id to it.name },
        NotifyChannel.Package().let { it.id to it.name }, NotifyChannel.Others().let { it.id to it.name },
    ).toMap()

    override fun postNotification(intent: Intent) {
        val type = intent.getStringExtra("type") ?: NotifyType.OTHERS.value
        val title = intent.getStringExtra("title") ?: ""
        val message = intent.getStringExtra("message") ?: ""
        val image = intent.getStringExtra("image")
        // deep_link is read through extras.get and toString, so it may arrive as a string or as a
        // number. A missing one becomes "", and the numeric branches below treat that as absent
        // because toLongOrNull gives null.
        val deepLink = intent.extras?.get("deep_link")?.toString() ?: ""
        // Matches on the wire value: a missing or unknown type lands in OTHERS, which opens the
        // notification category screen.
        val notifyType = NotifyType.entries.firstOrNull { it.value == type } ?: NotifyType.OTHERS

        // Runs for every type before any branch returns, calls included.
        updateBadges(notifyType)

        val channelId: String
        val target: Intent
        when (notifyType) {
            NotifyType.CALL -> {
                val call = NotifyChannel.Call()
                // A missing or non-numeric id becomes 0, as does the doctor id below, and the text
                // fields default to empty.
                val appointmentId = longExtra(intent, "appointment_id") ?: 0L
                val accept = CallAcceptPayload(
                    appointmentId,
                    intent.getStringExtra("doctor_name") ?: "",
                    intent.getStringExtra("doctor_avatar") ?: "",
                    intent.getStringExtra("room_name") ?: "",
                    longExtra(intent, "doctor_id") ?: 0L,
                )
                // The accept action and the tap share requestCodeForCallAccept and the same
                // intent, so they resolve to one PendingIntent. Reject needs its own request code
                // because PendingIntents that differ only in extras count as the same one. With a
                // shared code, FLAG_UPDATE_CURRENT would overwrite one payload with the other.
                val builder = builder(call.id, title, message)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOngoing(true)
                    .addAction(0, context.getString(R.string.lbl_call_accept),
                        pendingIntent(call.requestCodeForCallAccept,
                            navHostIntent(R.id.home_nav_graph).putExtra("extra_call_accept_key", accept)))
                    .addAction(0, context.getString(R.string.lbl_call_reject),
                        pendingIntent(call.requestCodeForCallReject,
                            navHostIntent(R.id.home_nav_graph)
                                .putExtra("extra_call_reject_key", CallRejectPayload(appointmentId)).putExtra("doctor_id", accept.doctorId)))
                    .setContentIntent(pendingIntent(call.requestCodeForCallAccept,
                        navHostIntent(R.id.home_nav_graph).putExtra("extra_call_accept_key", accept)))
                // The ringtone may be null and plays only when present. The call is posted at
                // once, with no image handling.
                ringtoneWrapper.ringtone?.play()
                createChannelAndNotify(builder)
                return
            }
            NotifyType.APPOINTMENT -> {
                channelId = NotifyChannel.Appointment().id
                target = appointmentDetailIntent(deepLink)
            }
            NotifyType.PAYMENT -> {
                channelId = NotifyChannel.Payment().id
                // With a purchase_package_id, the payment opens that purchase, taking the package
                // id from the deep link when it is numeric. Without one, it opens the appointment
                // whose id is the deep link. For example, purchase_package_id 12 and deep_link "7"
                // give package 7 of purchase 12.
                target = longExtra(intent, "purchase_package_id")?.let { myPackageIntent(deepLink.toLongOrNull(), it) }
                    ?: appointmentDetailIntent(deepLink)
            }
            NotifyType.MESSAGE, NotifyType.SUPPORT_MESSAGE -> {
                // Chat messages are posted only while chat notifications are enabled; the badge
                // is raised either way.
                if (!chatNotifySetting.enabledNotification) return
                val isSupport = notifyType == NotifyType.SUPPORT_MESSAGE
                channelId = if (isSupport) NotifyChannel.SupportMessage().id else NotifyChannel.Message().id
                // A doctor's message opens its chat through the redirect screen, which looks the chat up first.
                target = if (isSupport) navHostIntent(R.id.home_nav_graph)
                    else deepLinkIntent(R.id.notificationRedirectFragment, bundleOf("chatId" to deepLink))
            }
            NotifyType.PHARMACY_ORDER, NotifyType.PHARMACY_READY -> {
                channelId = NotifyChannel.Pharmacy().id
                target = deepLinkIntent(R.id.pharmacy_detail_nav_graph, bundleOf("appointmentId" to (deepLink.toLongOrNull() ?: 0L)))
            }
            NotifyType.HEALTH_NEWS -> {
                channelId = NotifyChannel.HealthNews().id
                // ifEmpty turns an empty deep link into a null news argument.
                target = deepLinkIntent(R.id.newsFragment, NewNotificationToNewsAction(deepLink.ifEmpty { null }).arguments)
            }
            NotifyType.MEDICAL_RECORD -> {
                channelId = NotifyChannel.MedicalRecord().id
                target = navHostIntent(R.id.medical_record_nav_graph)
            }
            NotifyType.COUPON -> {
                channelId = NotifyChannel.Coupon().id
                // A numeric deep link opens that coupon's detail; anything else opens the coupon
                // list graph.
                target = deepLink.toLongOrNull()?.let { deepLinkIntent(R.id.myCouponDetailFragment, NewNotificationToCouponAction(it).arguments) }
                    ?: navHostIntent(R.id.my_coupon_nav_graph)
            }
            NotifyType.FAMILY_MEMBER -> {
                channelId = NotifyChannel.FamilyMember().id
                target = navHostIntent(R.id.personal_profile_nav_graph)
            }
            NotifyType.PUBLIC_URL -> {
                channelId = NotifyChannel.PublicUrl().id
                target = deepLinkIntent(R.id.publicNotificationFragment, NewNotificationToPublicAction(deepLink).arguments)
            }
            NotifyType.PACKAGE -> {
                channelId = NotifyChannel.Package().id
                // Falls back in three steps: a numeric deep link opens that package; otherwise a
                // purchase_package_id opens the bought package with package id 0; otherwise the
                // package list graph opens.
                target = deepLink.toLongOrNull()?.let { deepLinkIntent(R.id.packageDetailFragment2, NewNotificationToPackageAction(it).arguments) }
                    ?: longExtra(intent, "purchase_package_id")?.let { myPackageIntent(null, it) } ?: navHostIntent(R.id.my_package_nav_graph)
            }
            NotifyType.OTHERS -> {
                channelId = NotifyChannel.Others().id
                target = navHostIntent(R.id.notificationCategoryFragment)
            }
        }
        val builder = builder(channelId, title, message)
            .setContentIntent(pendingIntent(nextNotificationId.incrementAndGet(), target))
        if (image.isNullOrBlank()) {
            createChannelAndNotify(builder)
        } else {
            // The target posts once the picture has loaded.
            Glide.with(context).asBitmap().load(image).into(PostNotificationTarget(builder, this))
        }
    }

    /**
     * Creates the builder's channel if it is missing, then posts the notification.
     */
    fun createChannelAndNotify(notificationBuilder: NotificationCompat.Builder) {
        // Built first because the channel id is read back from the built notification, and
        // notification channels exist only from Android O.
        val notification = notificationBuilder.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = notification.channelId
            // An existing channel is left untouched, so its name and importance stay as they were
            // first created.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // High importance lets the notification pop up. The name falls back to the raw id
                // when the map has no entry.
                notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, channels[channelId] ?: channelId, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        Timber.d("Posting notification on %s", notificationBuilder.extras)
        // Takes a new id from the shared counter so this notification doesn't replace an earlier
        // one. The counter lives in the companion object, so ids keep rising across instances
        // within the process.
        notificationManager.notify(nextNotificationId.incrementAndGet(), notification)
    }

    /**
     * Every push sets the all-notifications badge and broadcasts it locally. Chat types also set
     * the message badge and broadcast it. Appointment, payment and call store their type string in
     * notifyBadge.type, and other types touch only the overall badge.
     */
    private fun updateBadges(notifyType: NotifyType) {
        notifyBadge.showAll.value = true
        localBroadcastManager.sendBroadcast(Intent(NotifyAllAction.ACTION_NAME).putExtra(NotifyAllAction.ACTION_EXTRA, true))
        when (notifyType) {
            NotifyType.MESSAGE, NotifyType.SUPPORT_MESSAGE -> {
                notifyBadge.message.value = true
                localBroadcastManager.sendBroadcast(Intent(NewMessageAction.ACTION_NAME).putExtra(NewMessageAction.ACTION_EXTRA, true))
            }
            NotifyType.APPOINTMENT, NotifyType.PAYMENT, NotifyType.CALL -> notifyBadge.type.value = notifyType.value
            else -> Unit
        }
        Timber.d("App active %b", appStatus.isAppActive)
    }

    private fun builder(channelId: String, title: String, message: String) =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher_as_placeholder)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(DefaultSoundUri())
            .setAutoCancel(true)

    /**
     * Starts NavHostActivity directly, with the destination under "extra-destination-key".
     * NEW_TASK allows starting it from a non-activity context, and CLEAR_TOP reuses a running
     * NavHostActivity by finishing whatever sits above it. Only Long, String and Serializable args
     * are copied; other values, null included, are dropped.
     */
    private fun navHostIntent(destinationId: Int, vararg args: Pair<String, Any?>): Intent {
        val intent = Intent().setComponent(ComponentName(context, "dev.quatavel.heal.NavHostActivity"))
            .putExtra("extra-destination-key", destinationId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        args.forEach { (key, value) ->
            when (value) {
                is Long -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /** The appointment's detail (its id in [deepLink]), with the tab type its arguments need, as the notification list opens it. */
    private fun appointmentDetailIntent(deepLink: String): Intent =
        deepLinkIntent(R.id.appointment_detail_nav_graph, NewNotificationToAppointmentDetailAction(deepLink.toLongOrNull() ?: 0L).arguments)

    /**
     * The bought package's detail, as the notification list opens a purchase: its package where the push names it (its
     * deep link), else 0, for which the backend shows the purchase's own package.
     */
    private fun myPackageIntent(packageId: Long?, purchaseId: Long): Intent = deepLinkIntent(R.id.myPackageDetailFragment,
        NewNotificationToMyPackageDetailAction(PackageDetailQueryParam(packageId ?: 0L, purchaseId, null)).arguments)

    /**
     * Opens NavHostActivity at [destinationId] of main_nav_graph with [args]: a Navigation deep link, which the
     * activity's NavController follows through the destination's parent graphs when it sets its graph.
     */
    private fun deepLinkIntent(destinationId: Int, args: Bundle): Intent =
        NavDeepLinkBuilder(context).setComponentName(ComponentName(context, "dev.quatavel.heal.NavHostActivity"))
            .setGraph(R.xml.main_nav_graph).setDestination(destinationId, args).createTaskStackBuilder().editIntentAt(0)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras
     * instead of keeping its old ones.
     */
    private fun pendingIntent(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, PendingIntentFlag or PendingIntent.FLAG_UPDATE_CURRENT)

    /**
     * Accepts the extra in any type by going through toString: a Long 42 or a String "42" gives
     * 42, while "abc" or a missing key gives null.
     */
    private fun longExtra(intent: Intent, key: String): Long? = intent.extras?.get(key)?.toString()?.toLongOrNull()

    /**
     * The counter is seeded with the low 32 bits of the current time, which may be negative, and
     * incrementAndGet wraps past Int.MAX_VALUE.
     */
    companion object {
        /** One id per posted notification, so pushes that arrive in the same millisecond don't replace each other. */
        private val nextNotificationId = AtomicInteger(System.currentTimeMillis().toInt())
    }
}
