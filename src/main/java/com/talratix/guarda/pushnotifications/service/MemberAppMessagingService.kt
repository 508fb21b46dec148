/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification, a
 * broadcast, a data refresh or stored state. onMessageReceived first drops ghost pushes flagged
 * inside the "itbl" data entry. It then has notificationParser map the message to a typed
 * notification and routes it by type. Most types pass through handlePushNotification, which uses
 * the app state to choose between showNotification, broadcastPush or both. Work that must run off
 * the calling thread, such as badge and data refreshes and saving the token, runs on
 * coroutineScope.
 */
package com.talratix.guarda.pushnotifications.service

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.domain.inappmessage.InAppMessage
import com.talratix.guarda.pushnotifications.payload.InAppMessagePayload
import dagger.hilt.android.AndroidEntryPoint
import app.push2.PushAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.Logger
import mapper.toDomain
import app.notification.AcademyNotification
import app.notification.ActionNotification
import app.notification.SendbirdChatNotification
import app.notification.BadgesNotification
import app.notification.DefaultNotification
import app.notification.HomeNotification
import app.notification.JsonMessageNotification
import app.notification.NpsNotification
import app.notification.CysaRexNotification
import app.notification.PendingActionNotification
import app.notification.PriroVelNotification
import app.notification.NotificationContent as PushNotification
import app.notification.ReassessmentsNotification
import app.notification.RemoteNotification
import app.notification.ReturnToEnrollmentNotification
import app.notification.TorbeToNotification
import app.notification.SessionRemindersNotification
import app.notification.SurveyNotification
import app.notification.ChatNotification as SwordChatNotification
import org.json.JSONObject
import app.preferences2.MemberPreferences
import provider.PushDataProvider
import notifications6.AppState
import notifications6.NotificationBuilder
import notifications6.NotificationItemParser
import notifications.PushNotificationStateManager

@AndroidEntryPoint
class MemberAppMessagingService : InjectableMessagingService() {

    @Inject
    lateinit var pushDataProvider: PushDataProvider
    @Inject
    lateinit var pushNotificationStateManager: PushNotificationStateManager
    @Inject
    lateinit var appSharedPreferences: MemberPreferences
    @Inject
    lateinit var notificationParser: NotificationItemParser
    @Inject
    lateinit var notificationBuilder: NotificationBuilder
    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat
    @Inject
    lateinit var pushNotificationsEvents: PushAnalytics

