/*
 * Update screen state: a forced-update flag and an optional version string.
 */
package app.update4

import uistate.UiState

data class UpdateUiState(
    val isForceUpdate: Boolean = false,
    val version: String? = null
) : UiState()
