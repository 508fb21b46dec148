/*
 * Builds the two pages of a diaphragmatic breathing tutorial as timed story items. Each page
 * awaits the narration length of its audio assets from the supplied loader, then adds fixed gaps
 * to place text and animation items on a millisecond timeline. Most items last until a page-wide
 * end, which is the later of the narration finishing and a timed pause finishing.
 */
package app.tutorial.mappers

import com.talratix.guarda.R
import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import norvonia.LoadTutorialDiaphragmaticRef
import kotlin.time.Duration.Companion.seconds
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.PhoenixStoryElement
import story.TextPhoenixStoryItem

/**
 * Pause lengths in milliseconds (8000 and 5000) that keep the page open for breathing after the
 * narration.
 */
internal val longPause = 8.seconds.inWholeMilliseconds
internal val shortPause = 5.seconds.inWholeMilliseconds

/**
 * Passes the loader on as a suspend function from audio asset name to length in milliseconds, then
 * builds the breathing page before the pelvic page.
 */
internal suspend fun getBreathingTutorialStories(
    loadDurationAssetMilliseconds: LoadTutorialDiaphragmaticRef,
): List<PhoenixStory> {
    return listOf(
        getBreathingStory(loadDurationAssetMilliseconds),
        getPelvicMovementsStory(loadDurationAssetMilliseconds),
    )
}

private suspend fun getBreathingStory(
    loadDurationAssetMilliseconds: suspend (String) -> Long,
): PhoenixStory {
    // Start offset in milliseconds; adding this Int to the Long durations makes every computed
    // time a Long.
    val textStartDuration = 500
    // Example: a 3000 ms first clip gives 500 + 3000 + 800 = 4300.
    val firstElementEnd = textStartDuration +
        loadDurationAssetMilliseconds("bloom_diaphragmatic_breathing_tutorial_text1.mp3") + 800
    val secondElementEnd = firstElementEnd +
        loadDurationAssetMilliseconds("bloom_diaphragmatic_breathing_tutorial_text2.mp3") + 500
    // This counts from the first element's end, not the second's, so the pause runs alongside the
    // second narration. With 4300 it gives 4300 + 8000 + 1500 = 13800.
    val closingElementEnd = firstElementEnd + longPause + 1500

    // With a 4000 ms second clip, secondElementEnd is 8800, so end is 13800.
    val end = maxOf(secondElementEnd, closingElementEnd)

    // The first text shows 500 ms before the first segment ends. The second text and the animation
    // both begin at firstElementEnd.
    val items: List<PhoenixStoryElement> = listOf(
        TextPhoenixStoryItem(
            index = 0,
            textRes = R.string.breathing_tutorial_1,
            tag = "breathing_tutorial_1",
            end = end,
            begin = 0,
            showAt = firstElementEnd - 500,
            spacingDp = Dimens.spacingTinyAlias,
        ),
        TextPhoenixStoryItem(
            index = 1,
            textRes = R.string.breathing_tutorial_2,
            tag = "breathing_tutorial_2",
            end = end,
            begin = firstElementEnd,
            showAt = secondElementEnd,
            textStyle = BaseTextStyles.baseStyles.bodyLarge,
            spacingDp = Dimens.sizeFortyEight,
        ),
        LottieAnimationPhoenixStoryItem(
            index = 100,
            animation = R.raw.diaphragmatic_breathing,
            iterations = 1,
            begin = firstElementEnd,
            end = end,
        ),
    )

    return PhoenixStory(
        title = R.string.bloom_breathing,
        items = items,
    )
}

private suspend fun getPelvicMovementsStory(
    loadDurationAssetMilliseconds: suspend (String) -> Long,
): PhoenixStory {
    val textStartDuration = 500
    // Each load is awaited in turn before any time is computed.
    val textDuration3 = loadDurationAssetMilliseconds("bloom_diaphragmatic_breathing_tutorial_text3.mp3")
    val textDuration4 = loadDurationAssetMilliseconds("bloom_diaphragmatic_breathing_tutorial_text4.mp3")
    val textDuration5 = loadDurationAssetMilliseconds("bloom_diaphragmatic_breathing_tutorial_text5.mp3")
    val firstElementEnd = textStartDuration + textDuration3 + 800
    val secondElementEnd = firstElementEnd + textDuration4 + 500
    // The third text starts once the second one has ended, but never before the short pause has passed.
    val thirdElementStart = maxOf(
        secondElementEnd,
        firstElementEnd + shortPause + 1000,
    )
    val thirdElementEnd = thirdElementStart + textDuration5 + 500

    // Example: clips of 3000, 2000 and 4000 ms give firstElementEnd 4300, secondElementEnd 6800,
    // thirdElementStart max(6800, 10300) = 10300, thirdElementEnd 14800, and end max(14800, 16800)
    // = 16800.
    val end = maxOf(thirdElementEnd, thirdElementStart + shortPause + 1500)

    // The group animation stops at thirdElementStart, and the closing animation begins 100 ms
    // earlier, so the two overlap briefly.
    val items: List<PhoenixStoryElement> = listOf(
        TextPhoenixStoryItem(
            index = 0,
            textRes = R.string.breathing_tutorial_3,
            tag = "breathing_tutorial_3",
            end = end,
            begin = 0,
            showAt = firstElementEnd - 500,
            spacingDp = Dimens.spacingTinyAlias,
        ),
        TextPhoenixStoryItem(
            index = 1,
            textRes = R.string.breathing_tutorial_4,
            tag = "breathing_tutorial_4",
            end = end,
            begin = firstElementEnd,
            showAt = secondElementEnd,
            textStyle = BaseTextStyles.baseStyles.bodyLarge,
            spacingDp = Dimens.sizeFortyEight,
        ),
        TextPhoenixStoryItem(
            index = 2,
            textRes = R.string.breathing_tutorial_5,
            tag = "breathing_tutorial_5",
            end = end,
            begin = thirdElementStart,
            showAt = thirdElementEnd,
            textStyle = BaseTextStyles.baseStyles.bodyLarge,
            spacingDp = Dimens.sizeThirtyTwo,
        ),
        LottieAnimationPhoenixStoryItem(
            index = 100,
            animation = R.raw.diaphragmatic_group,
            iterations = 1,
            begin = firstElementEnd,
            end = thirdElementStart,
        ),
        LottieAnimationPhoenixStoryItem(
            index = 100,
            animation = R.raw.breathing_tutorial_close,
            iterations = 1,
            begin = thirdElementStart - 100,
            end = end,
        ),
    )

    return PhoenixStory(
        title = R.string.bloom_breathing,
        items = items,
    )
}
