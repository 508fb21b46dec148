/*
 * Immutable screen state for the wizard; updaters in this package make each new state through
 * copy, replacing only the fields they handle.
 */
package app.quavitix

import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import countdown.CountdownState
import uistate.UiState

/**
 * Defaults describe a fresh screen: not loading, no items, zero progress, top bar shown and the
 * questionnaire title.
 */
data class QuaviTixUiState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val showProgramPhases: Boolean = false,
    val wizardItems: List<Any> = emptyList(),
    val currentProgress: Float = 0f,
    val headerTitleStringRes: Int = R.string.questionnaire_title,
    val numberOfSessionReminders: Int = 0,
    val currentWizardItem: Any? = null,
    val showTopBar: Boolean = true,
    val unit: MemberUnitType? = null,
    val userFirstName: String? = null,
    val shouldUpdateHome: Boolean = false,
    val countdownState: CountdownState = CountdownState()
) : UiState()
