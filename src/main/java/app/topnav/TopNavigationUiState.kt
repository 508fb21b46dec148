package app.topnav

import com.talratix.guarda.R
import uistate.UiState

/**
 * The top bar's action button: its icon and its content description.
 */
data class TopNavigationUiState(
    val actionButtonDrawableId: Int,
    val actionButtonContentDescriptionResId: Int = R.string.top_navigation_action_button,
) : UiState()
