/*
 * Shows the exercise metric inside a RisingOutcomeLayout that can rise into place after a delay.
 * When showAnimation is set, a one-time effect waits and then flips isDelayFinished, which starts
 * the layout's spring animation; once the layout reports it has finished, hasCompleted turns on
 * the completion effect and the caller's callback runs. Without animation the rise never starts,
 * and the callback goes to the metric as its click handler instead.
 */
package app.game.exerciseresults

import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType
import kotlinx.coroutines.delay

/**
 * Wait in milliseconds before the rise starts, so 1,200 is 1.2 seconds.
 */
private const val ANIMATION_DURATION_MS: Int = 1_200

@Composable
fun ExerciseOutcome(
  modifier: Modifier,
  exerciseCode: ExerciseCode,
  outcomeType: OutcomeType,
  rightHand: Int,
  leftHand: Int,
  showAnimation: Boolean,
  onAnimationFinished: () -> Unit,
) {
  var isDelayFinished by remember { mutableStateOf(false) }
  var hasCompleted by remember { mutableStateOf(false) }

  // Keyed on Unit, so it runs once when first composed; a later change of showAnimation does not
  // start the delay.
  LaunchedEffect(Unit) {
    if (showAnimation) {
      delay(ANIMATION_DURATION_MS.toLong())
      isDelayFinished = true
    }
  }

  RisingOutcomeLayout(
    modifier = modifier,
    topAlignment = Alignment.TopCenter,
    centerAlignment = Alignment.Center,
    bottomAlignment = Alignment.BottomCenter,
    startAnimation = isDelayFinished,
    animationSpec = spring(stiffness = 50f),
    onAnimationFinished = {
      hasCompleted = true
      onAnimationFinished()
    },
    mainComponent = { mainComponentModifier ->
      // An animated outcome doesn't hand the callback to the metric
      val onAnimationFinishedWithParam = if (showAnimation) null else onAnimationFinished

      ExerciseMetric(
        mainComponentModifier,
        exerciseCode,
        outcomeType,
        rightHand,
        leftHand,
        onAnimationFinishedWithParam
      )
    },
    secondaryComponent = {
      OutcomeCompletionEffect(isCompleted = hasCompleted)
    }
  )
}
