/*
 * Records a successful framing: it counts the attempt, logs the elapsed framing time, the attempt
 * number and the lowercase framing type, then sets the framing box to POSITION_DONE.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState

internal suspend fun SessionSetupViewModel.LogPositionReached() {
    // The count goes up before logging, so the logged attempt_number includes this attempt.
    framingAttempts++

    // MA: Device placement - Position reached
    analytics.logEvent(
        "MA_framing_position_reached",
        mapOf(
            "time_to_frame_ms" to framingStopwatch.elapsedMillis(),
            "attempt_number" to framingAttempts,
            "framing_type" to uiState.value.type.name.lowercase(),
        ),
    )

    // Show position done state
    mutableUiState.value =
        mutableUiState.value.copy(
            framingBoxState = FramingBoxState.POSITION_DONE,
        )
}
