/*
 * Forwards a selector wheel choice, with its question, option and wheel values, to the current
 * form; when no form is loaded the choice is dropped.
 */
package app.renravo.form

import com.talratix.guarda.domain.form.SelectorWheelValues

/**
 * Stores a selector wheel answer in the current form.
 */
internal class SelectorAnswerReference(
  private val renravoFormViewModel: RenravoFormViewModel,
) : (String, String, SelectorWheelValues) -> Unit {

  override operator fun invoke(questionId: String, optionId: String, selectorOption: SelectorWheelValues) {
    this.renravoFormViewModel.getCurrentForm()?.selectWheelValue(questionId, optionId, selectorOption)
  }
}
