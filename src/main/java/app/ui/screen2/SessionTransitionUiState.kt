/*
 * Holds the session-transition screen state, which defaults to loading with an empty
 * pending-session list.
 */
package app.ui.screen2

import uistate.UiState
import com.talratix.guarda.dashboard.home.logic.sections.Session2

data class SessionTransitionUiState(
    val isLoading: Boolean = true,
    val pendingSessions: List<Session2> = emptyList(),
) : UiState()
