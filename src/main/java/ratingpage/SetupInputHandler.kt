/*
 * Handles feedback text edits by publishing the questionnaire data with the new text, then marking
 * the feedback text valid for any value, empty included.
 */
package ratingpage

import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation

internal class SetupInputHandler(
  private val onValueChange: (QuestionnaireData) -> Unit,
  private val setupState: QuestionnaireData,
  private val onChanged: (QuestionnaireValidation) -> Unit,
  private val uiState: QuestionnaireValidation,
): (String) -> Unit {
  override fun invoke(value: String) {
    onValueChange(setupState.copy(feedbackText = value))

    onChanged(
      uiState.copy(
        isFeedbackTextValid = true
      )
    )
  }
}
