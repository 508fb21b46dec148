/*
 * Lays out the bar shown before an exercise starts, with a set number and a repetitions label in
 * the lower third of the screen. startExerciseBar hands its callback to StartTrackingTrigger and
 * then places its content above the navigation bar. The repetitions label slides down and fades
 * out once uiState reports that execution has started. It slides back in if that flag turns false
 * again.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.garteza.GarteZaUiState
import dimens.SessionDimens
import app.compose.screen.ThemeLocals
import tracking.StartTrackingTrigger

@Composable
fun startExerciseBar(
    exerciseListSize: Int,
    maxRepetitions: Int,
    maxSets: Int,
    startTrackingExercise: () -> Unit,
    uiState: GarteZaUiState
) {

    // This is composed ahead of the layout and does not depend on uiState, so the trigger stays in
    // the composition as long as the bar is shown.
    StartTrackingTrigger(onStart = startTrackingExercise)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This box covers the full width and the bottom third of the parent, is lifted above the
        // navigation bar, and aligns its children to the bottom centre.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .fillMaxHeight(0.33f)
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Any maxSets of -1 or lower hides the number, while 0 is still drawn, so a maxSets of
            // 0 shows "0".
            if (maxSets > -1) stepNumber(step = maxSets)
            // Both transitions use the label's own height as their offset, so it moves fully off
            // or onto the bottom over 500 ms while fading.
            AnimatedVisibility(
                visible = !uiState.isExecutionStarted,
                enter = slideInVertically(
                    initialOffsetY = { it },
                    animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                ) + fadeIn(),
                exit = slideOutVertically(
                    targetOffsetY = { it },
                    animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                ) + fadeOut()
            ) {
                ExerciseRepetitionsLabel(exerciseListSize, maxRepetitions)
            }
        }
    }
}

@Composable
fun stepNumber(step: Int) {
    // The number fills its parent and is centred, so within the bar it sits in the middle of the
    // bottom third, with the later label drawn over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = step.toString(),
            color = ThemeLocals.colors.current.primaryText,
            fontSize = SessionDimens.stepNumberFontSize,
            style = ThemeLocals.typography.current.counter
        )
    }
}
