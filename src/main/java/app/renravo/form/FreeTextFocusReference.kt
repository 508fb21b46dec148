package app.renravo.form

import com.talratix.guarda.clinical.form.logic.QuestionType

/**
 * Forwards focus changes of a free text question to the current form.
 */
internal class FreeTextFocusReference(
  private val renravoFormViewModel: RenravoFormViewModel,
) : (String, String, Boolean, QuestionType) -> Unit {

  override operator fun invoke(questionId: String, answer: String, isFocused: Boolean, questionType: QuestionType) {
    // Passes the current text and question type along with the focus flag; does nothing when no
    // form is current.
    this.renravoFormViewModel.getCurrentForm()?.enterText(questionId, answer, acceptingErrors = isFocused, type = questionType)
  }
}
