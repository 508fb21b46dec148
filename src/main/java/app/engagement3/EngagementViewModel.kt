/*
 * Builds the engagement screen's state from its navigation route and decides where the continue
 * button leads. At construction, the route is decoded from SavedStateHandle and its week status,
 * badges and streaks info are placed into the UI state. A tutorial event is logged when streaks
 * span several pages. onContinueButtonClick picks exactly one destination: a renravo dialog when
 * the route asks for it, otherwise the timer, close sheet or pause sheet, depending on pod
 * session, a stored preference and the wearable check.
 */
package app.engagement3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import extensions.orZero
import app.gamification.analytics.GamificationAnalytics
import kotlinx.coroutines.launch
import app.links.SessionLinks
import bloom.navigation.model.EngagementWithAdditionalInfo
import app.navigation17.EngagementRoute
import app.storage.bloom.BloomPreferences
import streaks2.StreakCelebrationTracker
import app.navigation12.BaseStateViewModel
import wearable.usecases.WearableRepository
import weekly.WeekStatus

class EngagementViewModel(
    internal val bloomPreferences: BloomPreferences,
    private val gameAudioPlayer: GameSoundManager,
    internal val badgesEvents: GamificationAnalytics,
    internal val streaksEvents: StreakCelebrationTracker,
    private val renravoCheck: WearableRepository,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<EngagementUiState>() {

    /**
     * The custom navTypes let toRoute decode the EngagementWithAdditionalInfo argument carried by
     * the route.
     */
    private val route = savedStateHandle.toRoute<EngagementRoute>(
        typeMap = EngagementWithAdditionalInfo.navTypes,
    )

    private val shouldCheckRenravo = route.isPodSession
    private val state: EngagementWithAdditionalInfo = route.engagementWithAdditionalInfo

    init {
        updateState {
            EngagementUiState(
                weekStatus = state.weekStatus ?: WeekStatus(),
                badges = state.badges,
                streaksInfo = state.streaksInfo,
            )
        }

        // orZero turns a missing streaksInfo or pages into 0. For example, two pages log the
        // event, while one page or null logs nothing.
        if (state.streaksInfo?.pages?.size.orZero() > 1) {
            streaksEvents.tracker.logEvent("MA_open_streak_celebration_tutorial", "Streaks")
        }
    }

    override val uiState: EngagementUiState get() = EngagementUiState()

    fun onContinueButtonClick() {
        // The preference read and checkEnabled run inside this coroutine, which is tied to the
        // view model's lifetime.
        viewModelScope.launch {
            if (state.showRenravo) {
                // Precondition: renravo must be non-null whenever showRenravo is true,
                // or !! throws.
                with(state.renravo!!) {
                    navigateTo(
                        SessionLinks.createDialog(
                            sessionRenravo = SessionLinks.createRenravoToSession(
                                renravoId = id,
                                renravoStatus = statusAvailability.value,
                                renravoType = type,
                                entryPoint = RenravoEntryPoint.SESSION_FLOW.id,
                            ),
                            showBackground = true,
                        ),
                    )
                }
            } else {
                // && short-circuits, so prineTiaScreenShown is awaited only for pod sessions; a
                // false result falls through to the CloseSheet or PauseSheet choice.
                if (shouldCheckRenravo &&
                    bloomPreferences.prineTiaScreenShown.get()
                ) {
                    navigateTo(SessionDestinations.TimerRoute)
                } else if (renravoCheck.checkEnabled()) {
                    navigateTo(SessionDestinations.CloseSheet)
                } else {
                    navigateTo(SessionDestinations.PauseSheet)
                }
            }
        }
    }
}
