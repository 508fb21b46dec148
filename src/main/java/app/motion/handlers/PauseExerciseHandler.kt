package app.motion.handlers

import kotlin.concurrent.withLock
import login.clientselection.ActionRunner

/**
 * Handles exercise pause requests.
 * Single Responsibility: Pause exercise operation.
 */
class PauseExerciseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Pauses the exercise.
     */
    fun handle() {
        // This returns once the action is queued. The action itself runs later on the manager's
        // executor, after the lock is released.
        bridge.lock.withLock {
            val exerciseManager = bridge.exerciseManager
            // Queued on the exercise manager's own executor
            exerciseManager.context.executor.post(ActionRunner(exerciseManager, 3))
        }
    }
}
