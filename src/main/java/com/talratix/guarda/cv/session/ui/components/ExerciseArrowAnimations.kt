/*
 * Plays a Rive arrow animation chosen by arrowType, driving the file's first state machine from
 * the current AnimationPhase. ArrowAnimation routes to RomArrow or RnrArrow, which read the file
 * from the source path, keep per-id state for the last handled phase, the last played index and a
 * busy flag, and on each onInit fire the trigger named after the phase. OPEN starts a repetition
 * and reports it through onPlaybackStarted; EXIT clears the busy flag and reports through
 * onPhaseCompleted.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Fit
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import java.io.File
import java.util.UUID
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import riveview.LoadRiveFromBytes

/**
 * Any arrowType other than the two listed strings draws nothing.
 */
@Composable
fun ArrowAnimation(
    arrowType: String,
    modifier: Modifier,
    fit: Fit = Fit.COVER,
    source: String?,
    enabled: Boolean = true,
    widthRatio: Float,
    heightRatio: Float,
    scaleXRatio: Float,
    scaleYRatio: Float,
    offsetX: Float,
    offsetY: Float,
    offsetZ: Float,
    visible: Boolean,
    phase: AnimationPhase,
    activeIndex: Int,
    id: UUID,
    onPlaybackStarted: ((Int) -> Unit)?,
    onPhaseCompleted: ((AnimationPhase) -> Unit)?
) {
    when (arrowType) {
        "cv_arrow_rnr" ->  {
            RnrArrow(
                modifier = modifier,
                fit = fit,
                source = source,
                widthRatio = widthRatio,
                heightRatio = heightRatio,
                scaleXRatio = scaleXRatio,
                offsetX = offsetX,
                offsetY = offsetY,
                offsetZ = offsetZ,
                visible = visible,
                phase = phase,
                activeIndex = activeIndex,
                id = id,
                onPlaybackStarted = onPlaybackStarted,
                onPhaseCompleted = onPhaseCompleted
            )
        }
        "cv_arrow_rom" ->  {
            RomArrow(
                modifier = modifier,
                fit = fit,
                source = source,
                widthRatio = widthRatio,
                heightRatio = heightRatio,
                scaleXRatio = scaleXRatio,
                scaleYRatio = scaleYRatio,
                offsetX = offsetX,
                offsetY = offsetY,
                offsetZ = offsetZ,
                visible = visible,
                phase = phase,
                activeIndex = activeIndex,
                id = id,
                onPlaybackStarted = onPlaybackStarted,
                onPhaseCompleted = onPhaseCompleted
            )
        }
    }
}

/**
 * Draws the cv_arrow_rom arrow; unlike RnrArrow it clears its played-index marker whenever
 * activeIndex changes, so each new repetition can pass the OPEN check again.
 */
