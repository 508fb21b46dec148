/*
 * Holds tuning values looked up by property name with fallback defaults, the marker objects placed
 * in segment cells, and a factory for a fresh SemaphoreState.
 */
package app.pointer

import app.health.ByteBufferTranscoder
import notification.band.GetAllBandNotificationsAfterUseCase

/**
 * As a Kotlin object, these fields are computed once, on first access, and then shared.
 */
internal object SemaphoreConstants {
    // Property: kotlinx.coroutines.semaphore.maxSpinCycles, default 100
    @JvmField val maxSpinCycles: Int = ByteBufferTranscoder.getIntProperty(
        "kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    // Marker symbols stored in segment cells
    @JvmField val permitMarker    = GetAllBandNotificationsAfterUseCase("PERMIT",    2)
    @JvmField val takenMarker     = GetAllBandNotificationsAfterUseCase("TAKEN",     2)
    @JvmField val brokenMarker    = GetAllBandNotificationsAfterUseCase("BROKEN",    2)
    @JvmField val cancelledMarker = GetAllBandNotificationsAfterUseCase("CANCELLED", 2)

    // Property: kotlinx.coroutines.semaphore.segmentSize, default 16
    @JvmField val segmentSize: Int = ByteBufferTranscoder.getIntProperty(
        "kotlinx.coroutines.semaphore.segmentSize", 16)

    /**
     * i becomes permits and acquiredPermits starts at 0, so newState(3) gives 3 permits with none
     * acquired.
     */
    fun newState(i: Int): SemaphoreState = SemaphoreState(i, 0)
}
