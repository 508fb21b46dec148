/*
 * Immutable state of the NPS survey screen: the chosen score, free-text answer, consent flag,
 * loading and toast flags, and an optional privacy tip.
 */
package app.nps

import uistate.UiState

data class NpsUiState(
    val isLoading: Boolean = false,
    val recommendationLevel: Int = -1,
    val descriptionText: String = "",
    val allowsFeedbackUse: Boolean = false,
    val isNpsScoreValid: Boolean = true,
    val showToast: Boolean = false,
    val npsPrivacyTipCopy: String? = null,
) : UiState()
