/*
 * Immutable celebration screen state; the three derived flags are computed once per instance, so
 * each copy recomputes them.
 */
package celebration

import app.compose.LokiOverlayUiState
import labels.SectionLabel
import com.talratix.guarda.move.celebration.ui.PhoenixRequestState
import com.talratix.guarda.move.common.celebration.CelebrationType

data class CelebrationUiState(
    val celebrationType: CelebrationType = CelebrationType.ACTIVITIES,
    val title: SectionLabel = SectionLabel.Empty,
    val mainSection: CalibrationRepository2 = CalibrationRepository2.Mode(),
    val animationDone: Boolean = false,
    val phoenixRequestState: PhoenixRequestState = PhoenixRequestState.IDLE,
    val lokiOverlayUiState: LokiOverlayUiState = LokiOverlayUiState(),
    val isStreakLoading: Boolean = false,
    val isPhoenixEnabled: Boolean = false,
) {
    val isLokiOverlayVisible: Boolean = lokiOverlayUiState.lokiOverlayVisible
    /**
     * Retry needs a Mode main section plus either Phoenix switched off or a failed Phoenix
     * request.
     */
    val canRetry = mainSection is CalibrationRepository2.Mode &&
        (!isPhoenixEnabled || phoenixRequestState.isFailed)
    /**
     * Any one of these makes the screen busy: a loading Phoenix request, an unfinished animation
     * or a loading streak.
     */
    val isBusy =
        phoenixRequestState.isLoading || !animationDone || isStreakLoading
}