@Composable
fun RomArrow(
    modifier: Modifier,
    fit: Fit,
    source: String?,
    widthRatio: Float,
    heightRatio: Float,
    scaleXRatio: Float,
    scaleYRatio: Float,
    offsetX: Float,
    offsetY: Float,
    offsetZ: Float,
    visible: Boolean,
    phase: AnimationPhase,
    activeIndex: Int,
    id: UUID,
    onPlaybackStarted: ((Int) -> Unit)?,
    onPhaseCompleted: ((AnimationPhase) -> Unit)?
) {
    // Without a source path nothing is composed and none of the remembered state below is created.
    if (source == null) {
        return
    } else {
        // The file is read during composition and cached until source changes.
        val fileBytes = remember(source) { File(source).readBytes() }
        // All four state holders are keyed on id, so a new id resets them to -1, -1, false and
        // null and the arrow starts fresh.
        val lastActiveIndex = remember(id) { mutableIntStateOf(-1) }
        val syncedIndex = remember(id) { mutableIntStateOf(-1) }
        val isAnimating = remember(id) { mutableStateOf(false) }
        val lastRepetitionPhase = remember(id) { mutableStateOf<AnimationPhase?>(null) }
        val scope = rememberCoroutineScope()

        // Example: after index 2 has played, lastActiveIndex is 2; when activeIndex becomes 3 it
        // drops to -1, and OPEN for 3 then passes its check.
        LaunchedEffect(activeIndex) {
            // A new repetition index lets the arrow play again
            if (syncedIndex.intValue != activeIndex) {
                syncedIndex.intValue = activeIndex
                lastActiveIndex.intValue = -1
            }
        }

        LoadRiveFromBytes(
            src = fileBytes,
            modifier = modifier,
            fit = fit,
            onInit = { controller: RiveFileController ->
                val stateMachine = controller.stateMachines.firstOrNull()
                if (stateMachine != null && visible && lastRepetitionPhase.value != phase) {
                    // The phase is recorded before the branch runs, so a repeated call with the
                    // same phase does nothing, and an OPEN skipped by the check below is not
                    // retried until the phase changes.
                    lastRepetitionPhase.value = phase
                    val inputs = stateMachine.inputNames
                    // The fired trigger has the enum constant's name, for example OPEN; other
                    // phases only update lastRepetitionPhase.
                    when (phase) {
                        // OPEN plays only for an index not yet played and only while no arrow is
                        // busy; an activeIndex of -1 never passes because it equals the initial
                        // marker.
                        AnimationPhase.OPEN -> if (activeIndex != lastActiveIndex.intValue && !isAnimating.value) {
                            lastActiveIndex.intValue = activeIndex
                            isAnimating.value = true
                            fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                            onPlaybackStarted?.invoke(activeIndex)
                        }
                        // EXIT runs in a coroutine of this composable's scope, which is cancelled
                        // if the composable leaves composition; clearing isAnimating lets the next
                        // OPEN play.
                        AnimationPhase.EXIT -> scope.launch {
                            fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                            isAnimating.value = false
                            onPhaseCompleted?.invoke(phase)
                        }
                        AnimationPhase.IDLE -> fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * Draws the cv_arrow_rnr arrow with RomArrow's phase handling but no index reset, so
 * lastRenderedActiveIndex changes only when OPEN plays: indices 0 then 1 both play, while 0
 * followed by 0 again does not.
 */
@Composable
fun RnrArrow(
    modifier: Modifier,
    fit: Fit,
    source: String?,
    widthRatio: Float,
    heightRatio: Float,
    scaleXRatio: Float,
    offsetX: Float,
    offsetY: Float,
    offsetZ: Float,
    visible: Boolean,
    phase: AnimationPhase,
    activeIndex: Int,
    id: UUID,
    onPlaybackStarted: ((Int) -> Unit)?,
    onPhaseCompleted: ((AnimationPhase) -> Unit)?
) {
    if (source == null) {
        return
    } else {
        val fileBytes = remember(source) { File(source).readBytes() }
        val lastRenderedActiveIndex = remember(id) { mutableIntStateOf(-1) }
        val isAnimating = remember(id) { mutableStateOf(false) }
        val lastRepetitionPhase = remember(id) { mutableStateOf<AnimationPhase?>(null) }
        val coroutineScope = rememberCoroutineScope()

        LoadRiveFromBytes(
            src = fileBytes,
            modifier = modifier,
            fit = fit,
            onInit = { controller: RiveFileController ->
                val stateMachine = controller.stateMachines.firstOrNull()
                if (stateMachine != null && visible && lastRepetitionPhase.value != phase) {
                    lastRepetitionPhase.value = phase
                    val inputs = stateMachine.inputNames
                    when (phase) {
                        AnimationPhase.OPEN -> if (activeIndex != lastRenderedActiveIndex.intValue && !isAnimating.value) {
                            lastRenderedActiveIndex.intValue = activeIndex
                            isAnimating.value = true
                            fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                            onPlaybackStarted?.invoke(activeIndex)
                        }
                        AnimationPhase.EXIT -> coroutineScope.launch {
                            fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                            isAnimating.value = false
                            onPhaseCompleted?.invoke(phase)
                        }
                        AnimationPhase.IDLE -> fireStateIfListed(phase.name, inputs, stateMachine.name, controller)
                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * Fires inputName on the named state machine only if the loaded file lists it among
 * availableInputs; otherwise nothing is called, so a file without a given trigger simply skips
 * that phase.
 */
fun fireStateIfListed(
    inputName: String,
    availableInputs: List<String>,
    stateMachineName: String,
    controller: RiveFileController
) {
    if (inputName in availableInputs) {
        controller.fireState(
            stateMachineName = stateMachineName,
            inputName = inputName
        )
    }
}
