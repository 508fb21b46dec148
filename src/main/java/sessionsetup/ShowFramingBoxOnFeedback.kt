/*
 * Sets framingBoxState to SHOW_BOX, and copy leaves the rest of the UI state unchanged.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState

internal suspend fun SessionSetupViewModel.ShowFramingBoxOnFeedback() {
    // Show framing box
    mutableUiState.value =
        mutableUiState.value.copy(
            framingBoxState = FramingBoxState.SHOW_BOX,
        )
}
