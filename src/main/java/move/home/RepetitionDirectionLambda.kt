/*
 * Runs one of two callbacks chosen by classId. Case 0 marks the home state as not paired when the
 * wearable connection is NotPair. Any other id reads the current repetition direction from the
 * bridge's exercise manager while holding the bridge's lock. The result is the direction name, an
 * empty string when the state machine is missing, or null when no exercise manager exists. Both
 * fallback cases log a warning.
 */
package move.home

import wearable.connection2.WearableConnectionState
import app.workout.feedback.ConstantSupplier
import app.motion.handlers.MotionDispatcherBridge
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.log.Logger

// Several lambda bodies share this class; classId selects which one runs.
class RepetitionDirectionLambda(val captured: Any?, val classId: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (classId) {
            0 -> {
                val connectionState = captured as WearableConnectionState
                (state as MoveHomeUiState).copy(
                    isWearableNotPaired = connectionState == WearableConnectionState.NotPair,
                )
            }
            else -> {
                val motionDispatcherBridge = captured as MotionDispatcherBridge
                val reentrantLock = motionDispatcherBridge.lock
                // The lock is held for the whole read and released in finally, so it is still
                // released if the read throws.
                reentrantLock.lock()
                val direction: String?
                try {
                    val exerciseManager = motionDispatcherBridge.exerciseManager
                    if (exerciseManager != null) {
                        val stateMachine = exerciseManager.stateMachine
                        if (stateMachine == null) {
                            Logger.instance.warningLazy(ExerciseManager.logTag, ConstantSupplier(1))
                            direction = ""
                        } else {
                            // The !! throws NullPointerException when the tracker has no
                            // direction; finally still unlocks before the exception propagates.
                            direction = stateMachine.tracker.currentDirection()!!.name
                        }
                    } else {
                        Logger.instance.warning(
                            "MotionDispatcherBridge",
                            "GetRepetitionDirectionQuery: exerciseManager not initialized",
                        )
                        direction = null
                    }
                } finally {
                    reentrantLock.unlock()
                }
                direction
            }
        }
    }
}
