/*
 * Shows the complications-details field inside an animated-visibility section, passing the focus
 * manager, the validation state and the action callback straight through.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.textfield.TextFieldValidationState

class ListVisibilityLambda(
  val navState: TextFieldValidationState,
  val onAction: (Any?) -> Unit,
  val listState: FocusManager,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    DemographicsQuestions.complicationsDetailsField(listState, navState, onAction)
  }
}
