/*
 * Pushes the current step's values into a Rive animation view each time it is invoked with that
 * view. Phase-specific actions run at most once per start, gated by the shared startedState flag,
 * and a coroutine kept in jobState later reports completion or clears the flag. After that, the
 * warning flag and, outside EXIT and IDLE, the continuous number properties go to the view model
 * instance.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import com.talratix.guarda.cv.session.ui.garteza.AnimationPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import riveproperties.setBooleanProperty
import riveproperties.setNumberProperty
import java.util.UUID

/**
 * Updates the Rive animation view for the current animation phase.
 */
internal class RiveViewUpdater(
    private val stepIndex: Int,
    private val phase: AnimationPhase,
    private val onStart: (UUID) -> Unit,
    private val requestId: UUID,
    private val scope: CoroutineScope,
    private val progress: Float,
    private val warningActive: Boolean,
    private val curvature: Float,
    private val totalArrows: Float,
    private val orientation: Float,
    private val scrollState: IntState,
    private val startedState: MutableState<Boolean>,
    private val jobState: MutableState<Job?>,
    private val onComplete: (UUID) -> Unit
) : (RiveAnimationView) -> Unit {
    /**
     * Reads the controller state on every call, so the same updater can be applied repeatedly as
     * the view recomposes.
     */
    override fun invoke(riveView: RiveAnimationView) {
        val controller = riveView.controller
        val viewModelInstance = controller.activeArtboard?.viewModelInstance
        val stateMachine = controller.stateMachines.firstOrNull()
        // Falls back from the first running state machine's name to the first name on the active
        // artboard, then to the literal "State Machine 1".
        val machineName = stateMachine?.name
            ?: controller.activeArtboard?.stateMachineNames?.firstOrNull()
            ?: "State Machine 1"

        // An empty list here, for example when no state machine is running, disables every phase
        // action below.
        val availableInputs = stateMachine?.inputs?.map { it.name } ?: emptyList()

        // Phase actions run only when the scroll position equals this step; for example, with
        // stepIndex 2 they fire only once scrollState reads 2.
        val scrollIdle = scrollState.intValue == stepIndex
        if (scrollIdle && !startedState.value && availableInputs.isNotEmpty()) {
            when (phase) {
                AnimationPhase.BRIDGE -> {
                    fireStateIfListed(
                        "opening",
                        availableInputs,
                        machineName,
                        controller
                    )
                    onStart(requestId)
                    startedState.value = true
                    // Cancelling the previous job first leaves only one pending coroutine per
                    // updater state.
                    jobState.value?.cancel()
                    jobState.value = scope.launch {
                        DelayedFlagClear(startedState).play()
                    }
                }

                // Writes progress before firing "exit", so the slider holds its latest value when
                // the exit input fires.
                AnimationPhase.ARROWS -> {
                    viewModelInstance?.let {
                        setNumberProperty(
                            it,
                            "continuousProgressSlider",
                            progress
                        )
                    }
                    fireStateIfListed(
                        "exit",
                        availableInputs,
                        machineName,
                        controller
                    )
                    startedState.value = true
                    jobState.value?.cancel()
                    jobState.value = scope.launch {
                        // onComplete runs inside the launched coroutine, after the current invoke
                        // has returned.
                        onComplete(requestId)
                        startedState.value = false
                    }
                    // Returning here skips the warning flag and continuous property updates for
                    // this call.
                    return
                }

                AnimationPhase.ARROWS_RESET -> {
                    viewModelInstance?.let {
                        // runCatching keeps a missing "resetArrows" trigger from throwing out of
                        // the update.
                        runCatching { it.getTriggerProperty("resetArrows").trigger() }
                    }
                }

                else -> {}
            }
        }

        // Toggle the top-level warning state so the enclosing machine reacts
        viewModelInstance?.let {
            // This is set on every call where a view model instance exists, whatever the phase or
            // the started flag.
            setBooleanProperty(
                it,
                "directWarningActivation",
                warningActive
            )
        }
        // Only update continuous properties when NOT in Exit or Idle phase
        if (phase != AnimationPhase.EXIT && phase != AnimationPhase.IDLE) {
            viewModelInstance?.let {
                setNumberProperty(
                    it,
                    "curvature",
                    curvature
                )
            }
            viewModelInstance?.let {
                setNumberProperty(
                    it,
                    "continuousProgressSlider",
                    progress
                )
            }
            viewModelInstance?.let {
                setNumberProperty(
                    it,
                    "totalArrows",
                    totalArrows
                )
            }
            viewModelInstance?.let {
                setNumberProperty(
                    it,
                    "orientation",
                    orientation
                )
            }
        }
    }
}
