/*
 * Holds the event source and the flags state, starting at 0, that EventBatchCollector overwrites
 * with its bitmask.
 */
package app.callbacks2

import events.EventSource
import events.InteractionSource
import runtime.IntState

class EventDispatcher2(source: InteractionSource) {
    val source: EventSource = source
    val flags = IntState(0)
}
