package app.motion.handlers

import app.choice.MotionPoseEvent
import kotlin.concurrent.withLock

/**
 * Handles exercise start requests.
 * Single Responsibility: Start exercise operation.
 */
class StartExerciseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Starts the exercise with the given configuration.
     * @param event The start event
     */
    fun handle(event: MotionPoseEvent.EmStartExercise) {
        // This is called synchronously under the lock, so it is serialized with any handler
        // holding the same bridge lock.
        bridge.lock.withLock {
            bridge.exerciseManager.startExercise(event.configuration)
        }
    }
}
