/*
 * Immutable state for the academy survey screen: flags for submitting, toast, exit sheet, back
 * arrow and continue button, plus the survey being shown.
 */
package app.question.ui

import academy3.AcademySurvey
import uistate.UiState

data class AcademySurveyUiState(
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val isToShowExitBottomSheet: Boolean = false,
    val isToShowBackArrow: Boolean = false,
    val showContinueButton: Boolean = false,
    val academySurvey: AcademySurvey? = null,
) : UiState()
