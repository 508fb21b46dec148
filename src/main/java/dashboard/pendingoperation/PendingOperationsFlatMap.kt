package dashboard.pendingoperation

import com.talratix.guarda.domain.engagement.ActivationExperienceType
import com.talratix.guarda.member.app.unified.lib.calibration.NotificationRepository
import common.Result
import directions.DashboardDirections
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import preferences.isBloomUnit
import streaks.StreakDirections
import util.firstValue

/**
 * Maps operation names to PendingOperation values and ignores names it does not recognise. The
 * output follows the check order below, not priority.
 */
private class PendingOperationsFlatMap(
    private val deps: PendingOperationsDeps
) {
    /**
     * Emits exactly one list per call. The list is empty when nothing matches.
     */
    suspend operator fun invoke(flow: FlowCollector<List<PendingOperation>>, operations: List<String>) {
        val prioritisedOperations = mutableListOf<PendingOperation>().apply {
            if (operations.contains("onboarding")) {
                // Onboarding is skipped entirely when no onboarding direction is available.
                deps.getOnboardingDirection()?.let {
                    add(
                        PendingOperation.NavigateToDirection(
                            direction = it,
                            priority = 0
                        )
                    )
                }
            }
            if (operations.contains("reviewJourney")) {
                add(
                    PendingOperation.NavigateToDirection(
                        direction = DashboardDirections.reviewJourney(),
                        priority = 1
                    )
                )
            }
            if (operations.contains("streaksRewardEarned")) {
                add(
                    PendingOperation.NavigateToDirection(
                        direction = StreakDirections.toStreaks(reward = null),
                        priority = 2
                    )
                )
            }
            if (operations.contains("streaksLost")) {
                add(
                    PendingOperation.NavigateToDirection(
                        direction = DashboardDirections.streaksLost,
                        priority = 3
                    )
                )
            }
            if (operations.contains("onCall")) {
                add(
                    PendingOperation.NavigateToDirection(
                        direction = DashboardDirections.onCall,
                        priority = 10
                    )
                )
            }
            if (operations.contains("languageBottomSheet")) {
                add(
                    PendingOperation.ShowBottomSheet()
                )
            }
            // The wizard is left out when the welcome wizard already came from a push.
            if (operations.contains("quaviTix")
                && !deps.dashboardState.hasWelcomeWizardFromPush
            ) {
                add(
                    PendingOperation.NavigateToQuaviTix(
                        direction = DashboardDirections.quaviTix,
                        shouldBeQueued = deps.dashboardState.isBloomUnit() && operations.contains(
                            "activationJourney"
                        )
                    )
                )
            }
            if (operations.contains("healthConnectSetupType")) {
                add(
                    PendingOperation.NavigateToDirection(
                        direction = DashboardDirections.healthConnectSetupType,
                        priority = 7
                    )
                )
            }
            // coroutineScope returns only after any coroutines started inside it finish, so the
            // helper's additions land before the emit.
            if (operations.contains("activationJourney")) {
                coroutineScope { addActivationJourneyOperations(deps, this@apply) }
            }
            if (operations.contains("streaksIntro")) {
                coroutineScope { addStreaksIntroOperations(deps, this@apply) }
            }
            // The release-notes screen is added only when the first value observed for the current
            // app version is true.
            if (operations.contains("releaseNotes")) {
                val hasReleaseNotes = NotificationRepository.observeReleaseNotes(
                    deps.notificationDataSource,
                    deps.dashboardState.appVersion
                ).firstValue()
                if (hasReleaseNotes) {
                    add(
                        PendingOperation.NavigateToDirection(
                            direction = DashboardDirections.releaseNotes,
                            priority = 9
                        )
                    )
                }
            }
            // Both the intro name and the after-enrollment activation experience are required. A
            // non-success get_started result adds nothing.
            if (operations.contains("programUnblockedIntro")
                && deps.dashboardState.activationExperience
                    == ActivationExperienceType.AFTER_ENROLLMENT.value) {
                deps.stateObserver("get_started").let { result ->
                    if (result is Result.Success) {
                        add(
                            PendingOperation.NavigateToDirection(
                                direction = StreakDirections.toStreaks(streak = result.data),
                                priority = 4
                            )
                        )
                    }
                }
            }
            if (operations.contains("walkthrough")) {
                add(
                    PendingOperation.Walkthrough()
                )
            }
        }
        flow.emit(prioritisedOperations)
    }
}
