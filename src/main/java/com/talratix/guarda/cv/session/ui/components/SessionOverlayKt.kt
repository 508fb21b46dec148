/*
 * Draws the exercise session as layers stacked in one full-screen Box, where later children draw
 * over earlier ones. The tracking content sits at the bottom, then a tinted scrim, then the
 * exercise card and ended overlay, with the progress bar on top. The nullable SessionState picks
 * which layers are visible and which scrim tint is used. Each layer is a composable that only
 * forwards its arguments, and a tap anywhere on the screen runs the latest onExerciseStart.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import com.talratix.sessionmanager.inference.TrackingState
import spacing.Spacing
import progressbar.ProgressBarDimens
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater.SkeletonData
import app.compose.screen.ThemeLocals.LocalColors
import app.garteza.GarteZaUiState

@Composable
fun SessionScreen(
    exerciseName: String?,
    sessionState: SessionState?,
    name: String,
    progressRange: Int,
    exerciseNumber: Int,
    sessionProgress: Long,
    maxSessionProgress: Long,
    showWebcam: Boolean,
    isContinuous: Boolean,
    executionTarget: Int,
    onEnded: (Boolean) -> Unit,
    startTrackingExercise: () -> Unit,
    uiState: GarteZaUiState,
    skeletonData: SkeletonData?,
    demoVideoUri: LandmarkVisualizationModel?,
    feedbackText: TrackingState?,
    isFeedbackMessage: Set<*>?,
    liveRepCount: String?,
    onRepValue: ((Boolean) -> Unit)?,
    content: (@Composable () -> Unit)?,
    onExerciseStart: (() -> Unit)?
) {
    // The pointerInput below is keyed on Unit, so its gesture block is never restarted. Reading
    // the callback through updated state makes a tap run the newest onExerciseStart rather than
    // the one captured on first composition.
    val currentOnExerciseStart by rememberUpdatedState(onExerciseStart)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap anywhere on the screen starts the exercise. A null callback makes the tap
                // do nothing.
                detectTapGestures(
                    onTap = {
                        currentOnExerciseStart?.invoke()
                    }
                )
            }
    ) {
        // The tracking content shows only during EXERCISE_EXECUTION or CORRECTIVE_DEMO. It fades
        // in and out over 500 ms, and a null state hides it.
        AnimatedVisibility(
            visible = sessionState == SessionState.EXERCISE_EXECUTION || sessionState == SessionState.CORRECTIVE_DEMO,
            enter = fadeIn(animationSpec = tween(500)),
            exit = fadeOut(animationSpec = tween(500))
        ) {
            // The AnimatedVisibilityScope is passed on as this, so the content can run its own
            // enter and exit animations.
            AnimatedVisibilityContent(
                this,
                uiState,
                progressRange,
                exerciseNumber,
                executionTarget,
                startTrackingExercise,
                skeletonData,
                isFeedbackMessage,
                demoVideoUri,
                feedbackText
            )
        }
        // The scrim is placed after the tracking content, so its tint covers it.
        DemoScrim(sessionState)
        ExerciseInfo(
            sessionState,
            showWebcam,
            name,
            exerciseNumber,
            exerciseName,
            isContinuous,
            onEnded,
            liveRepCount,
            onRepValue,
            content,
            startTrackingExercise
        )
        // The progress bar is the last child, so it draws above every other layer, pinned to the
        // top below the status bar.
        ProgressOverlay(
            Modifier.align(Alignment.TopCenter).statusBarsPadding().fillMaxWidth(),
            sessionProgress, maxSessionProgress
        )
    }
}

// Bar that shrinks with the share of the session still left.
@Composable
fun ProgressOverlay(modifier: Modifier, sessionProgress: Long, maxSessionProgress: Long) {
    // The target value is the fraction left. For example, progress 30 of 120 gives 1 − 0.25 =
    // 0.75, so the bar spans three quarters of its width.
    val remaining by animateFloatAsState(
        targetValue = if (maxSessionProgress > 0L) {
            // Clamping keeps progress past the maximum at 0 remaining, and keeps negative progress
            // at a full bar.
            1f - (sessionProgress.toFloat() / maxSessionProgress).coerceIn(0f, 1f)
        } else {
            // A maximum of zero or less shows a full bar and avoids dividing by zero.
            1f
        },
        animationSpec = tween(100, easing = LinearEasing)
    )
    val barColor = LocalColors.current.progressBar
    // Once the animated value reaches 0, the Canvas is dropped entirely.
    if (remaining > 0f) {
        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .padding(Spacing.progressBarPadding)
                .height(ProgressBarDimens.height)
        ) {
            // Only the width is scaled. The height stays the full bar height.
            drawRect(color = barColor, size = size.copy(width = size.width * remaining))
        }
    }
}

@Composable
fun ExerciseInfo(
    sessionState: SessionState?,
    showWebcam: Boolean,
    name: String,
    exerciseNumber: Int,
    exerciseName: String?,
    isContinuous: Boolean,
    onEnded: (Boolean) -> Unit,
    liveRepCount: String?,
    onRepValue: ((Boolean) -> Unit)?,
    content: (@Composable () -> Unit)?,
    startTrackingExercise: () -> Unit
) {
    // The card receives true only in EXERCISE_DEMO.
    ExerciseCard(
        sessionState == SessionState.EXERCISE_DEMO, showWebcam,
        name, exerciseNumber, exerciseName, isContinuous,
        startTrackingExercise, onEnded, content
    )
    // The ended overlay receives true only in CORRECTIVE_DEMO. A null rep count becomes an empty
    // string, and a null rep callback becomes a no-op.
    EndedOverlay(
        sessionState == SessionState.CORRECTIVE_DEMO, liveRepCount ?: "",
        isContinuous, onRepValue ?: {}
    )
}

@Composable
fun DemoScrim(sessionState: SessionState?) {
    // Both demo states get the demo tint at 60% alpha. Execution, any other state or null gets the
    // session overlay colour.
    val overlayColor = when (sessionState) {
        SessionState.EXERCISE_DEMO,
        SessionState.CORRECTIVE_DEMO ->
            LocalColors.current.demoOverlay.copy(alpha = 0.6f)

        else ->
            LocalColors.current.sessionOverlay
    }
    // Changing state cross-fades the tint linearly over 300 ms instead of switching it at once.
    val animatedColor by animateColorAsState(overlayColor, tween(300, easing = LinearEasing))
    Box(modifier = Modifier.fillMaxSize().background(animatedColor))
}
