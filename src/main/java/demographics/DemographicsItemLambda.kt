/*
 * Renders the employment-status selector as a lazy-list item, passing the header state and a
 * SessionSetupCallback built from the focus manager, the submit callback and the validation state.
 */
package demographics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.ui.composables.CustomClickableFormTextFieldState
import sessionsetup.SessionSetupCallback
import app.textfield.TextFieldValidationState

class DemographicsItemLambda(
  val header: CustomClickableFormTextFieldState,
  val modifier: FocusManager,
  val onSubmit: (Any?, Any?) -> Unit,
  val state: TextFieldValidationState,
) {

  @Composable
  operator fun LazyItemScope.invoke() {
    // Because the callback is remembered, recompositions reuse it until one of these three keys
    // changes.
    val function = remember(modifier, onSubmit, state) {
      SessionSetupCallback(
        modifier,
        onSubmit,
        state,
        2,
      )
    }

    DemographicsQuestions.employmentStatusSelector(header, function)
  }
}