    /**
     * Uses the IO dispatcher with a SupervisorJob, so a failing launch does not cancel the scope
     * or the other jobs launched in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun showNotification(context: Context, pushNotification: PushNotification) {
        // When the user has turned off notifications for the app, nothing is posted and the push
        // is dropped silently; posting with the same notificationId replaces an earlier
        // notification with that id.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            val notification = notificationBuilder.build(context, pushNotification)
            notificationManagerCompat.notify(pushNotification.notificationId, notification)
        }
    }

    private fun handlePushNotification(context: Context, pushNotification: PushNotification) {
        val appState = pushNotificationStateManager.appState
        val notificationType = pushNotification::class.simpleName

        Logger.info("Handling push notification for: $notificationType, app state: $appState")

        // Background shows a notification and also broadcasts, Death only shows a notification,
        // and Foreground only broadcasts, so an app in the foreground never gets a system
        // notification from here.
        when (appState) {
            is AppState.Background -> {
                Logger.info("App in background - building notification and saving badge state")

                showNotification(
                    context = context,
                    pushNotification = pushNotification
                )

                broadcastPush(context, pushNotification)
            }

            AppState.Death -> {
                Logger.info("App in death - building notification only")

                showNotification(
                    context = context,
                    pushNotification = pushNotification
                )
            }

            is AppState.Foreground -> {
                Logger.info("App in foreground - sending broadcast only")

                broadcastPush(context, pushNotification)
            }
        }

        Logger.info("Finished handling push notification for: $notificationType")
    }

    private fun broadcastPush(context: Context, pushNotification: PushNotification) {
        // Only these three chat types set the badge flag, and it is set before the broadcast, so
        // it stays set even when sendBroadcast throws.
        if (pushNotification is SwordChatNotification || pushNotification is SendbirdChatNotification || pushNotification is TorbeToNotification)
            appSharedPreferences.hasNotificationBadge = true

        // Any exception from sendBroadcast is swallowed, so the caller continues to its final log
        // line.
        try {
            context.sendBroadcast(pushNotification.intent)
        } catch (_: Exception) {
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This is true only when the "itbl" key exists and its JSON holds a Boolean true under
        // "isGhostPush"; a value of any other type counts as false.
        val isGhostPush = remoteMessage.data.containsKey("itbl")
            && JSONObject(remoteMessage.data["itbl"].orEmpty()).get("isGhostPush") as? Boolean ?: false

        if (isGhostPush) return
        val context = applicationContext

        // The parser returns null for formats it does not recognise; such messages are logged with
        // their data keys and then dropped.
        val notification: PushNotification? = notificationParser.parse(context, remoteMessage)

        if (notification == null) {
            Logger.warn("Unrecognized push notification format. Available keys: [${remoteMessage.data.keys.joinToString(", ")}]. This notification cannot be parsed by the current implementation.")
            return
        }

        when (notification) {
            is BadgesNotification -> {
                // Only the "AppBadges" type refreshes badges first, and the notification is
                // handled inside the same coroutine after the refresh finishes; other badge types
                // are handled right away on the calling thread.
                if (notification.type == "AppBadges")
                    coroutineScope.launch {
                        pushDataProvider.refreshBadges()
                        handlePushNotification(applicationContext, notification)
                    }
                else
                    handlePushNotification(applicationContext, notification)
            }

            is JsonMessageNotification -> {
                // Any failure while decoding, encoding or storing is tracked as
                // "DG_inApp_notShown". The return in the size check is a non-local return from
                // onMessageReceived, so in that case nothing is stored and no event is tracked.
                val result = kotlin.runCatching {
                    val json = notification.payloadJson
                    // ignoreUnknownKeys lets extra payload fields through without failing the
                    // decode.
                    val inAppMessage = Json { ignoreUnknownKeys = true }
                        .decodeFromString(InAppMessagePayload.serializer(), json)
                        .toDomain()

                    val inAppMessageJson = Json.encodeToString(InAppMessage.serializer(), inAppMessage)
                    // The size check counts characters in the re-encoded domain model, so a
                    // message encoding to more than 1,000,000 characters is never stored.
                    if (inAppMessageJson.length > 1_000_000) {
                        Logger.error("JSON too large, possible circular reference")
                        return
                    }
                    // The message and the show flag are stored before the silent check, so silent
                    // messages are stored too.
                    appSharedPreferences.inAppMessage = inAppMessageJson
                    appSharedPreferences.isToShowAssessmentEvveVio = true

                    // A missing key turns into the string "null" and then false, so the message is
                    // shown; "true" or "TRUE" give true because toBoolean ignores case.
                    val isSilent = notification.message.data["isSilent"].toString().toBoolean()
                    if (!isSilent) {
                        handlePushNotification(context, notification)
                    }
                }

                if (result.isFailure) {
                    pushNotificationsEvents.analytics.trackEvent("DG_inApp_notShown")
                }
            }

            is RemoteNotification -> {
                // Remote notifications only refresh data in the background; nothing is shown or
                // broadcast here.
                coroutineScope.launch {
                    pushDataProvider.refresh(notification)
                }
            }

            is SwordChatNotification -> {
                val appState = pushNotificationStateManager.appState
                // A silent chat push is only broadcast when the app is in the foreground; in
                // Background or Death it still goes through the state-based handling and shows a
                // notification.
                if (notification.isSilent && appState is AppState.Foreground) {
                    Logger.info("Silent Sword Chat Push - sending broadcast only")

                    broadcastPush(context, notification)
                } else
                    handlePushNotification(applicationContext, notification)
            }

            is SendbirdChatNotification,
            is TorbeToNotification,
            is DefaultNotification,
            is PendingActionNotification,
            is AcademyNotification,
            is HomeNotification,
            is ReturnToEnrollmentNotification,
            is ActionNotification,
            is NpsNotification,
            is SurveyNotification,
            is CysaRexNotification,
            is SessionRemindersNotification,
            is PriroVelNotification,
            is ReassessmentsNotification -> {
                handlePushNotification(applicationContext, notification)
            }

            else -> {
                // Any other parsed type is broadcast straight away whatever the app state, with no
                // notification and no badge flag.
                applicationContext.sendBroadcast(notification.intent)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.info("Push notification token received")

        pushNotificationsEvents.analytics.trackEvent("DG_fcm_token")

        // The token is saved on the IO scope after the analytics event has been tracked.
        coroutineScope.launch {
            appSharedPreferences.pushToken = token
        }
    }
}
