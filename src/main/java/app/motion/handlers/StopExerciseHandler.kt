package app.motion.handlers

import app.inappmessage.SwitchableThunk
import kotlin.concurrent.withLock

/**
 * Handles exercise stop requests.
 * Single Responsibility: Stop exercise operation.
 */
class StopExerciseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Stops the exercise.
     */
    fun handle() {
        // The action is only queued here. It completes later on the executor, so the stop may not
        // have finished when this returns.
        bridge.lock.withLock {
            val exerciseManager = bridge.exerciseManager
            // Queued on the exercise manager's own executor
            exerciseManager.context.executor.post(SwitchableThunk(exerciseManager, 3))
        }
    }
}
