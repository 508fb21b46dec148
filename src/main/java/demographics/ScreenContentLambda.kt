/*
 * Shows the work-compensation question inside an animated-visibility section. fieldState must be
 * non-null when this runs, or the !! throws NullPointerException.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.answer.CustomQuestionAnswerState

class ScreenContentLambda(
  val enabled: Boolean,
  val fieldState: CustomQuestionAnswerState?,
  val onChange: (Any?, Any?) -> Unit,
) {

  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    DemographicsQuestions.workCompensationQuestion(enabled, fieldState!!, onChange)
  }
}
