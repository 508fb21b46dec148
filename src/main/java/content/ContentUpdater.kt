package content

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.sound.MediaUnitSource
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem

/** The Phoenix-centric onboarding's stories (GalvoLixViewModel). */
object ContentUpdater {

    /**
     * A story under [titleRes]: [descriptionRes] while [media]'s clip plays and a second after (its length from
     * [mediaProvider]), beside the animation [rawRes], over [backgroundCircles].
     */
    suspend fun storyOf(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        media: MediaUnitSource,
        @RawRes rawRes: Int,
        backgroundCircles: BackgroundCircles,
        mediaProvider: suspend (String) -> Long,
    ): PhoenixStory {
        val end = mediaProvider(media.mediaUri) + 1000
        return PhoenixStory(
            id = media.mediaId,
            title = titleRes,
            backgroundCircles = backgroundCircles,
            items = listOf(
                TextPhoenixStoryItem(position = 0, begin = 0L, end = end, text = descriptionRes, mediaId = media.mediaId),
                LottieAnimationPhoenixStoryItem(position = 1, begin = 0L, end = end, animationRes = rawRes),
            ),
        )
    }
}
