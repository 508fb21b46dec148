/*
 * Loading flag, optional title and streak pages held as screen UI state.
 */
package app.streaks.ui

import uistate.UiState
import com.talratix.guarda.domain.streaks.StreakPage

data class StreaksLostUiState(
    val isLoading: Boolean = true,
    val screenTitle: String? = null,
    val pages: List<StreakPage> = emptyList()
) : UiState()
