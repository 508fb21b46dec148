/*
 * Shows one exercise result as a ResultCard labelled with the outcome header, with the right-hand
 * value as the main value and onAnimationFinished as its click handler.
 */
package app.game.exerciseresults

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType

@Composable
fun ExerciseMetric(
  modifier: Modifier,
  exerciseCode: ExerciseCode,
  outcomeType: OutcomeType,
  rightHand: Int,
  leftHand: Int,
  onAnimationFinished: (() -> Unit)?,
) {
  // Only STRENGTH shows a second value: leftHand 7 displays 7, while any other code passes null
  // and leftHand is ignored.
  val leftValue: Int? = when (exerciseCode) {
    ExerciseCode.STRENGTH -> leftHand
    else -> null
  }

  ResultCard(
    modifier = modifier,
    value = rightHand,
    secondaryValue = leftValue,
    label = {
      OutcomeHeader(outcomeType = outcomeType)
    },
    onClick = onAnimationFinished
  )
}
