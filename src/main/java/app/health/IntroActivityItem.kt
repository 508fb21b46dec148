/*
 * Discovery entry for the intro activity, carrying its activity and optional image; it is
 * clickable and repeatable by default.
 */
package app.health

import app.schedule.MoveActivity

data class IntroActivityItem(
    override val isCompleted: Boolean,
    override val isClickable: Boolean = true,
    val isRepeatable: Boolean = true,
    val imageUrl: String?,
    val moveActivity: MoveActivity
): DiscoveryItem {
    override val id: String = "intro_activity"
}
