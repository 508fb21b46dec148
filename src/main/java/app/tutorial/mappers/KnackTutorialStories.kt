/*
 * Builds the timed story sequence for the knack tutorial, where each text, Lottie animation and
 * illustration gets appear and disappear times in milliseconds from the story start. Each builder
 * asks the speaker function for a number for an audio clip, given its file name, and uses that
 * number as the clip's length. It chains those lengths with fixed gaps, so later items start only
 * after earlier speech ends. Where an animation runs alongside speech, the segment lasts the
 * longer of the speech and the file's minimum animation time. getKnackStories assembles up to
 * three stories, awaiting speaker once per clip in a fixed order.
 */
package app.tutorial.mappers

import com.talratix.guarda.R
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import norvonia.LoadTutorialKnackRef
import story.IllustrationPhoenixStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem
import app.ui.dimens11.Dimens
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

// Minimum time reserved for each animation, in milliseconds.
private val introDelay = 4.seconds.inWholeMilliseconds * 2
/**
 * 2.38 s is 2380 ms, doubled to 4760 ms; by the same rule introDelay above works out to 8000 ms.
 */
private val midDelay: Long = 2.38.seconds.inWholeMilliseconds * 2
/**
 * 5000 ms, used only as the floor for the penultimate story.
 */
private val outroDelay: Long = 5.seconds.inWholeMilliseconds

/**
 * Lays out three segments on one timeline: texts 1 and 2 with the first animation, then text 3
 * with the second animation, then text 4 with a still illustration.
 */
suspend fun getKnackTutorialStories(
    speaker: suspend (String) -> Long
): PhoenixStory {
    val durationFirstTxtMillis: Long = speaker.invoke("bloom_knack_tutorial_text1.mp3")
    // Text 2 starts 1300 ms after the value returned for text 1; with a 3000 ms clip that is 4300.
    val startTimeSecondTxxMillis = durationFirstTxtMillis + 800 + 500
    val durationSecondTxtMillis: Long = speaker.invoke("bloom_knack_tutorial_text2.mp3")
    val endTimeSecondTxtMillis = startTimeSecondTxxMillis + durationSecondTxtMillis + 500
    // The first animation enters 1500 ms after text 2 starts; continuing the example, at 5800.
    val startTimeFirstAnimationMillis = startTimeSecondTxxMillis + 1500
    // The first segment ends at the later of text 2's audio plus 500 ms or the animation start
    // plus the 8000 ms floor plus 1500 ms; with a 2000 ms text 2 clip, max(6800, 15300) = 15300.
    val totalStoryDurationMillis =
        max(
            endTimeSecondTxtMillis,
            startTimeFirstAnimationMillis + introDelay + 1500
        )
    // The second segment repeats the same pattern, offset from where the first segment ends, with
    // the shorter midDelay floor.
    val startTimeThirdTxtMillis = totalStoryDurationMillis + 500
    val durationThirdTextMillis: Long = speaker.invoke("bloom_knack_tutorial_text3.mp3")
    val endTimeThirdTxtMillis = startTimeThirdTxtMillis + durationThirdTextMillis + 500
    val startTimeSecondAnimationMillis = startTimeThirdTxtMillis + 1500
    val totalStory2DurationMillis =
        max(
            endTimeThirdTxtMillis,
            startTimeSecondAnimationMillis + midDelay + 1500
        )
    val startTimeForthTxtMillis = totalStory2DurationMillis + 500
    // The illustration appears 1000 ms after text 4 starts, and both leave together at
    // finalDisAppearTime.
    val disappearAnimationStartTimeMillis = startTimeForthTxtMillis + 1000
    val durationFourthTextMillis: Long = speaker.invoke("bloom_knack_tutorial_text4.mp3")
    val finalDisAppearTime = startTimeForthTxtMillis + durationFourthTextMillis + 500

    // For texts 2 and 3, disappearAnimationTimeMillis is set 500 ms before each segment's speech
    // end, while the item itself stays until the segment ends.
    return PhoenixStory(
        title = R.string.knack_tutorial_knack_title,
        backgroundCircles = BackgroundCircles.CIRCLES,
        modifiers = listOf(
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_1,
                appearTimeMillis = 0,
                disappearTimeMillis = startTimeSecondTxxMillis,
                id = "knack_tutorial_1",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_2,
                appearTimeMillis = startTimeSecondTxxMillis,
                disappearTimeMillis = totalStoryDurationMillis,
                disappearAnimationTimeMillis = endTimeSecondTxtMillis - 500,
                id = "knack_tutorial_2",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 1,
                id = R.raw.like_illustration,
                appearTimeMillis = startTimeFirstAnimationMillis,
                disappearTimeMillis = totalStoryDurationMillis,
                repeatMode = 2
            ),
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_3,
                appearTimeMillis = startTimeThirdTxtMillis,
                disappearTimeMillis = totalStory2DurationMillis,
                disappearAnimationTimeMillis = endTimeThirdTxtMillis - 500,
                id = "knack_tutorial_3",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 1,
                id = R.raw.intro_illustration_01,
                appearTimeMillis = startTimeSecondAnimationMillis,
                disappearTimeMillis = totalStory2DurationMillis,
                repeatMode = 2
            ),
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_4,
                appearTimeMillis = startTimeForthTxtMillis,
                disappearTimeMillis = finalDisAppearTime,
                id = "knack_tutorial_4",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            IllustrationPhoenixStoryItem(
                drawableResId = R.drawable.ic_knack_tutorial_character_1,
                appearTimeMillis = disappearAnimationStartTimeMillis,
                disappearTimeMillis = finalDisAppearTime,
            )
        )
    )
}

