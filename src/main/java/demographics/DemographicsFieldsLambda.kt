/*
 * Shows the pregnancy question inside an animated-visibility section, using a
 * PregnancyQuestionHandler built from the answer states, the validation states and the change
 * callback.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.answer.CustomQuestionAnswerState
import app.textfield.TextFieldValidationState

class DemographicsFieldsLambda(
  val title: String,
  val field1: CustomQuestionAnswerState?,
  val onChange: (Any?, Any?) -> Unit,
  val state1: TextFieldValidationState,
  val field2: CustomQuestionAnswerState,
  val state2: TextFieldValidationState,
  val field3: CustomQuestionAnswerState,
  val state3: TextFieldValidationState,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    // field1 must be non-null by this point, or this line throws NullPointerException.
    val answerState = field1!!
    // The handler is remembered, so it is rebuilt only when one of these keys changes, and title
    // is not one of them.
    val handler = remember(answerState, onChange, state1, field2, state2, field3, state3) {
      PregnancyQuestionHandler(
        answerState,
        onChange,
        state1,
        field2,
        state2,
        field3,
        state3,
      )
    }

    DemographicsQuestions.pregnancyQuestion(title, answerState, handler)
  }
}
