package dashboard.pendingoperation

import app.dashboard.sections.GetHomeDashboardUseCase
import app.wearable.healthsetup.HealthConnectConditions
import app.preferences2.MemberPreferences
import app.preferences2.OnboardingPreferences
import app.preferences2.StreakPreferences
import app.preferences2.WalkthroughPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import streaks.StreaksRepository

/**
 * Dependencies used while collecting the dashboard pending operations.
 */
class PendingOperationsDeps(
    val dashboardState: MemberPreferences,
    val homeStore: StreakPreferences,
    val addressStore: OnboardingPreferences,
    val operationStore: WalkthroughPreferences,
    val getStartedRepository: GetHomeDashboardUseCase,
    val connectivityMonitor: HealthConnectConditions,
    val streaksRepository: StreaksRepository,
) {
    /**
     * The dashboard's pending operations, one list each time the names its sources give change: the
     * names in PendingOperationsCombine's order, mapped by PendingOperationsFlatMap (the streaks
     * intro is asked of the backend each time), and whether any was found stored. The member
     * preferences read here are read once; the stores' preferences are followed.
     */
    val pendingOperations: Flow<List<PendingOperation>>
        get() = combinePendingOperations(
            arrayOf(
                flowOf(false), // onboarding
                flowOf(false), // reviewJourney
                combine(
                    homeStore.showStreaksRewardEarned.asFlow(),
                    homeStore.showStreaksLost.asFlow(),
                    homeStore.showProgramUnblockedIntro.asFlow(),
                ) { rewardEarned, streaksLost, programUnblocked ->
                    StreaksFlowCombiner()(rewardEarned, streaksLost, programUnblocked) + "streaksIntro"
                },
                flowOf(dashboardState.isToShowActivationJourney),
                flowOf(false), // releaseNotes
                flowOf(false), // onCall
                flowOf(dashboardState.languageChanged),
                flowOf(dashboardState.showQuaviTix && dashboardState.showWizard),
                operationStore.loadWalkthroughPreference.asFlow(),
                connectivityMonitor.isShowHealthConnectPendingOperationFlow,
            )
        )
            .distinctUntilChanged()
            .transform { PendingOperationsFlatMap(this@PendingOperationsDeps)(this, it) }
            .onEach(PendingFlagUpdater(this)::update)
}
