package app.motion.handlers

import kotlin.concurrent.withLock
import login.clientselection.ActionInvoker

/**
 * Handles exercise reset requests.
 * Single Responsibility: Reset exercise operation.
 */
class ResetExerciseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Resets the exercise.
     */
    fun handle() {
        // The lock covers only fetching the manager and posting; the posted action runs later on
        // the executor, outside this lock.
        bridge.lock.withLock {
            val exerciseManager = bridge.exerciseManager
            // Queued on the exercise manager's own executor
            exerciseManager.context.executor.post(ActionInvoker(exerciseManager, 3))
        }
    }
}
