package pt.pelranor.algorithmsvision.utils

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import kotlin.concurrent.withLock
import kotlin.reflect.KClass

/**
 * A timer that executes an [onComplete] callback after a given amount of [EventBus.TickEvent]
 * events have been posted.
 * The timer can be reset at any time as long as no [EventBus.TickEvent] is posted.
 */
open class EventBasedSynchronousTimer(
    instance: Instance,
    targetTicks: Int,
    interval: Int,
    onComplete: (() -> Unit)?,
    onTick: (() -> Unit)?
) : SynchronousTimer(instance, targetTicks, onComplete, onTick) {
    /**
     * Convenience constructor without a tick interval. The progress will be updated *after* the
     * required amount of ticks has elapsed (not each tick).
     */
    constructor(
        instance: Instance,
        targetTicks: Int,
        onComplete: (() -> Unit)?
    ) : this(
        instance,
        targetTicks,
        targetTicks,
        onComplete,
        null
    )

    /**
     * Additional ticks summed when the current chunk tick is lower then the [eventInterval] limit.
     * Should always be < [eventInterval].
     */
    var pendingTicks = 0

    val tickReceiver: EventReceiver<*> = TickEventReceiver(instance, EventBus.TickEvent::class)
    private var tickCount = 0
    /**
     * Capped at targetTicks, so if interval exceeds the target, a chunk is still processed once
     * the target is reached. A targetTicks of 0 makes this 0.
     */
    private val eventInterval = minOf(interval, targetTicks)

    private inner class TickEventReceiver(
        instance: Instance,
        eventType: KClass<EventBus.TickEvent>
    ) : EventReceiver<EventBus.TickEvent>(instance, eventType) {
        override fun onEvent(event: EventBus.TickEvent) {
            val eventTicks = event.tickIndex
            // Ticks are added before the skip check, so skipped events carry their ticks into the
            // next processed chunk.
            pendingTicks += eventTicks
            val allTicks = pendingTicks
            // A chunk is processed once the running total crosses the next multiple of
            // eventInterval, and the first event is always processed. With interval 5, target 20
            // and one-tick events, chunks land at totals 1, 5, 10, 15 and 20. An interval of 0
            // processes every event.
            if (eventInterval != 0 && (elapsedTicks + allTicks) / eventInterval < tickCount) {
                // Skip event.
                return
            }
            tickCount++

            val eventBus = instance.eventBus
            elapsedTicks += allTicks
            if (elapsedTicks >= targetTicks) {
                finished = true
                unregisterReceiver()
                // Callbacks are posted as RunnableEvents, so they run when the bus handles them,
                // not inside onEvent.
                onComplete?.let { eventBus.post(EventBus.RunnableEvent(it)) }
            } else {
                onTick?.let { eventBus.post(EventBus.RunnableEvent(it)) }
            }
            // Untracked ticks will always be < interval (as they would be processed otherwise), so
            // just need to be reset to zero.
            // If the interval is 0 (infinity), pending elapsedTicks are also reset to 0.
            pendingTicks = 0
        }
    }

    fun unregisterReceiver() {
        lock.withLock {
            tickReceiver.deactivate()
        }
    }

    /**
     * Resets the timer progress and clears all registered subscriptions so it can be reused.
     */
    fun reset() {
        // Both withLock calls are taken by the same thread, and ReentrantLock lets that thread
        // re-enter.
        lock.withLock {
            lock.withLock {
                unregisterReceiver()
                finished = false
                elapsedTicks = 0
            }
            tickCount = 0
            pendingTicks = 0
        }
    }
}
