package pending.actions

import java.util.ArrayList
import tracking.event.EventType2

class PendingActionList {
    var actions: ArrayList<PendingAction>? = null

    /**
     * Only Renravo actions match. Returns null when the list is unset or has no match.
     */
    fun findOpenAction(): PendingAction? = actions?.firstOrNull { it.type == EventType2.Renravo }
}
