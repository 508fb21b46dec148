package app.flush

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

/*
How often should we check if we need to publish data to the server?

A flush count policy asks for a flush only after a specific number of events.
 */

interface FlushPolicy {
    /*
    schedule(analytics) – Configures the FlushPolicy to connect with the supplied analytics instance.

    For example, the FrequencyFlushPolicy uses the analytics instance to fire a periodic flush event.
     */
    fun schedule(analytics: Analytics)

    /*
    onEvent(event) – Called whenever the event timeline executes an event like `.track`, `.identify` etc.

    This allows FlushPolicies to keep track of the number of events which have occurred since the last time,
    etc. e.g. CountFlushPolicy increments its internal count on every onEvent() call.
     */
    fun onEvent(event: BaseEvent)

    /*
    Consulted by the timeline to see if it needs to publish the events it has
    collected already. For example, the CountFlushPolicy consults its internal count, and decides whether a threshold
    has been reached.

    True => Add a flush event to the timeline.
    False => Don't add a flush event to the timeline.
     */
    fun shouldFlush(): Boolean

    /*
    unschedule() – Called when the associated timeline is shutting down. This allows the
    receiving FlushPolicy to clean up any jobs or other data it’s collected.
     */
    fun unschedule()

    /*
    Called by the timeline when it decides it needs to actually flush.

    e.g. CountFlushPolicy starts counting again from 0.
     */
    fun reset()

}
