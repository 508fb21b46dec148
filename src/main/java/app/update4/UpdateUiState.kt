package app.update4

import state.BaseCompose

/**
 * Defaults describe an optional update with no version known yet.
 */
data class UpdateUiState(
    val isForceUpdate: Boolean = false,
    val version: String? = null
) : BaseCompose(5)
