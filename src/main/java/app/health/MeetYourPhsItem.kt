/*
 * Discovery entry for the video card, with an optional image; it is clickable and repeatable by
 * default.
 */
package app.health

data class MeetYourPhsItem(
    override val isCompleted: Boolean,
    override val isClickable: Boolean = true,
    val isRepeatable: Boolean = true,
    val imageUrl: String?,
): DiscoveryItem {
    override val id: String = "phs_video"
}
