package app.stories.builders

import androidx.annotation.StringRes
import app.media2.MediaUnit
import app.sound.PhoenixMoveMediaProvider
import com.talratix.guarda.R
import story.HeartPhoenixStoryItem
import story.PhoenixStory
import story.StoryItemData
import story.TextPhoenixStoryItem

/*
 * The stories of the Move Loki introduction (BilateralIntroductionViewModel), written where the tree has none. Each
 * text shows while its voice clip plays and one second after it, as the tree's Meet Phoenix timeline
 * (JourneyScreens.buildMeetPhoenixStory, another version's) has it; a clip's length comes from durationProvider.
 */

/** The pause after each clip before the next text shows. */
private const val CLIP_GAP_MS = 1_000L

/** How long the heart's story shows: its words have no clip to measure. */
private const val IMAGE_HEART_DURATION_MS = 5_000L

/** The first story: a heart under [title], with Phoenix's words [transcript]. */
fun buildImageHeart(
    @StringRes title: Int,
    @StringRes contentDescription: Int,
    @StringRes transcript: Int,
): PhoenixStory = PhoenixStory(
    id = "image_heart",
    title = title,
    items = listOf(
        HeartPhoenixStoryItem(position = 0, begin = 0L, end = IMAGE_HEART_DURATION_MS, contentDescription = contentDescription),
        TextPhoenixStoryItem(position = 1, begin = 0L, end = IMAGE_HEART_DURATION_MS, text = transcript),
    ),
)

/** Phoenix says hello and who it is, each line with its clip of the Move voice. */
suspend fun buildMeetPhoenixJourney(durationProvider: suspend (String) -> Long): PhoenixStory {
    val clips = PhoenixMoveMediaProvider().provideMediaUnits().associateBy { it.id }
    val lines = listOf(
        R.string.phoenix_introduction_hi to clips.getValue("hi"),
        R.string.phoenix_introduction_im_phoenix to clips.getValue("imPhoenix"),
        R.string.phoenix_introduction_here_to_guide to clips.getValue("imHereToGuide"),
        R.string.phoenix_introduction_meet_phoenix to clips.getValue("meetPhoenix"),
    )
    // The first line starts two seconds in.
    return PhoenixStory(
        id = "meet_phoenix",
        title = R.string.phoenix_introduction_meet_phoenix_title,
        items = timeline(2_000L, lines, durationProvider),
    )
}

/** The story under [title] that plays [storyItems] one after the other. */
suspend fun buildOverview(
    @StringRes title: Int,
    durationProvider: suspend (String) -> Long,
    storyItems: List<StoryItemData>,
): PhoenixStory = PhoenixStory(
    id = "overview",
    title = title,
    items = timeline(0L, storyItems.map { it.text to it.mediaUnit }, durationProvider),
)

/** Each text from where the one before ends, for its clip's length and the gap after it. */
private suspend fun timeline(
    start: Long,
    lines: List<Pair<Int, MediaUnit>>,
    durationProvider: suspend (String) -> Long,
): List<TextPhoenixStoryItem> {
    var begin = start
    return lines.map { (text, clip) ->
        val end = begin + durationProvider(clip.uri) + CLIP_GAP_MS
        TextPhoenixStoryItem(position = 0, begin = begin, end = end, text = text, mediaId = clip.id).also { begin = end }
    }
}
