/*
 * Holds the immutable state of the story player screen: the current story item and its info, the
 * selected video and story indices, series and push flags, media origin and exit type.
 */
package dashboard.academy.stories

import app.academy.story.AcademyStoryItem
import app.academy.story.AcademyStoryItemInfo
import com.talratix.guarda.domain.academy.MediaOrigin

internal data class AcademyStoryPlayerUiState(
    val academyStoryItemInfo: AcademyStoryItemInfo? = null,
    val academyStoryItem: AcademyStoryItem? = null,
    val hasSeries: Boolean = false,
    val selectedVideoIndex: Int = 0,
    val selectedStoryIndex: Int = 0,
    val isToSeekToZero: Boolean = false,
    val hasVideoIdFromPush: Boolean = false,
    val mediaOrigin: MediaOrigin? = null,
    val exitType: String? = null
)
