/*
 * Sets the framing box back to SHOW_BOX; copy keeps every other UI state field as it was.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState

internal suspend fun SessionSetupViewModel.ShowFramingBoxAgain() {
    // Return to framing box state
    mutableUiState.value =
        mutableUiState.value.copy(
            framingBoxState = FramingBoxState.SHOW_BOX,
        )
}
