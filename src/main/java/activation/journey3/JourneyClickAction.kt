/*
 * Turns a kind code plus two untyped values into a no-argument click callback. When invoked, it
 * casts target and extra to the types that kind expects. A wrong pairing shows up only at click
 * time, as a ClassCastException.
 */
package activation.journey3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Click callbacks shared by several screens, selected by kind.
internal class JourneyClickAction(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Logs the start click synchronously, then starts the assessment in the view model's
            // scope so the callback returns at once.
            0 -> {
                val viewModel = target as ActivationJourneyViewModel
                val assessmentSession = extra as app.sections.AssessmentSession
                viewModel.analytics.tracker.logEventWithDefaults(
                    eventName = "MA_baseline_assessment_start_clicked",
                    eventCategory = "Activation Journey",
                )
                viewModel.viewModelScope.launch {
                    viewModel.startAssessment(assessmentSession)
                }
            }
            // The two badge kinds differ only in their app and screen names, the session holder
            // passed, and the navigation run once the badge is shown.
            1 -> {
                val viewModel = target as home.MoveHomeViewModel
                viewModel.badgeRepository.show(
                    badge = (extra as move.home.MoveHomeUiState).badge,
                    appName = "home",
                    screenName = "badge_details",
                    accountStateManager = viewModel.appSessionStore,
                    onBadgeShown = { viewModel.openTab() },
                )
            }
            2 -> (target as (checkin.Checkin) -> Unit).invoke(extra as checkin.Checkin)
            3 -> {
                val viewModel = target as app.screens4.DraraRoViewModel
                viewModel.badgeRepository.show(
                    badge = extra as badge.BadgeInfo,
                    appName = "care_journey",
                    screenName = "care_journey",
                    accountStateManager = viewModel.sessionManager,
                    onBadgeShown = { viewModel.openDraraRo() },
                )
            }
            // Tells the callback whether notifications are currently enabled for the app behind
            // this context.
            4 -> {
                val context = target as android.content.Context
                (extra as (Boolean) -> Unit).invoke(
                    androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled(),
                )
            }
            else -> {
                // Any kind other than zero to four lands here, and a null seek callback makes the
                // click do nothing.
                val onSeek = target as ((Long) -> Unit)?
                val player = extra as app.player4.VideoPlayerState
                onSeek?.invoke(player.player.currentPosition)
            }
        }
    }
}
