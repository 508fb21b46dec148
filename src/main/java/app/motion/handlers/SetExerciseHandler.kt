package app.motion.handlers

import app.choice.MotionPoseEvent
import kotlin.concurrent.withLock

/**
 * Handles exercise resume configuration requests.
 * Single Responsibility: Set exercise resume configuration.
 */
class SetExerciseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Sets the resume configuration for exercise.
     * @param event The resume event
     */
    fun handle(event: MotionPoseEvent.EmResumeExercise) {
        // This runs directly on the caller's thread under the bridge lock instead of being posted
        // to the executor.
        bridge.lock.withLock {
            bridge.exerciseManager.setExerciseResumeAt(event.configuration)
        }
    }
}
