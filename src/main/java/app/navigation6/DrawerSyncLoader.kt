/*
 * Clears focus, without forcing it, only while the welcome break or the timeline break is shown.
 */
package app.navigation6

import app.assessment.ui.AssessmentUiState
import androidx.compose.ui.focus.FocusManager

class DrawerSyncLoader(
    private val state: AssessmentUiState,
    private val drawerState: FocusManager
) {
    suspend fun load(): Unit {
        if (state.showWelcomeBreak || state.showTimelineBreak) {
            drawerState.clearFocus(false)
        }
    }

}
