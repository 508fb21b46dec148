package dashboard.pendingoperation

import com.talratix.guarda.member.app.unified.lib.calibration.NotificationRepository
import app.common.ApiResultRepository
import app.dashboard.sections.GetHomeDashboardUseCase
import app.wearable.healthsetup.HealthConnectConditions
import app.journey.ActivationJourney
import app.onboarding.usecases2.GetAppOnboardingDirectionUseCase
import app.preferences2.MemberPreferences
import app.preferences2.OnboardingPreferences
import app.preferences2.StreakPreferences
import preferences.WalkthroughPreferences
import app.streaks2.GetStreaksContentFlowsUseCase
import streaks.StreaksRepository

/**
 * Dependencies used while collecting the dashboard pending operations.
 */
class PendingOperationsDeps(
    val dashboardState: MemberPreferences,
    val homeStore: StreakPreferences,
    val addressStore: OnboardingPreferences,
    val operationStore: WalkthroughPreferences,
    val calibrationRepository: NotificationRepository,
    val activationJourneyFetcher: ApiResultRepository<ActivationJourney>,
    val getStartedRepository: GetHomeDashboardUseCase,
    val analyticsTracker: GetAppOnboardingDirectionUseCase,
    val stateObserver: GetStreaksContentFlowsUseCase,
    val connectivityMonitor: HealthConnectConditions,
    val streaksRepository: StreaksRepository,
)
