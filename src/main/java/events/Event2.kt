/*
 * Models a closed set of event kinds, each reporting a fixed eventName string.
 */
package events

sealed interface Event2 {
    val eventName: String

    /**
     * Only this kind carries data, typed Any, so callers must cast it before use.
     */
    data class StartCorrectiveDemo(val eventData: Any) : Event2 {
        override val eventName = "corrective_demo"
    }

    class EventCompleted : Event2 {
        override val eventName = "event_completed"
    }

    class EventStarted : Event2 {
        override val eventName = "event_started"
    }

    class EventUnknown : Event2 {
        override val eventName = "event_unknown"
    }

}
