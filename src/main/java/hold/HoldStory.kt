package hold

import com.talratix.guarda.R
import com.talratix.guarda.loki.ui.audio.bloom.CentricOnboardingMedia
import story.PhoenixStory
import story.TextPhoenixStoryItem

/**
 * The Phoenix-centric onboarding's last story, before a session (not after a pause): a contraction held, with the
 * contraction's clip (its length from [mediaProvider]) and a second after it.
 */
suspend fun createHoldStory(mediaProvider: suspend (String) -> Long): PhoenixStory {
    val end = mediaProvider(CentricOnboardingMedia.CONTRACTION.mediaUri) + 1000
    return PhoenixStory(
        id = "hold",
        title = R.string.onboarding_centric_hold_title,
        items = listOf(
            TextPhoenixStoryItem(
                position = 0,
                begin = 0L,
                end = end,
                text = R.string.onboarding_centric_hold,
                mediaId = CentricOnboardingMedia.CONTRACTION.mediaId,
            ),
        ),
    )
}
