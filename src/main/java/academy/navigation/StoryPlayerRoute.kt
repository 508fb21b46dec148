/*
 * A serializable navigation route for the story player, carrying an item id, a video id and an
 * item string, with equality over all three.
 */
package academy.navigation

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.dashboard.academy.ui.navigation.AcademyStoryPlayerRoute")
class StoryPlayerRoute(
    val storySelectedItemId: Int,
    val videoId: Int,
    val storyItem: String,
) : NavRoute() {
    /**
     * This form sets both ids to -1 and uses an empty string, and StoryNavHost uses it as the
     * start destination.
     */
    constructor() : this(-1, -1, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryPlayerRoute) return false
        if (storySelectedItemId != other.storySelectedItemId) return false
        if (videoId != other.videoId) return false
        if (storyItem != other.storyItem) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal routes hash alike.
        var result = storySelectedItemId.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + storyItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "AcademyStoryPlayerRoute(storySelectedItemId=$storySelectedItemId, videoId=$videoId, storyItem=$storyItem)"
    }
}
