package kit.delivery.events

/** The kit delivery details screen's analytics events; the screen tracks none of its own yet. */
class EventsHolder
