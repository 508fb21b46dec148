/*
 * Builds the two timed stories of the pelvic tilts tutorial, each pairing two spoken texts with a
 * Lottie animation. Both builders follow one pattern. They ask speaker for the first clip's length
 * and start the second text and the animation 1300 ms after it. The story then ends at the later
 * of the second clip's end plus 500 ms or the second text's start plus the animation floor plus
 * 1500 ms. Every item in a story disappears at that same end time, so the first text stays on
 * screen alongside the second.
 */
package app.tutorial.mappers

import com.talratix.guarda.R
import app.ui.dimens11.Dimens
import app.typography.BaseTextStyles
import norvonia.LoadTutorialPelvicRef
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem
import kotlin.time.Duration.Companion.seconds

// Minimum time reserved for each animation, in milliseconds.
private val firstTextDelay: Long = 8.38.seconds.inWholeMilliseconds
/**
 * 8.38 s and 5.27 s give 8380 and 5270 ms, the floors for the first and second story respectively.
 */
private val secondTextDelay: Long = 5.27.seconds.inWholeMilliseconds

/**
 * The stories are built one after another, so the four clips are requested in order, 1 to 4.
 */
suspend fun getPelvicTiltsTutorialStories(
    speaker: LoadTutorialPelvicRef
) = listOf<PhoenixStory>(
    getPelvicMovementsStory(speaker),
    getMovementsStory(speaker)
)

/**
 * With a 4000 ms first clip the second text starts at 5300; a 6000 ms second clip gives max(11800,
 * 5300 + 8380 + 1500 = 15180) = 15180.
 */
suspend fun getPelvicMovementsStory(
    speaker: suspend (String) -> Long
): PhoenixStory {
    val firstTextDuration: Long = speaker.invoke("bloom_pelvic_tilts_tutorial_text1.mp3")
    val startTimeSecondTxt = firstTextDuration + 800 + 500
    val secondTextDuration: Long = speaker.invoke("bloom_pelvic_tilts_tutorial_text2.mp3")
    val totalStoryDurationMillis = maxOf(
        startTimeSecondTxt + secondTextDuration + 500,
        startTimeSecondTxt + firstTextDelay + 1500
    )
    return PhoenixStory(
        title = R.string.knack_tutorial_knack_title,
        modifiers = listOf(
            TextPhoenixStoryItem(
                text = R.string.pelvic_tilts_tutorial_1,
                appearTimeMillis = 0,
                disappearTimeMillis = totalStoryDurationMillis,
                id = "pelvic_tilts_tutorial_1",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            TextPhoenixStoryItem(
                text = R.string.pelvic_tilts_tutorial_2,
                appearTimeMillis = startTimeSecondTxt,
                disappearTimeMillis = totalStoryDurationMillis,
                id = "pelvic_tilts_tutorial_2",
                paddingVertical = Dimens.spacingHuge,
                layoutParams = BaseTextStyles.baseStyles.textLayoutParams,
                gravity = Gravity.START

            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 100,
                id = R.raw.intro_illustration,
                appearTimeMillis = startTimeSecondTxt,
                disappearTimeMillis = totalStoryDurationMillis,
                repeatMode = 1,
            )
        ),
    )
}

/**
 * Uses clips 3 and 4 and the shorter secondTextDelay floor; the same 4000 and 6000 ms clips give
 * max(11800, 5300 + 5270 + 1500 = 12070) = 12070.
 */
suspend fun getMovementsStory(
    speaker: suspend (String) -> Long
): PhoenixStory {
    val firstTextDuration: Long = speaker.invoke("bloom_pelvic_tilts_tutorial_text3.mp3")
    val startTimeSecondTxt = firstTextDuration + 800 + 500
    val secondTextDuration: Long = speaker.invoke("bloom_pelvic_tilts_tutorial_text4.mp3")
    val totalStoryDurationMillis = maxOf(
        startTimeSecondTxt + secondTextDuration + 500,
        startTimeSecondTxt + secondTextDelay + 1500
    )
    return PhoenixStory(
        title = R.string.knack_tutorial_knack_title,
        modifiers = listOf(
            TextPhoenixStoryItem(
                text = R.string.pelvic_tilts_tutorial_3,
                appearTimeMillis = 0,
                disappearTimeMillis = totalStoryDurationMillis,
                id = "pelvic_tilts_tutorial_3",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            TextPhoenixStoryItem(
                text = R.string.pelvic_tilts_tutorial_4,
                appearTimeMillis = startTimeSecondTxt,
                disappearTimeMillis = totalStoryDurationMillis,
                id = "pelvic_tilts_tutorial_4",
                paddingVertical = Dimens.spacingHuge,
                layoutParams = BaseTextStyles.baseStyles.textLayoutParams,
                gravity = Gravity.START
            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 100,
                id = R.raw.mid_illustration,
                appearTimeMillis = startTimeSecondTxt,
                disappearTimeMillis = totalStoryDurationMillis,
                repeatMode = 1,
            )
        ),
    )
}
