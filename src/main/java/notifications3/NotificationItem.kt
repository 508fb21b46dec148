/*
 * Holds one notification's display text and icon and whether it has been read.
 */
package notifications3

data class NotificationItem(
    val id: String,
    val icon: String,
    val title: String,
    val body: String,
    val isRead: Boolean
)
