package home.events

/** The home's analytics events as the kit delivery details screen gets them; it tracks none yet. */
class Events
