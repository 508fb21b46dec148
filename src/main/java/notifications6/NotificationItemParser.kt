package notifications6

import android.content.Context
import app.navigation3.ChannelChatPayload
import app.navigation3.ChatPayload
import app.notification.AcademyNotification
import app.notification.ActionNotification
import app.notification.BadgesNotification
import app.notification.ChatNotification
import app.notification.CysaRexNotification
import app.notification.DefaultNotification
import app.notification.HomeNotification
import app.notification.JsonMessageNotification
import app.notification.NotificationContent
import app.notification.NpsNotification
import app.notification.PendingActionNotification
import app.notification.PriroVelNotification
import app.notification.ReassessmentsNotification
import app.notification.RemoteNotification
import app.notification.ReturnToEnrollmentNotification
import app.notification.SendbirdChatNotification
import app.notification.SessionRemindersNotification
import app.notification.SurveyNotification
import app.notification.TorbeToNotification
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Picks a push's notification by what its data carries, with the keys the notifications read: the
 * in-house chat's new message (event), a Sendbird chat or desk message (sendbird), an in-app
 * message (button), earned badges (badges with their action), a remote data refresh (the Move
 * plan's actions), then the notification of its action, and a plain one for a push with a title
 * or body and no action. Null when the push carries none of these.
 */
class NotificationItemParser {

    fun parse(context: Context, message: RemoteMessage): NotificationContent? {
        val data = message.data
        val action = data["action"]
        return when {
            data["event"] == "new_message" -> ChatNotification(
                context,
                ChannelChatPayload(data.getValue("event"), data["channel_uuid"].orEmpty(), data["title"], data["message"]),
                isSilent = data["isSilent"].toBoolean(),
            )

            data.containsKey("sendbird") -> {
                // Sendbird's own payload: the message, its push title and its channel.
                val sendbird = Gson().fromJson(data["sendbird"], JsonObject::class.java)
                val payload = Gson().fromJson(sendbird, ChatPayload::class.java)
                val customType = sendbird.getAsJsonObject("channel")?.get("custom_type")?.asString
                if (customType == "SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE") TorbeToNotification(context, payload)
                else SendbirdChatNotification(context, payload)
            }

            data.containsKey("button") -> JsonMessageNotification(context, message)
            action != null && data.containsKey("badges") -> BadgesNotification(context, message.notification, data.getValue("badges"), action)
            action in REMOTE_ACTIONS -> RemoteNotification(context, message)
            action == "reassessments" -> ReassessmentsNotification(context, message)
            action == "PendingAction" -> PendingActionNotification(context, message)
            action == "Academy" -> AcademyNotification(context, message)
            action == "NPS" -> NpsNotification(context, message)
            action == "finish_survey" -> SurveyNotification(context, message)
            action == "CysaRex" -> CysaRexNotification(context, message)
            action == "SessionReminders" -> SessionRemindersNotification(context, message)
            action == "PriroVel" -> PriroVelNotification(context, message)
            action == "Home" -> HomeNotification(context, message)
            action == "ReturnToEnrollment" -> ReturnToEnrollmentNotification(context, message)
            action != null -> ActionNotification(context, message, action)
            data.containsKey("title") || data.containsKey("body") -> DefaultNotification(context, message)
            else -> null
        }
    }

    private companion object {
        /** The actions of a remote push: a data refresh that shows nothing. */
        val REMOTE_ACTIONS = setOf("NewPrescription", "FirstPrescription", "OpenKitShipmentScreen", "OpenMoveWearableIntroScreen")
    }
}
