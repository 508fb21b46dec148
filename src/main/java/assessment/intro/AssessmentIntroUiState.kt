/*
 * Immutable screen state holding the optional session and a dismissible flag.
 */
package assessment.intro

import app.sections.AssessmentSession
import uistate.UiState

data class AssessmentIntroUiState(
    val assessmentSession: AssessmentSession? = null,
    val isDismissible: Boolean = true,
) : UiState()
