/*
 * Immutable badge-screen state whose fields all have defaults, with the list defaulting to null.
 */
package badges.ui

import domain.badges.LastBadgeAchieved
import uistate.UiState

data class LastAchievedBadgesUIState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val lastAchievedBadgesList: List<LastBadgeAchieved>? = null
) : UiState()
