/*
 * Drives the grounding video screen. On creation it fetches the session config, sends a "started"
 * analytics event carrying the session order, and stores that order. Only then does it put the
 * remote video URL into state, so the URL arrives after the config fetch and the event.
 * navigateNext picks the next route from a flag read once from the navigation arguments.
 */
package app.ui.state

import session.logging.SessionEvents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.talratix.guarda.bloom.navigation.SessionDestinations
import app.featureflags.RemoteFeatureToggle
import kotlinx.coroutines.launch
import app.navigation18.TransitionFactory
import wearable.usecases.WearableRepository
import app.navigation17.LorraLiaGroundingMomentScreen
import app.navigation17.LorraLiaTutorialScreen
import app.navigation12.BaseStateViewModel

internal class LorraLiaGroundingMomentVideoViewModel(
    private val sessionRepository: WearableRepository,
    private val analytics: SessionEvents,
    savedStateHandle: SavedStateHandle,
    remoteFeatureToggle: RemoteFeatureToggle,
) : BaseStateViewModel<LorraLiaGroundingMomentVideoUiState>() {
    /**
     * Stays 0 until the init coroutine has fetched the session config.
     */
    private var sessionOrder = 0
    /**
     * Is true when the route's hasTutorials is true, and it decides the branch in navigateNext.
     */
    private val isStandalone =
        savedStateHandle.toRoute<LorraLiaGroundingMomentScreen>().hasTutorials

    init {
        viewModelScope.launch {
            val sessionConfig = sessionRepository.getSessionConfig()
            analytics.sendEvent(
                "MA_grounding_moment_started",
                mapOf(
                    "session_order" to sessionConfig.sessionOrder,
                ),
            )
            sessionOrder = sessionConfig.sessionOrder

            // The cast assumes state already holds this UI state type. copy changes only videoUrl.
            state.value =
                (state.value as LorraLiaGroundingMomentVideoUiState).copy(videoUrl = remoteFeatureToggle.getGroundingMomentVideoUrl())
        }
    }

    /**
     * Each read builds a new default instance whose videoUrl is empty.
     */
    override val uiState get() = LorraLiaGroundingMomentVideoUiState()

    /**
     * If isStandalone is true, this goes to the tutorial screen with a null argument through
     * TransitionFactory. Otherwise it goes to the settings route.
     */
    fun navigateNext() {
        val route =
            if (isStandalone) {
                TransitionFactory.create(LorraLiaTutorialScreen(null))
            } else {
                SessionDestinations.settingsRoute
            }

        navigate(route)
    }

}
