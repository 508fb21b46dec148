/*
 * Handles a chip toggle for one question. It fires onSkip if one is given, then publishes a copy
 * of the questionnaire data with that answer replaced, and last publishes an updated validation
 * state.
 */
package ratingpage

import app.chip.QuestionnaireChipToggle
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.LowQualityReason
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation

internal class SetupAnswerHandler(
  private val onValueChange: (QuestionnaireData) -> Unit,
  private val onChanged: (QuestionnaireValidation) -> Unit,
  private val setupState: QuestionnaireData,
  private val uiState: QuestionnaireValidation,
  private val answers: List<QuestionnaireChipToggle>,
  private val onSkip: (() -> Unit)?,
): (Int, QuestionnaireChipToggle) -> Unit {
  override fun invoke(
    questionIndex: Int,
    answer: QuestionnaireChipToggle,
  ) {
    onSkip?.invoke()

    // The copy leaves the held answers list unchanged, and set throws if questionIndex is outside
    // its range.
    val updatedAnswers = answers.toMutableList().apply {
      set(questionIndex, answer)
    }

    onValueChange(setupState.copy(answers = updatedAnswers))

    // An unselected OTHER answer marks the feedback text as valid
    onChanged(
      uiState.copy(
        isFeedbackTextValid = if (answer.reason != LowQualityReason.OTHER || answer.isSelected) {
          // Any non-OTHER answer, or a selected OTHER, keeps the current flag.
          uiState.isFeedbackTextValid
        } else {
          true
        }
      )
    )
  }
}
