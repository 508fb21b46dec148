/*
 * Runs once each time sessionState changes and decides whether to show a loader or move on into
 * the audio activity. If neither source is ready and the primary is not playing, it starts the
 * primary. If the primary is playing, it hides the loader, logs the Phoenix audio event and saves
 * and navigates through startAudioActivityEffect.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.trackEvent
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import kotlinx.coroutines.launch

@Composable
fun EvveVioStartEffect(
    sessionState: ComposeLifecycle,
    shouldShowLoader: MutableState<Boolean>,
    viewModel: EvveVioContextViewModel
) {
    LaunchedEffect(sessionState) {
        if (!sessionState.isPrimaryReady() && !sessionState.isSecondaryReady()) {
            if (!sessionState.isPrimaryPlaying()) {
                sessionState.startPrimary()
            } else {
                shouldShowLoader.value = false
                // This reads the lateinit details, so the view model's load must have finished.
                val sessionDetails = viewModel.fenriTixDetails
                val activityType = sessionDetails.activityDetails.name?.type

                if (activityType == ActivityType.PHOENIX) {
                    viewModel.fenriTixEvents.tracker.trackEvent(
                        "MA_phoenix_start_sub_type",
                        "Activity",
                        mapOf("sub_type" to "audio")
                    )
                }
                // This launches in the view model's scope, not the effect's, so leaving the
                // composition does not cancel the save and navigation.
                viewModel.viewModelScope.launch {
                    viewModel.startAudioActivityEffect()
                }

            }
        } else {
            // If either source is ready, the loader is shown instead.
            shouldShowLoader.value = true
        }
    }
}
