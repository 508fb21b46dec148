/*
 * Lays out one arrow animation per measured overlay position, over the whole screen from the
 * top-left corner. Each position is paired with the UI state and parameters at the same index, and
 * is drawn only when both exist. Each arrow is sized from the position's pixel size converted to
 * dp. Its offset is held in state and set back to the measured corner while the phase is OPEN and
 * the countdown has not begun.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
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
import java.util.UUID

// animateExerciseList, moved out of ExerciseAnimations.kt (built for the session screen's execution
// bar): its arrows are the Rive pieces of ExerciseArrowAnimations.kt, which stand on another version's
// Rive loader.

@Composable
fun animateExerciseList(
    uiState: GarteZaUiState,
    progress: Float,
    onOpenAnimation: (UUID) -> Unit,
    onCloseAnimation: (UUID) -> Unit
) {

    // The screen density turns the overlay's pixel width and height into dp for the size
    // modifiers.
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The positions drive the loop. If the other lists are shorter, getOrNull gives null and
        // the position is skipped: with 3 positions and 2 UI states, only the first two arrows are
        // drawn.
        uiState.animationPositions.forEachIndexed { index, OverlayPosition ->
            val ui = uiState.animationUiStates.getOrNull(index)
            val params = uiState.animationParameters.getOrNull(index)
            if (ui != null && params != null) {
                // Keying by animationId ties the remembered size and offset to the animation
                // rather than to its slot, so a reordered list keeps each arrow's state.
                key(ui.animationId) {
                    // Recomputed only when the pixel height changes; the width below works the
                    // same way.
                    val canvasHeight = remember(OverlayPosition.height) {
                        with(density) { OverlayPosition.height.toDp() }
                    }
                    val canvasWidth = remember(OverlayPosition.width) {
                        with(density) { OverlayPosition.width.toDp() }
                    }
                    // Remembered without a key, so the starting offset is read from the position
                    // only once; afterwards it changes only through the reset below.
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
                    // The lambda form of offset reads localOffset when the arrow is placed.
                    val dynamicModifier = Modifier
                        .height(canvasHeight)
                        .width(canvasWidth)
                        .offset { localOffset.value }

                    // No resource id is given, so the arrow loads from the file path stored for
                    // its animation id; a missing entry passes null.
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
