/*
 * Runs one of several small actions on an untyped target, chosen by kind, and returns Any: Unit
 * for side effects, a String for the profile name or a state message, or a list of exercise
 * results. Each branch casts target to the type it needs, so a mismatched target throws
 * ClassCastException.
 */
package app.navigation2

import app.profile.ProfileState
import app.sessioncomplete.SessionResultsViewModel
import app.toggle.ToggleController
import com.talratix.guarda.cv.session.logic.model.CvSession
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

/**
 * Zero-argument action on [target]; [kind] selects what it does.
 */
class ZeroArgAction(
    private val target: Any?,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as SessionResultsViewModel).dismissLoki(true)
            Unit
        }
        // Falls back to an empty string when profile or its name is null.
        1 -> (target as ProfileState).profile?.name ?: ""
        2 -> {
            val manager = target as ExerciseManager
            // Only a running manager is paused; the state machine is asserted non-null here, so a
            // running manager without one throws.
            if (manager.isRunning) {
                manager.visionPipeline.bodyProcessor.landmarkAnalyser?.pause()
                val execution = manager.stateMachine!!.execution
                execution.sendEvent(StateMachine.Event.PAUSE_EXERCISE)
                execution.setPaused(true)
                manager.isPaused = true
            }
            Unit
        }
        3 -> {
            val execution = target as StateMachineExecution
            val state = execution.currentState
            val details = execution.stateDetails()
            "Start running received while the internal state is not IN_INITIAL_POSITION or a state that would reject it. Received state: " +
                state + " / " + details
        }
        4 -> {
            (target as ToggleController).setEnabled(false)
            Unit
        }
        5 -> {
            target as androidx.room.i_2
            Unit
        }
        else -> {
            // Every exercise's results followed by its main result, without repeated result ids
            (target as CvSession).results?.exercises
                ?.flatMap { group -> group.results + listOfNotNull(group.mainResult) }
                ?.distinctBy { it.resultId }
                ?: emptyList()
        }
    }
}
