package app.renravo.form

import androidx.compose.ui.focus.FocusManager

/**
 * Clears the current focus before submitting the form page.
 */
internal class SubmitFormAction(
  private val focusManager: FocusManager,
  private val renravoFormViewModel: RenravoFormViewModel,
) : () -> Unit {

  /**
   * Clears focus without forcing it, then submits, so focus handling runs before the form is
   * submitted.
   */
  override operator fun invoke() {
    this.focusManager.clearFocus(false)
    this.renravoFormViewModel.submitForm()
  }
}
