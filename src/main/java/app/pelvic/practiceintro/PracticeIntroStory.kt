package app.pelvic.practiceintro

import com.talratix.guarda.loki.ui.audio.bloom.JalnoVanSessionMedia
import story.LokiHeaderStoryItem
import story.PhoenixStory

// The pelvic profile's practice intro story, moved out of the R8-merged HealthMapper (left out); its subtitle
// segments are the built header items.

suspend fun getPracticeIntroStory(durationOf: suspend (String) -> Long): PhoenixStory {
    // clips start after an 800 ms lead-in and are separated by pauses
    val practiceStart =
        500 + (durationOf(JalnoVanSessionMedia.NOW_LETS_PRACTICE.mediaUri).toLong() + 800L)
    val startedStart =
        1000 + (durationOf(JalnoVanSessionMedia.PRACTICE_DESCRIPTION.mediaUri).toLong() + practiceStart)
    // The last segment holds 1 s after its clip ends.
    val end = durationOf(JalnoVanSessionMedia.LETS_GET_STARTED.mediaUri).toLong() + startedStart + 1000
    return PhoenixStory(
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = practiceStart, text = 2131952737, mediaId = JalnoVanSessionMedia.NOW_LETS_PRACTICE.mediaId),
            LokiHeaderStoryItem(begin = practiceStart, end = startedStart, text = 2131952738, mediaId = JalnoVanSessionMedia.PRACTICE_DESCRIPTION.mediaId),
            LokiHeaderStoryItem(begin = startedStart, end = end, text = 2131961851, mediaId = JalnoVanSessionMedia.LETS_GET_STARTED.mediaId)
        )
    )
}
