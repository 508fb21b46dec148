package app.motion.handlers

import kotlin.concurrent.withLock

/**
 * Handles releasing exercise manager resources.
 * Single Responsibility: Resource cleanup.
 */
class ReleaseHandler(
    private val bridge: MotionDispatcherBridge,
) {
    /**
     * Releases exercise manager resources.
     */
    fun handle() {
        // The shared lock keeps release from interleaving with other handlers' manager access.
        bridge.lock.withLock {
            bridge.stopExerciseManager()
        }
    }
}
