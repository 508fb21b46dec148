/*
 * Turns the extras of an opened push notification into a NotificationPayload, or into null when
 * nothing matches. parse first reports the open to Iterable when a messageId is present, then
 * walks one ordered when. The first branch that matches picks the NotificationAction and builds
 * the payload string. That string is either a small JSON object made from selected extras or a
 * ready-made string copied from a dedicated extra, and no state is kept between calls.
 */
package app.navigation3

import android.os.Bundle
import org.json.JSONObject
import utils.bundleHasString

/**
 * Holds no fields, so one instance can parse any number of bundles.
 */
class NotificationBundleParser : NotificationParser {
    override fun parse(bundle: Bundle): NotificationPayload? {
        // Tracking runs before routing and does not depend on it, so an open is reported even when
        // parse later returns null. A missing or non-string messageId becomes an empty string, and
        // a missing templateId reads as 0 because Bundle.getInt defaults to 0.
        if (bundle.containsKey("messageId")) {
            val messageId = bundle.getString("messageId").orEmpty()
            val templateId = bundle.getInt("templateId")
            com.iterable.iterableapi.IterableApi.sharedInstance.trackPushOpen(0, templateId, messageId, null)
        }

        // Order matters here. The badges branch comes before every action test, so a bundle
        // carrying badges takes that branch whatever its action is. Each specific action value is
        // also tested before the catch-all containsKey("action") branch.
        return when {
            bundleHasString("event", "new_message", bundle) -> {
                val channelUuid = bundle.getString("channel_uuid")
                // JSONObject.put with a null value leaves the key out, so a missing channel_uuid
                // gives "{}" while "abc" gives {"channel_uuid":"abc"}. The other JSON-building
                // branches behave the same way.
                val payload = JSONObject().apply {
                    put("channel_uuid", channelUuid)
                }.toString()
                NotificationPayload(NotificationAction.SwordChat, payload)
            }

            // Chat and desk pushes read the same pushTitle and message extras and differ only in
            // the action they map to.
            bundleHasString("sendbird", "sendbird_chat", bundle) -> {
                val pushTitle = bundle.getString("pushTitle")
                val message = bundle.getString("message")
                val payload = JSONObject().apply {
                    put("pushTitle", pushTitle)
                    put("message", message)
                }.toString()
                NotificationPayload(NotificationAction.Chat, payload)
            }

            bundleHasString("sendbird", "sendbird_desk", bundle) -> {
                val pushTitle = bundle.getString("pushTitle")
                val message = bundle.getString("message")
                val payload = JSONObject().apply {
                    put("pushTitle", pushTitle)
                    put("message", message)
                }.toString()
                NotificationPayload(NotificationAction.QuavoVik, payload)
            }

            bundle.containsKey("badges") && bundle.containsKey("action") -> {
                val badgesPayload = bundle.getString("badges")
                // Once this branch is taken, an action other than the two badge names returns null
                // and does not fall through to the later action branches. A null badges value also
                // gives null; otherwise the badges string is passed on unchanged.
                when (bundle.getString("action")) {
                    "DailyBadges" -> badgesPayload?.let {
                        NotificationPayload(NotificationAction.DailyBadges, it)
                    }

                    "AppBadges" -> badgesPayload?.let {
                        NotificationPayload(NotificationAction.AppBadge, it)
                    }

                    else -> null
                }
            }

            bundleHasString("action", "new_unplanned_activity", bundle) -> {
                val activityId = bundle.getString("activity_id")
                val payload = JSONObject().apply {
                    put("activity_id", activityId)
                }.toString()
                NotificationPayload(NotificationAction.MoveNewUnPlannedActivity, payload)
            }

            bundleHasString("action", "reassessments", bundle) -> {
                val category = bundle.getString("category")
                val subcategory = bundle.getString("subcategory")
                val payload = JSONObject().apply {
                    put("category", category)
                    put("subcategory", subcategory)
                }.toString()
                NotificationPayload(NotificationAction.Renravo, payload)
            }

            bundleHasString("action", "PendingAction", bundle) -> {
                val type = bundle.getString("pendingActionType")
                val url = bundle.getString("pendingActionUrl")
                // A missing or non-numeric id is written as 0, so "42" becomes 42 and "abc"
                // becomes 0. The keys pending_action_id, type and url match the @SerializedName
                // fields of PendingActionData.
                val id = bundle.getString("pendingActionId")?.toIntOrNull()
                val payload = JSONObject().apply {
                    put("pending_action_id", id ?: 0)
                    put("type", type)
                    put("url", url)
                }.toString()
                NotificationPayload(NotificationAction.PendingAction, payload)
            }

            bundleHasString("action", "Academy", bundle) -> {
                // From here to the PriroVel branch, the payload is a prepared string copied from a
                // per-action extra, or an empty string when that extra is absent. Note that
                // finish_survey maps to AlsaRel and SessionReminders maps to SetReminders.
                val payload = bundle.getString("academyNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.Academy, payload)
            }

            bundleHasString("action", "NPS", bundle) -> {
                val payload = bundle.getString("npsNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.Nps, payload)
            }

            bundleHasString("action", "finish_survey", bundle) -> {
                val payload = bundle.getString("alsaRelNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.AlsaRel, payload)
            }

            bundleHasString("action", "CysaRex", bundle) -> {
                val payload = bundle.getString("cysaRexNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.CysaRex, payload)
            }

            bundleHasString("action", "SessionReminders", bundle) -> {
                val payload = bundle.getString("setRemindersNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.SetReminders, payload)
            }

            bundleHasString("action", "PriroVel", bundle) -> {
                val payload = bundle.getString("priroVelNotificationPayload").orEmpty()
                NotificationPayload(NotificationAction.PriroVel, payload)
            }

            bundleHasString("action", "Home", bundle) -> {
                val homeTab = bundle.getString("home_tab")
                val payload = JSONObject().apply {
                    put("home_tab", homeTab)
                }.toString()
                NotificationPayload(NotificationAction.Home, payload)
            }

            bundleHasString("action", "ReturnToEnrollment", bundle) -> {
                val unit = bundle.getString("unit")
                val payload = JSONObject().apply {
                    put("unit", unit)
                }.toString()
                NotificationPayload(NotificationAction.ReturnToEnrollment, payload)
            }

            // This is the catch-all for the remaining action values. The payload only echoes the
            // action, for example {"action":"Hub"}, and an unlisted value or a non-string action
            // yields null.
            bundle.containsKey("action") -> {
                val action = bundle.getString("action")
                val payload = JSONObject().apply {
                    put("action", action)
                }.toString()
                when (bundle.getString("action")) {
                    "OpenFavoritesScreen" ->
                        NotificationPayload(NotificationAction.MoveOpenFavorites, payload)

                    "on_call" ->
                        NotificationPayload(NotificationAction.OnCall, payload)

                    "Reminders" ->
                        NotificationPayload(NotificationAction.Reminders, payload)

                    "weekly_report" ->
                        NotificationPayload(NotificationAction.SyteNix, payload)

                    "Hub" ->
                        NotificationPayload(NotificationAction.Hub, payload)

                    "low_battery" ->
                        NotificationPayload(NotificationAction.MoveWearableLowBattery, payload)

                    "UpcomingSession" ->
                        NotificationPayload(NotificationAction.UpcomingSession, payload)

                    "Referrals" ->
                        NotificationPayload(NotificationAction.Referrals, payload)

                    "daily_step_goal_achieve" ->
                        NotificationPayload(NotificationAction.MoveDailyStepsGoalAchieve, payload)

                    "OpenBadgesScreen" ->
                        NotificationPayload(NotificationAction.OpenAllBadges, payload)

                    "WelcomeWizard" ->
                        NotificationPayload(NotificationAction.QuaviTix, payload)

                    else -> null
                }
            }

            else -> null
        }
    }
}
