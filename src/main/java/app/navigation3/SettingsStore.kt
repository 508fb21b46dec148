/*
 * Turns a stored push-notification payload into a NavigationTarget. loadState reads a type string
 * and a JSON content string from MemberPreferences, matches the type against the simple class
 * names of NotificationAction members, and either returns a fixed target or parses the content
 * with Gson into a small payload class for that type. Content and daily-badge payloads go through
 * parseSummary and parseList. Parse failures become ParseExceptionTarget and unmatched types
 * become EmptyTarget. An empty badge list, or an exception outside the inner parse blocks, also
 * clears the session details before returning EmptyTarget.
 */
package app.navigation3

import app.badges2.BadgeResponse
import app.preferences2.MemberPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the preferences object that loadState reads the payload type and content from. parseList
 * and loadState call clearSessionDetails on it on their empty and failure paths.
 */
class SettingsStore(val appSharedPreferences: MemberPreferences) {

    companion object {
        /**
         * Uses no instance state and never touches the preferences. It lives in the companion as a
         * static method, and loadState calls it like any local function.
         */
        @JvmStatic
        fun parseSummary(json: String): NavigationTarget {
            // A thrown Gson exception and a null result are handled the same way. Both return
            // ParseExceptionTarget below, so malformed JSON never reaches the counting or branch
            // logic.
            val payload = try {
                Gson().fromJson(json, ContentPayload::class.java)
            } catch (_: Exception) {
                null
            }

            if (payload == null) {
                return NavigationTarget.ParseExceptionTarget
            }

            val academy = payload.academyEpisode
            val shortEpisode = payload.shortEpisode
            val audio = payload.audio
            val story = payload.story

            // Check that at most one option is present
            val options = listOf(
                academy != null,
                shortEpisode != null,
                audio != null,
                story != null
            )
            // For example, an academy episode plus a short episode gives 2, so the target is
            // InvalidTarget. Every object that has a branch below counts, with or without an id.
            val trueCount = options.count { it }
            val hasMultiple = trueCount > 1

            // Two or more objects reject the whole payload instead of picking one. A payload with
            // only story set gives a count of 1 and goes on to the branches.
            if (hasMultiple) {
                return NavigationTarget.ContentTarget.InvalidTarget
            }

            // At most one object is set by here, so branch order does not pick between them. An
            // audio object with a null id still takes the audio branch.
            return when {
                // A missing seriesId becomes -1, while shortId is passed through as parsed. For
                // example, {"shortEpisode":{"id":5}} gives ShortTarget(shortId = 5, seriesId =
                // -1).
                shortEpisode != null ->
                    NavigationTarget.ContentTarget.ShortTarget(
                        shortId = shortEpisode.id,
                        seriesId = shortEpisode.seriesId ?: -1,
                        pendingActionTypeId = payload.pendingActionTypeId
                    )

                audio != null ->
                    NavigationTarget.ContentTarget.AudioTarget(
                        audioId = audio.id,
                        pendingActionTypeId = payload.pendingActionTypeId
                    )

                // A missing shortId on the story becomes -1. The else branch below handles both an
                // academy object and no object at all. With all four objects null the count is 0,
                // and the result is EpisodeTarget(episodeId = -1, seriesId = -1).
                story != null ->
                    NavigationTarget.ContentTarget.StoryTarget(
                        shortId = story.shortId ?: -1,
                        storyId = story.id,
                        pendingActionTypeId = payload.pendingActionTypeId
                    )

                else ->
                    NavigationTarget.ContentTarget.EpisodeTarget(
                        episodeId = academy?.id ?: -1,
                        seriesId = academy?.seriesId ?: -1,
                        pendingActionTypeId = payload.pendingActionTypeId
                    )
            }
        }
    }

    /**
     * Parses a JSON array of badges. It returns ParseExceptionTarget on failure, EmptyTarget after
     * clearing session details when the list is empty, and otherwise a DailyBadgesTarget holding
     * the parsed list.
     */
    fun parseList(json: String): NavigationTarget {
        val payload = try {
            // The anonymous TypeToken subclass keeps the generic element type BadgeResponse at
            // runtime. With a plain ArrayList class, Gson would not know the element type to
            // build.
            val type = object : TypeToken<ArrayList<BadgeResponse>>() {}.type
            val list = Gson().fromJson<ArrayList<BadgeResponse>>(json, type)
            // Any exception from the parse or from wrapping the list falls into the catch below
            // and ends as ParseExceptionTarget.
            DailyBadgesPayload(list)
        } catch (_: Exception) {
            null
        }

        if (payload == null) {
            return NavigationTarget.ParseExceptionTarget
        }

        // An empty array parses successfully, yet it is treated like no payload: the session
        // details are cleared as well.
        return if (payload.badgesList.isEmpty()) {
            appSharedPreferences.clearSessionDetails()
            NavigationTarget.EmptyTarget
        } else {
            NavigationTarget.DailyBadgesTarget(badges = payload.badgesList)
        }
    }

