/*
 * Models the dashboard's pending operations as a closed set of immutable cases, each with a
 * priority number and a queueing flag; the three fixed cases have default values, while
 * NavigateToDirection requires a priority and defaults to not queued.
 */
package dashboard.pendingoperation

import app.navigation18.NavDirection

sealed interface PendingOperation {

    val priority: Int
    val shouldBeQueued: Boolean

    data class NavigateToDirection(
        val direction: NavDirection,
        override val priority: Int,
        override val shouldBeQueued: Boolean = false
    ) : PendingOperation

    /**
     * The queue flag has no default here, so each caller must decide it.
     */
    data class NavigateToQuaviTix(
        val direction: NavDirection,
        override val priority: Int = 6,
        override val shouldBeQueued: Boolean
    ) : PendingOperation

    data class ShowBottomSheet(
        override val priority: Int = 11,
        override val shouldBeQueued: Boolean = false
    ) : PendingOperation

    data class Walkthrough(
        override val priority: Int = 12,
        override val shouldBeQueued: Boolean = true
    ) : PendingOperation
}
