/*
 * Holds the clickable field's form state. validate marks a visible field EMPTY when it is not
 * enabled and its text is blank. The field reports focus whenever its current error is not valid.
 */
package app.ui.composables

import app.textfield.FormFieldState
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

class CustomClickableFormTextFieldState(
  text: String,
  enabled: Boolean,
  visible: Boolean,
  error: CustomClickableFormTextFieldErrorType,
) : FormFieldState<String, Unit, CustomClickableFormTextFieldErrorType>(
  text, visible, enabled, error,
) {

  override fun isFocused(): Boolean = !error.value.isValid()

  fun validate(focused: Boolean) {
    // A hidden field keeps whatever error it already had.
    if (!visible.value) return
    val error = when {
      !enabled.value && value.value.isBlank() -> CustomClickableFormTextFieldErrorType.EMPTY
      else -> CustomClickableFormTextFieldErrorType.NONE
    }
    setError(error)
  }

  override fun isVisible(): Boolean = visible.value
}
