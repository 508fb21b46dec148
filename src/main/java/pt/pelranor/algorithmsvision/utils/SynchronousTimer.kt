package pt.pelranor.algorithmsvision.utils

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A timer base class that executes an [onComplete] callback after a certain amount of "ticks" have
 * elapsed (triggered by an underlying subclass specific method).
 *
 * @param targetTicks Number of ticks that have to elapse before calling the [onComplete] callback.
 * @param onComplete Callback to be called when the timer finishes.
 * @param onTick Callback to be called when a tick has elapsed, but before onComplete is called.
 * @param instance The associated instance.
 */
abstract class SynchronousTimer(
    instance: Instance,
    val targetTicks: Int,
    val onComplete: (() -> Unit)?,
    val onTick: (() -> Unit)?
) : Contextualized(instance) {
    /**
     * Whether the timer finished (the callback has been called).
     */
    protected var finished = false

    /**
     * Advanced only by processed chunks. Ticks from skipped events stay in pendingTicks.
     */
    var elapsedTicks = 0

    /**
     * Reentrant, so nested withLock calls from one thread do not block.
     */
    protected val lock = ReentrantLock()

    /**
     * The current progress, as a percentage.
     */
    val progress: Float
        get() =
            if (targetTicks == 0) 100f
            else (elapsedTicks + (this as EventBasedSynchronousTimer).pendingTicks) /
                    targetTicks.toFloat() * 100

    /**
     * Activates the tick receiver if the timer hasn't finished and the receiver isn't subscribed.
     */
    fun stop() {
        // Activates only when unfinished and not subscribed, so repeated calls never activate
        // twice.
        lock.withLock {
            if (!finished) {
                val receiver = (this as EventBasedSynchronousTimer).tickReceiver
                if (!receiver.isSubscribed) {
                    lock.withLock {
                        receiver.activate()
                    }
                }
            }
        }
    }
}