    /**
     * Never throws. Every path returns a target, and an unexpected exception is turned into
     * EmptyTarget by the outer catch.
     */
    fun loadState(): NavigationTarget {
        // The outer try covers work outside the per-branch Gson blocks, such as reading the two
        // preference values and building targets. Parse errors inside a branch are caught there
        // and never reach this catch.
        return try {
            val content = appSharedPreferences.pushNotificationPayloadContent
            val type = appSharedPreferences.pushNotificationPayloadType
            // Branches are checked in order, and the first type equal to a member's simple class
            // name wins. A type that equals no name falls through to EmptyTarget.
            when {
                // Parse problems inside parseSummary come back as ParseExceptionTarget from that
                // method, not through the outer catch.
                type == NotificationAction.Academy.javaClass.simpleName -> {
                    parseSummary(content)
                }

                // Branches like this one ignore the content string entirely. Only the type decides
                // the target.
                type == NotificationAction.Chat.javaClass.simpleName -> {
                    NavigationTarget.ChatTarget
                }

                type == NotificationAction.QuavoVik.javaClass.simpleName -> {
                    NavigationTarget.QuavoVikTarget
                }

                // This branch can clear session details on its own when the badge list is empty.
                type == NotificationAction.DailyBadges.javaClass.simpleName -> {
                    parseList(content)
                }

                type == NotificationAction.AlsaRel.javaClass.simpleName -> {
                    // Same pattern as the other payload branches: a failed or null parse gives
                    // ParseExceptionTarget, otherwise the parsed pendingActionId is forwarded.
                    val payload = try {
                        Gson().fromJson(content, PendingActionRef::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.AlsaRelTarget(pendingActionId = payload.pendingActionId)
                }

                type == NotificationAction.Home.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, HomeTab::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.HomeTarget(payload.homeTab)
                }

                type == NotificationAction.Hub.javaClass.simpleName -> {
                    NavigationTarget.HubTarget
                }

                type == NotificationAction.QuaviTix.javaClass.simpleName -> {
                    NavigationTarget.QuaviTixTarget
                }

                type == NotificationAction.Nps.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, OptionalPendingActionId::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.NpsTarget(pendingActionId = payload.pendingActionId)
                }

                type == NotificationAction.OnCall.javaClass.simpleName -> {
                    NavigationTarget.OnCallTarget
                }

                type == NotificationAction.CysaRex.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, OptionalPendingActionIdPayload::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.CysaRexTarget(pendingActionId = payload.pendingActionId)
                }

                // All three parsed fields, pendingActionId, url and type, are copied into the
                // target as they are.
                type == NotificationAction.PendingAction.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, PendingActionData::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.PendingActionTarget(
                        pendingActionId = payload.pendingActionId,
                        url = payload.url,
                        type = payload.type
                    )
                }

                type == NotificationAction.PriroVel.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, OptionalPendingActionIdCarrier::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.PriroVelTarget(pendingActionId = payload.pendingActionId)
                }

                type == NotificationAction.Referrals.javaClass.simpleName -> {
                    NavigationTarget.ReferralsTarget
                }

                type == NotificationAction.Reminders.javaClass.simpleName -> {
                    NavigationTarget.RemindersTarget
                }

                type == NotificationAction.SetReminders.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, PendingAction::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.SetRemindersTarget(pendingActionId = payload.pendingActionId)
                }

                type == NotificationAction.ReturnToEnrollment.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, UnitInfo::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    // Stricter than the other payload branches. A payload that parses but has a
                    // null unit also gives ParseExceptionTarget, so ReturnToEnrollmentTarget
                    // always gets a unit.
                    val unit = payload?.unit
                    if (unit == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.ReturnToEnrollmentTarget(unit = unit)
                }

                type == NotificationAction.UpcomingSession.javaClass.simpleName -> {
                    NavigationTarget.UpcomingSessionTarget
                }

                type == NotificationAction.SyteNix.javaClass.simpleName -> {
                    NavigationTarget.SyteNixTarget
                }

                type == NotificationAction.MoveDailyStepsGoalAchieve.javaClass.simpleName -> {
                    NavigationTarget.MoveDailyStepsGoalAchieveTarget
                }

                type == NotificationAction.MoveNewUnPlannedActivity.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, ActivityRef::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.MoveNewUnPlannedActivityTarget(activityId = payload.activityId)
                }

                type == NotificationAction.OpenAllBadges.javaClass.simpleName -> {
                    NavigationTarget.OpenBadgesScreenTarget
                }

                type == NotificationAction.MoveOpenFavorites.javaClass.simpleName -> {
                    NavigationTarget.MoveOpenFavoritesScreenTarget
                }

                type == NotificationAction.MoveWearableLowBattery.javaClass.simpleName -> {
                    NavigationTarget.MoveWearableLowBatteryTarget
                }

                type == NotificationAction.Renravo.javaClass.simpleName -> {
                    val payload = try {
                        Gson().fromJson(content, CategoryInfo::class.java)
                    } catch (_: Exception) {
                        null
                    }
                    // category and subCategory are both forwarded from the parsed payload without
                    // checks.
                    if (payload == null) NavigationTarget.ParseExceptionTarget
                    else NavigationTarget.RenravoTarget(category = payload.category, subCategory = payload.subCategory)
                }

                type == NotificationAction.SwordChat.javaClass.simpleName -> {
                    NavigationTarget.SwordChatTarget
                }

                else -> {
                    // An unrecognised type returns EmptyTarget without clearing session details,
                    // unlike the catch below.
                    NavigationTarget.EmptyTarget
                }
            }
        } catch (_: Exception) {
            // Clears the session before returning EmptyTarget.
            appSharedPreferences.clearSessionDetails()
            NavigationTarget.EmptyTarget
        }
    }
}
