/*
 * Holds the intro screen's title, description string, first pager page and whether the checkbox
 * footer shows.
 */
package app.compose.ui

import app.R
import uistate.UiState

data class EvveVioContextUiState(
    val title: String = "",
    val descriptionResId: Int = R.string.start_full_body_description,
    val initialPage: Int = 0,
    val showCheckBoxFooter: Boolean = false,
) : UiState()
