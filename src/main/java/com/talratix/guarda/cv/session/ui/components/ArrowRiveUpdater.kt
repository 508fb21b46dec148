/*
 * Applies arrow state to a Rive view on each call, keeping the shown index, a busy flag and the
 * pending job in caller-owned state so they persist between calls. A change of target index starts
 * a transition chosen by phase. Open and exit set the busy flag and launch a delayed coroutine
 * that clears it, and further index changes wait until then. View model properties are then
 * written, except on the call that starts an exit.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import riveutils.setBooleanProperty
import riveutils.setNumberProperty
import java.util.UUID

/**
 * Pushes the arrow state into the Rive view: plays the open/exit animations when the
 * target index changes and keeps the view model properties in sync.
 */
class ArrowRiveUpdater(
    private val targetIndex: Int,
    private val phase: AnimationPhase,
    private val onCompleted: (UUID) -> Unit,
    private val exerciseId: UUID,
    private val scope: CoroutineScope,
    private val invalidPose: Boolean,
    private val curvature: Float,
    private val progress: Float,
    private val orientation: Float,
    private val indexState: MutableIntState,
    private val animatingState: MutableState<Boolean>,
    private val jobState: MutableState<Job?>,
    private val onExited: (UUID) -> Unit,
) : (RiveAnimationView) -> Unit {

    override fun invoke(riveView: RiveAnimationView) {
        val controller = riveView.controller
        val vm = controller.activeArtboard?.viewModelInstance
        // Uses the first loaded state machine, then the artboard's first declared one, then a
        // fixed default name.
        val stateMachineName = controller.stateMachines.firstOrNull()?.name
            ?: controller.activeArtboard?.stateMachineNames?.firstOrNull()
            ?: "State Machine 1"
        // Input names come only from the first state machine; with none loaded the list is empty
        // and no transition starts.
        val availableStates = controller.stateMachines.firstOrNull()
            ?.inputs?.map { it.name }.orEmpty()

        val currentIndex = indexState.intValue
        if (targetIndex != currentIndex && !animatingState.value && availableStates.isNotEmpty()) {
            // Dispatch on the phase's declaration position: 1 opens, 2 exits, 3 only records the index
            when (phase.ordinal) {
                1 -> {
                    fireStateIfListed("open", availableStates, stateMachineName, controller)
                    indexState.intValue = targetIndex
                    onCompleted(exerciseId)
                    animatingState.value = true
                    // Cancelling the previous job stops an older timer from clearing the busy flag
                    // during this animation.
                    jobState.value?.cancel()
                    jobState.value = scope.launch { DelayedFlagClear(animatingState).play() }
                }
                2 -> {
                    indexState.intValue = targetIndex
                    animatingState.value = true
                    jobState.value?.cancel()
                    jobState.value = scope.launch {
                        ExitAnimationSequence(
                            vm,
                            progress,
                            availableStates,
                            stateMachineName,
                            controller,
                            onExited,
                            exerciseId,
                            animatingState,
                        ).play()
                    }
                    // Returning skips the property writes below, so invalidPose is not updated on
                    // this call.
                    return
                }
                3 -> indexState.intValue = targetIndex
            }
        }

        vm?.setBooleanProperty("invalidPose", invalidPose)
        if (phase != AnimationPhase.EXIT && phase != AnimationPhase.IDLE) {
            if (availableStates.contains("standbyLoop")) {
                controller.setBooleanState(stateMachineName, "standbyLoop", true)
            }
            vm?.setNumberProperty("curvature", curvature)
            // Only a strictly positive progress enables it; 0f gives false.
            vm?.setBooleanProperty("progressEnabled", progress > 0f)
            vm?.setNumberProperty("orientation", orientation)
        }
    }
}
