package app.flush

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

/**
 * Basic at least once Count-Based Flush Policy that keeps track of how many events
 * have been triggered, and lets the timeline know once it's reached a certain threshold
 * @property threshold the number of events that are acceptable before we must flush out
 */

class CountFlushPolicy(threshold: Int = 20) : FlushPolicy {
    var threshold: Int = threshold; private set
    private var eventCount: Int = 0

    // no need to unschedule, as this provides a representation of the number of events tracked/received
    // by the timeline
    override fun unschedule() {}

    /**
     * Requests a flush once the events counted since the last reset reach the threshold.
     */
    override fun shouldFlush(): Boolean = eventCount >= threshold

    override fun schedule(analytics: Analytics) {
    }

    override fun onEvent(event: BaseEvent) { eventCount++ }

    /**
     * The count restarts from 0 after each flush, so the threshold applies per batch.
     */
    override fun reset() { eventCount = 0 }
}
