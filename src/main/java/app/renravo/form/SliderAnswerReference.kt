package app.renravo.form

import app.clinical.form.FormAnswer

/**
 * Stores a slider answer in the current form.
 */
internal class SliderAnswerReference(
  private val renravoFormViewModel: RenravoFormViewModel,
) : (String, String) -> Unit {

  override operator fun invoke(questionId: String, answerId: String) {
    // The answer id is wrapped as a slider answer; it is ignored when no form is current.
    this.renravoFormViewModel.getCurrentForm()?.setAnswer(questionId, FormAnswer.SingleChoiceAnswer(answerId))
  }
}
