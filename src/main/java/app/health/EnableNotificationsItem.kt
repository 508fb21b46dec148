/*
 * Discovery entry for the notifications card; it is not repeatable unless the caller says so.
 */
package app.health

data class EnableNotificationsItem(
    override val isCompleted: Boolean,
    override val isClickable: Boolean,
    val isRepeatable: Boolean = false
): DiscoveryItem {
    override val id: String = "notifications_card"
}
