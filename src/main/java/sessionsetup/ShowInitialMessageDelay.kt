package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState
import kotlinx.coroutines.delay

internal suspend fun SessionSetupViewModel.ShowInitialMessageDelay() {
    // If the coroutine is cancelled during this one-second wait, the box state stays unchanged.
    delay(1000L)
    // Transition to SHOW_BOX to display the framing guide
    mutableUiState.value =
        mutableUiState.value.copy(
            framingBoxState = FramingBoxState.SHOW_BOX,
        )
}