/**
 * speaker is passed directly where a suspend (String) -> Long is expected.
 */
suspend fun getKnackStories(
    speaker: LoadTutorialKnackRef,
    shouldShowTutorial: Boolean
) = buildList<PhoenixStory> {
    // The tutorial story is added only when shouldShowTutorial is false; the penultimate and final
    // stories always follow in that order, so clips 5 and 6 are requested after any of clips 1 to
    // 4.
    if (!shouldShowTutorial) {
        add(getKnackTutorialStories(speaker))
    }
    add(getKnackPenultimateStory(speaker))
    add(getKnackFinalStory(speaker))
}

/**
 * The text lasts its clip plus 1300 ms, but never less than midDelay + 1800 + 1000 = 7560 ms; the
 * animation starts at 1800 ms and shares that end time.
 */
suspend fun getKnackFinalStory(
    speaker: suspend (String) -> Long
): PhoenixStory {
    val startTimeSeventhTxtMillis: Long = speaker.invoke("bloom_knack_tutorial_text6.mp3")
    val disAppearTime = startTimeSeventhTxtMillis + 800 + 500
    val maxDisappearTime = max(
        disAppearTime,
        midDelay + 1800 + 1000
    )
    return PhoenixStory(
        title = R.string.knack_tutorial_knack_title,
        modifiers = listOf(
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_6,
                appearTimeMillis = 0,
                disappearTimeMillis = maxDisappearTime,
                id = "knack_tutorial_6",
                paddingVertical = Dimens.spacingTinyAlias
            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 100,
                id = R.raw.outro_illustration,
                appearTimeMillis = 1800,
                disappearTimeMillis = maxDisappearTime,
                repeatMode = 2,
            )
        ),
    )
}

/**
 * Same shape as the final story, but with an outroDelay-based floor of 5000 + 2300 + 1500 = 8800
 * ms, where 2300 ms is the animation's start; a 6000 ms clip gives max(7300, 8800) = 8800.
 */
suspend fun getKnackPenultimateStory(
    speaker: suspend (String) -> Long
): PhoenixStory {
    val startTimeSixthTxtMillis: Long = speaker.invoke("bloom_knack_tutorial_text5.mp3")
    val disAppearTime = startTimeSixthTxtMillis + 800 + 500
    val maxDisappearTime = max(
        disAppearTime,
        outroDelay + 2300 + 1500
    )
    return PhoenixStory(
        title = R.string.knack_tutorial_knack_title,
        modifiers = listOf(
            TextPhoenixStoryItem(
                text = R.string.knack_tutorial_5,
                appearTimeMillis = 0,
                disappearTimeMillis = maxDisappearTime,
                disappearAnimationTimeMillis = disAppearTime - 500,
                paddingVertical = Dimens.spacingTinyAlias,
                id = "knack_tutorial_5"
            ),
            LottieAnimationPhoenixStoryItem(
                iterations = 100,
                id = R.raw.outro_illustration_01,
                appearTimeMillis = 2300,
                disappearTimeMillis = maxDisappearTime,
                repeatMode = 1,
            )
        ),
    )
}
