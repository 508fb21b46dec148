/*
 * Holds the feedback screen's immutable state, parcelable so it can be saved and restored. Every
 * field has a default, so DptFeedbackUiState() is the starting state, and the screen reads
 * errorCount for its toast and isEnabled flag.
 */
package app.workout.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation
import uistate.UiState

@Parcelize
data class DptFeedbackUiState(
    val questionnaireData: QuestionnaireData = QuestionnaireData(),
    val questionnaireValidation: QuestionnaireValidation = QuestionnaireValidation(),
    val sensorBatteryLevel: Int = 0,
    val errorCount: Int = 0,
    val isQuestionnaireCompleted: Boolean = false,
    val isAssessmentSession: Boolean = false,
) : UiState(), Parcelable
