/*
 * Builds the analytics parameter map of the Move discovery screen.
 */
package app.events

/** The parameters of the Move discovery screen's analytics event. */
object MoveDiscoveryEvents {

    /**
     * The id lists are flattened into comma-joined strings, and an empty list gives an empty
     * string. A null trackingLink stays null in the map.
     */
    fun discoveryScreenParams(
        origin: String,
        pendingItemIds: List<String>,
        completedItemIds: List<String>,
        trackingLink: String?,
    ): Map<String, Any?> = mapOf(
        "origin" to origin,
        "pending_items" to pendingItemIds.joinToString(","),
        "completed_items" to completedItemIds.joinToString(","),
        "kit_tracking_link" to trackingLink,
    )
}
