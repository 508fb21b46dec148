/*
 * Holds the badges screen state: loading flags, the categories to show, the last clicked badge and
 * an optional toast.
 */
package app.badges7

import app.badges3.Badge
import app.badges3.BadgeCategory
import uistate.UiState
import app.ui.components4.ToastDataConfig

data class BadgesListUIState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val badgesCategoriesList: List<BadgeCategory>? = null,
    val lastClickedBadge: Badge? = null,
    val toastDataConfig: ToastDataConfig? = null
): UiState()
