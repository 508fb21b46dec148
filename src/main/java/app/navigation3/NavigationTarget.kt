/*
 * Declares the closed set of places a push can lead to. Data objects stand for targets that need
 * no argument, and data classes carry the ids or strings their screen needs. The nested
 * ContentTarget branch ties each academy content kind to a Content value that the subclass fixes,
 * so callers never pass it. Because the hierarchy is sealed, a when over NavigationTarget can be
 * exhaustive without an else branch.
 */
package app.navigation3

import app.badges2.BadgeResponse

/**
 * Where a stored push notification leads once the app opens; SettingsStore.loadState builds it
 * from the saved payload type and content.
 */
sealed class NavigationTarget {

    data object EmptyTarget : NavigationTarget()

    data object ParseExceptionTarget : NavigationTarget()

    data object ChatTarget : NavigationTarget()

    data object SwordChatTarget : NavigationTarget()

    data object QuavoVikTarget : NavigationTarget()

    data object OnCallTarget : NavigationTarget()

    data object HubTarget : NavigationTarget()

    data object QuaviTixTarget : NavigationTarget()

    data object ReferralsTarget : NavigationTarget()

    data object RemindersTarget : NavigationTarget()

    data object UpcomingSessionTarget : NavigationTarget()

    data object SyteNixTarget : NavigationTarget()

    data object MoveDailyStepsGoalAchieveTarget : NavigationTarget()

    data object MoveWearableLowBatteryTarget : NavigationTarget()

    data object OpenBadgesScreenTarget : NavigationTarget()

    data object MoveOpenFavoritesScreenTarget : NavigationTarget()

    /**
     * homeTab is a plain String here, so this class does no checking of which tab it names.
     */
    data class HomeTarget(val homeTab: String) : NavigationTarget()

    data class DailyBadgesTarget(val badges: List<BadgeResponse>) : NavigationTarget()

    /**
     * In these five targets the pending action id may be null, while PendingActionTarget requires
     * a non-null id together with its type and url.
     */
    data class AlsaRelTarget(val pendingActionId: Int?) : NavigationTarget()

    data class NpsTarget(val pendingActionId: Int?) : NavigationTarget()

    data class CysaRexTarget(val pendingActionId: Int?) : NavigationTarget()

    data class PriroVelTarget(val pendingActionId: Int?) : NavigationTarget()

    data class SetRemindersTarget(val pendingActionId: Int?) : NavigationTarget()

    /**
     * As a data class, two targets with the same id, type and url are equal, unlike the data
     * objects above, which are compared as single instances.
     */
    data class PendingActionTarget(val pendingActionId: Int, val type: String, val url: String) : NavigationTarget()

    data class ReturnToEnrollmentTarget(val unit: String) : NavigationTarget()

    data class MoveNewUnPlannedActivityTarget(val activityId: String) : NavigationTarget()

    data class RenravoTarget(val category: String, val subCategory: String) : NavigationTarget()

    /**
     * Academy content opened from a push; [content] names its kind for analytics.
     */
    sealed class ContentTarget(val content: Content) : NavigationTarget() {

        // Each type string is the lowercase form of its constant's name; for example,
        // Content.AUDIO.type is "audio".
        enum class Content(val type: String) { EPISODE("episode"), SHORT("short"), AUDIO("audio"), STORY("story"), INVALID("invalid") }

        // The constructor fixes content, so EpisodeTarget(1, 2, null).content is always
        // Content.EPISODE.
        data class EpisodeTarget(val episodeId: Int, val seriesId: Int, val pendingActionTypeId: Int?) :
            ContentTarget(Content.EPISODE)

        data class ShortTarget(val shortId: Int, val seriesId: Int, val pendingActionTypeId: Int?) :
            ContentTarget(Content.SHORT)

        data class AudioTarget(val audioId: Int, val pendingActionTypeId: Int?) : ContentTarget(Content.AUDIO)

        data class StoryTarget(val shortId: Int, val storyId: Int, val pendingActionTypeId: Int?) :
            ContentTarget(Content.STORY)

        // InvalidTarget is the only content target that carries no ids.
        data object InvalidTarget : ContentTarget(Content.INVALID)
    }
}
