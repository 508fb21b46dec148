/*
 * Holds the name and image shown on the completed screen, both empty until loaded.
 */
package app.cv.session3

import uistate.UiState

data class SessionCompletedUiState(
    val ptName: String = "",
    val ptImage: String = "",
) : UiState()
