/*
 * Shows the weeks-pregnant field inside an animated-visibility section, passing the validity flag,
 * the focus manager, the name validation state and a TextInputHandler built from the remaining
 * fields, their states and the next callback.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.ui.answer.CustomQuestionAnswerState
import app.textfield.TextFieldValidationState

class DemographicsSectionLambda(
  val isValid: Boolean,
  val modifier: FocusManager,
  val nameState: TextFieldValidationState,
  val onNext: (Any?) -> Unit,
  val dateField: CustomQuestionAnswerState,
  val dateState: TextFieldValidationState,
  val emailField: CustomQuestionAnswerState,
  val emailState: TextFieldValidationState,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    // The handler is keyed on every argument it is built from, so recomposition reuses it until
    // one of them changes.
    val handler = remember(nameState, onNext, dateField, dateState, emailField, emailState) {
      TextInputHandler(
        nameState,
        onNext,
        dateField,
        dateState,
        emailField,
        emailState,
      )
    }

    DemographicsQuestions.weeksPregnantField(isValid, modifier, nameState, handler)
  }
}
