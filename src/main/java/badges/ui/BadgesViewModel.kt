/*
 * Reports how many badges the member has seen to gamification analytics, using the badge list held
 * in view-model state at the time of the call. The uiState override yields a loading state with no
 * list.
 */
package badges.ui

import extensions.orZero
import app.gamification.analytics.GamificationAnalytics
import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import app.navigation3.SettingsStore
import app.navigation12.BaseStateViewModel

class BadgesViewModel(
    val appSharedPreferences: MemberPreferences,
    val badgesRepository: SettingsStore,
    private val badgesEvents: GamificationAnalytics
) : BaseStateViewModel<LastAchievedBadgesUIState>() {

    private val snackbarState = NavDirection.NavigateToActivityDirection(
                              schemeResource = R.string.deeplink_scheme, hostResource = 2131960227, animationType = PageTransition.SlideInFromRightFadedTransition.instance)

    fun sendBadgesEvent() {
        // A null list counts as zero through orZero, so the event is still sent, with both counts
        // zero, before any list is present.
        val totalBadges = state.value.lastAchievedBadgesList?.size.orZero()
        // Counts only entries whose hasSeen is true. For example, a list of 3 with 2 seen sends
        // seenBadges 2 and totalBadges 3.
        val newBadges =
            state.value.lastAchievedBadgesList?.count { it.hasSeen }
                .orZero()

        badgesEvents.trackGamificationContinue(
            seenBadges = newBadges,
            totalBadges = totalBadges,
            origin = "external_badges"
        )
    }

    override val uiState: LastAchievedBadgesUIState get() =
        LastAchievedBadgesUIState(
            lastAchievedBadgesList = null,
            isLoading = true
        )
}
