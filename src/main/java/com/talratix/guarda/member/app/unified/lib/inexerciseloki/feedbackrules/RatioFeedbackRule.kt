/*
 * Reports whether the tracked type held for at least half of the last 5000 ms. Each event is
 * appended to a list, and the list is trimmed to a window ending at the newest event. The time
 * from each tracked event to the next event is then summed and divided by the window span.
 */
package com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules

import app.session.event.ExerciseEvent
import app.session.event.TargetEventData
import app.session.event.toTargetEventType
import com.talratix.guarda.member.app.unified.lib.session.EventType

class RatioFeedbackRule(
    override val trackedEventType: EventType,
) : FeedbackEvaluator {

    private val threshold: Double = 0.5
    private val windowMs: Long = 5000

    var isComplete = false
    override var evaluationActive = false
    override var startTriggered = false
    private val events = mutableListOf<ExerciseEvent>()

    override val configuration: EvaluatorTriggerConfiguration? = null

    override fun resetCount() {
        events.clear()
    }

    override fun handleStateEvent(event: ExerciseEvent): Boolean {
        val timestamp =
            event.timestampMs ?: throw IllegalArgumentException("ExerciseEvent timestamp cannot be null")
        events.add(event)

        val lastTime = events.last().timestampMs!!
        val cutoff = lastTime - windowMs

        // Do not pass events that happened before the window
        val firstEventIndexToKeep = events.indexOfLast { it.timestampMs!! <= cutoff }
        // The newest event at or before the cutoff becomes a synthetic event of the same type
        // stamped at the cutoff, and older events are dropped, so the state in force at the cutoff
        // counts from the window start.
        if(firstEventIndexToKeep >= 0) {
            val eventsInWindow = events.subList(firstEventIndexToKeep + 1, events.size)
            val fakeEvent =
                ExerciseEvent(
                    events[firstEventIndexToKeep].eventType,
                    cutoff,
                    TargetEventData(
                        null,
                        TargetEventData.TargetStateMapper.statesFor(events[firstEventIndexToKeep].eventType.toTargetEventType()),
                        null
                    )
                )
            val newEvents = eventsInWindow.toMutableList()
            newEvents.add(0, fakeEvent)
            events.clear()
            events.addAll(newEvents)
        }

        // Wait for events to be in window before complete() can be done
        val isComplete = windowSpan >= windowMs

        // False until some event is windowMs old; once the list is trimmed, the span equals
        // windowMs exactly.
        if (!isComplete) {
            return false // Rule not satisfied yet, but can be reevaluated later
        }

        var totalDuration = 0L

        // Example: tracked at 0, other at 3000, tracked at 4000, other at 6000. The cutoff of 1000
        // moves the first event to 1000, giving (2000 + 2000) / 5000 = 0.8, so true. The last
        // event adds nothing.
        events.forEachIndexed { i, e ->
            if (i != events.lastIndex && e.eventType == trackedEventType) {
                val nextEvent = events[i + 1]
                totalDuration += nextEvent.timestampMs!! - e.timestampMs!!
            }
        }

        val ratio = if (events.size < 2) null else totalDuration.toDouble() / windowSpan
        return ratio?.let { it >= threshold } ?: false
    }

    private val windowSpan: Long get() = events.last().timestampMs!! - events.first().timestampMs!!
}
