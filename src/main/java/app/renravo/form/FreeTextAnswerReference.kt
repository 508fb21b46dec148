package app.renravo.form

import app.clinical.form.FormAnswer

/**
 * Stores a free text answer in the current form.
 */
internal class FreeTextAnswerReference(
  private val renravoFormViewModel: RenravoFormViewModel,
) : (String, String) -> Unit {

  override operator fun invoke(questionId: String, text: String) {
    // When no form is current, the typed text is dropped and nothing is stored.
    this.renravoFormViewModel.getCurrentForm()?.setAnswer(questionId, FormAnswer.FreeTextAnswer(text))
  }
}
