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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import app.garteza.GarteZaUiState
import dimens.SessionDimens
import app.compose.screen.ThemeLocals
import tracking.StartTrackingTrigger
import java.util.UUID

/**
 * Draws one overlay per entry of animationPositions. The three lists are matched by index, and an
 * entry with no ui state or parameters at that index is skipped, not drawn.
 */
@Composable
fun animateExerciseList(
    uiState: GarteZaUiState,
    progress: Float,
    onOpenAnimation: (UUID) -> Unit,
    onCloseAnimation: (UUID) -> Unit
) {

    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        uiState.animationPositions.forEachIndexed { index, OverlayPosition ->
            val ui = uiState.animationUiStates.getOrNull(index)
            val params = uiState.animationParameters.getOrNull(index)
            if (ui != null && params != null) {
                // Keyed by animationId so the remembered sizes and offset stay with the animation,
                // not the list slot, when entries are added, removed or reordered.
                key(ui.animationId) {
                    // Positions are in pixels and are converted to dp only when the value changes.
                    // For example, 300 px at density 2.0 gives 150 dp.
                    val canvasHeight = remember(OverlayPosition.height) {
                        with(density) { OverlayPosition.height.toDp() }
                    }
                    val canvasWidth = remember(OverlayPosition.width) {
                        with(density) { OverlayPosition.width.toDp() }
                    }
                    // Remembered without a key, so a new measured position does not move the
                    // overlay on its own. Only the reset below applies it.
                    val localOffset = remember {
                        mutableStateOf<IntOffset>(
                            IntOffset(
                                OverlayPosition.left,
                                OverlayPosition.top
                            )
                        )
                    }
                    // Reset to the measured position while the countdown has not started
                    if (ui.phase == AnimationPhase.OPEN && progress <= 0f)
                        localOffset.value = IntOffset(
                            OverlayPosition.left,
                            OverlayPosition.top
                        )
                    // The offset lambda reads the state at layout time, so a new localOffset moves
                    // the overlay without resizing it.
                    val dynamicModifier = Modifier
                        .height(canvasHeight)
                        .width(canvasWidth)
                        .offset { localOffset.value }

                    ArrowAnimation(
                        animationId = params.animationId,
                        modifier = dynamicModifier,
                        riveResourceId = null,
                        riveFilePath = uiState.riveFilePaths[params.animationId],
                        isTestMode = false,
                        curvature = params.curvature,
                        countdownProgress = progress,
                        orientation = params.orientation,
                        repetitions = params.stepsCount,
                        artboardPositionX = params.artboardPositionX,
                        artboardPositionY = params.artboardPositionY,
                        artboardScale = params.artboardScale,
                        showWarning = uiState.showWarning,
                        phase = ui.phase,
                        phaseEventId = ui.phaseEventId,
                        animationKey = ui.animationId,
                        onButtonClicked = onOpenAnimation,
                        onAnimationLaunched = onCloseAnimation
                    )
                }
            }
        }
    }
}

/**
 * Fills the bottom third of the screen above the navigation bar. The set number is centred there,
 * and the repetitions label sits at the bottom.
 */
@Composable
fun startExerciseBar(
    exerciseListSize: Int,
    maxRepetitions: Int,
    maxSets: Int,
    startTrackingExercise: () -> Unit,
    uiState: GarteZaUiState
) {

    StartTrackingTrigger(onStart = startTrackingExercise)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .fillMaxHeight(0.33f)
                .navigationBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A negative maxSets means there is no set count to show.
            if (maxSets > -1) stepNumber(step = maxSets)
            // The label slides down by its own full height and fades out once tracking starts. It
            // comes back the same way when tracking stops, over 500 ms each way.
            AnimatedVisibility(
                visible = !uiState.isTracking,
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
