/*
 * Builds timed tutorial stories, each a PhoenixStory whose text, illustration and Rive animation
 * items carry start and end times in milliseconds. Each builder calls the supplied load function
 * with an audio file name and adds its result to fixed offsets. Every segment's start is chained
 * to the previous segment's end, so changing one result shifts everything after it. Animation
 * windows are stretched with max against the delay constants so they stay on screen at least that
 * long. loadFullUrgeTips and loadShortUrgeTips gather the builders into ordered lists, and the
 * load calls run one after another in the order the timings need them.
 */
package app.tutorial.mappers

import app.R
import app.rive.runtime.kotlin.core.Alignment
import app.ui.dimens11.Dimens
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import norvonia.LoadTutorialShortRef
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import story.IllustrationPhoenixStoryItem
import story.PhoenixStory
import story.RivePhoenixStoryItem
import story.TextPhoenixStoryItem

const val INITIAL_STEP = 0

// minimum display times, in milliseconds
private val SHORT_DELAY = 5.seconds.inWholeMilliseconds
/**
 * Each delay is converted from a Duration to a Long so it can be added to the millisecond
 * timestamps below: 9000 here, with SHORT_DELAY at 5000.
 */
private val MEDIUM_DELAY = 9.seconds.inWholeMilliseconds
/**
 * 3000; in buildTutorialStory it is paired with a 1000 margin, rather than the 500 used with the
 * other two delays.
 */
private val LONG_DELAY = 3.seconds.inWholeMilliseconds

/**
 * Times the second intro segment: text 2 shown alongside a Rive animation, then texts 3 and 4,
 * each paired with an illustration. Text sits on layer 0 and visuals on layer 1.
 */
suspend fun buildUrgeTipsStory(load: suspend (String) -> Long): PhoenixStory {
    val text2Start = 0L
    // An 800 ms lead-in, plus the loaded length, plus a 1000 ms tail; a 4000 ms result gives 5800.
    val text2End = 800L + load("bloom_suppress_urge_tutorial_2.mp3") + 1000

    val goToLoopOnceAnimationStart = 1800L
    // The animation runs at least SHORT_DELAY + 500 past its 1800 start, that is until 7300, or
    // longer if the text ends later. With text2End at 5800 the result is 7300, and text 2 stays on
    // screen until this point too.
    val goToLoopOnceAnimationEnd = max(text2End, goToLoopOnceAnimationStart + SHORT_DELAY + 500)

    // Each later segment starts 500 ms after the previous one ends, so with 7300 above, text 3
    // starts at 7800; a 3000 ms audio result then gives text3End 11800.
    val text3Start = goToLoopOnceAnimationEnd + 500
    val text3End = text3Start + load("bloom_suppress_urge_tutorial_3.mp3") + 1000

    // Illustrations appear 1000 ms after their text starts and leave when it ends; here that is
    // 8800 to 11800 in the example above.
    val illustrationAnimation2Start = text3Start + 1000
    val illustrationAnimation2End = text3End

    val text4Start = text3End + 500
    val text4End = text4Start + load("bloom_suppress_urge_tutorial_4.mp3") + 1000

    val illustrationAnimation4Start = text4Start + 1000
    val illustrationAnimation4End = text4End

    // Text 2's animationStart is text2End - 1000, which is the end of the lead-in plus audio
    // without the tail, while the text itself stays until the Rive animation ends.
    return PhoenixStory(
        startButtonPlainStringId = R.string.untranslated_s_start_tutorial,
        items = listOf(
            // intro text
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text2Start,
                textEnd = goToLoopOnceAnimationEnd,
                animationStart = text2End - 1000,
                textId = R.string.suppress_urge_tutorial_2,
                key = "suppress_urge_tutorial_2",
                textPadding = Dimens.storyTextPadding,
            ),
            // persistent animation
            RivePhoenixStoryItem(
                layer = 1,
                animationStart = goToLoopOnceAnimationStart,
                animationEnd = goToLoopOnceAnimationEnd,
                riveFileId = R.raw.bloom_intro,
                alignment = Alignment.BOTTOM_CENTER,
                onTriggered = "goToLoopOnce",
            ),
            // text 3
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text3Start,
                textEnd = text3End,
                textId = R.string.suppress_urge_tutorial_3,
                key = "suppress_urge_tutorial_3",
                textPadding = Dimens.storyTextPadding,
            ),
            // first illustration
            IllustrationPhoenixStoryItem(
                layer = 1,
                animationStart = illustrationAnimation2Start,
                animationEnd = illustrationAnimation2End,
                illustrationId = R.drawable.urge_tutorial_2_body_feeling,
            ),
            // text 4
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text4Start,
                textEnd = text4End,
                textId = R.string.suppress_urge_tutorial_4,
                key = "suppress_urge_tutorial_4",
                textPadding = Dimens.storyTextPadding,
            ),
            // second illustration
            IllustrationPhoenixStoryItem(
                layer = 1,
                animationStart = illustrationAnimation4Start,
                animationEnd = illustrationAnimation4End,
                illustrationId = R.drawable.urge_tutorial_4_body_feeling,
            ),
        ),
        background = BackgroundCircles.CIRCLES,
    )
}

/**
 * Builds the opening story: one text item timed by the first audio file, plus an illustration that
 * starts at 1800 ms and ends when the text ends.
 */
suspend fun buildIntroStory(load: suspend (String) -> Long): PhoenixStory {
    val text1Start = 0L
    // Uses a 500 ms tail instead of 1000; a 3000 ms result gives 4300, so the illustration shows
    // from 1800 to 4300.
    val text1End = 800L + load("bloom_suppress_urge_tutorial_1.mp3") + 500

    val illustrationAnimation1Start = 1800L
    val illustrationAnimation1End = text1End

    return PhoenixStory(
        startButtonPlainStringId = R.string.untranslated_s_start_tutorial,
        background = BackgroundCircles.CIRCLES,
        items = listOf(
            // intro text
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text1Start,
                textEnd = text1End,
                textId = R.string.suppress_urge_tutorial_1,
                key = "suppress_urge_tutorial_1",
                textPadding = Dimens.storyTextPadding,
            ),
            // first illustration
            IllustrationPhoenixStoryItem(
                layer = 1,
                animationStart = illustrationAnimation1Start,
                animationEnd = illustrationAnimation1End,
                illustrationId = R.drawable.urge_tutorial_1_illustration,
            ),
        ),
    )
}

/**
 * Builds the interactive part: texts 5 to 8 and three Rive animations on layer 1. Texts 6 to 8 are
 * each held until their paired animation ends, and the next text waits for that end.
 */
suspend fun buildTutorialStory(load: suspend (String) -> Long): PhoenixStory {
    val text5Start = 0L
    // A 2000 ms result gives 3300, so text 6 starts at 3800.
    val text5End = 800L + load("bloom_suppress_urge_tutorial_5.mp3") + 500

    val text6Start = text5End + 500
    val text6End = text6Start + load("bloom_suppress_urge_tutorial_6.mp3") + 1000

    val pokeAnimationStart = text6Start + 1000
    // With text6Start 3800 and a 3000 ms result, text6End is 7800 and the poke starts at 4800, so
    // the end is max(7800, 4800 + 5500) = 10300.
    val pokeToPinchEnd = max(text6End, pokeAnimationStart + SHORT_DELAY + 500)

    val text7Start = pokeToPinchEnd + 500
    val text7End = text7Start + load("bloom_suppress_urge_tutorial_7.mp3") + 1000

    val pinchAnimationStart = text7Start + 1000
    // MEDIUM_DELAY keeps the looping file up at least 9500 ms after pinchAnimationStart; starting
    // from 11800, it runs until at least 21300.
    val pinchAnimationEnd = max(text7End, pinchAnimationStart + MEDIUM_DELAY + 500)

    val text8Start = pinchAnimationEnd + 500
    val text8End = text8Start + load("bloom_suppress_urge_tutorial_8.mp3") + 1000

    val firstStateAnimationStart = text8Start + 1000
    // LONG_DELAY plus 1000 ms, so at least 4000 ms after its start.
    val firstStateAnimationEnd = max(text8End, firstStateAnimationStart + LONG_DELAY + 1000)

    // Items are listed in time order. Each text after text 5 gets an animationStart 500 ms before
    // its own audio end. The middle Rive item passes null for onTriggered, unlike the other two.
    return PhoenixStory(
        startButtonPlainStringId = R.string.untranslated_s_start_tutorial,
        items = listOf(
            // text 5
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text5Start,
                textEnd = text5End,
                textId = R.string.suppress_urge_tutorial_5,
                key = "suppress_urge_tutorial_5",
                textPadding = Dimens.storyTextPadding,
            ),
            // text 6
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text6Start,
                textEnd = pokeToPinchEnd,
                animationStart = text6End - 500,
                textId = R.string.suppress_urge_tutorial_6,
                key = "suppress_urge_tutorial_6",
                textPadding = Dimens.storyTextPadding,
            ),
            // persistent animation
            RivePhoenixStoryItem(
                layer = 1,
                animationStart = pokeAnimationStart,
                animationEnd = pokeToPinchEnd,
                riveFileId = R.raw.bloom_intro,
                alignment = Alignment.BOTTOM_CENTER,
                onTriggered = "goToLoopOnce",
            ),
            // text 7
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text7Start,
                textEnd = pinchAnimationEnd,
                animationStart = text7End - 500,
                textId = R.string.suppress_urge_tutorial_7,
                key = "suppress_urge_tutorial_7",
                textPadding = Dimens.storyTextPadding,
            ),
            // animation without trigger
            RivePhoenixStoryItem(
                layer = 1,
                animationStart = pinchAnimationStart,
                animationEnd = pinchAnimationEnd,
                riveFileId = R.raw.bloom_loop,
                alignment = Alignment.BOTTOM_CENTER,
                onTriggered = null,
            ),
            // text 8
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text8Start,
                textEnd = firstStateAnimationEnd,
                animationStart = text8End - 500,
                textId = R.string.suppress_urge_tutorial_8,
                key = "suppress_urge_tutorial_8",
                textPadding = Dimens.storyTextPadding,
            ),
            // animation that triggers the first state
            RivePhoenixStoryItem(
                layer = 1,
                animationStart = firstStateAnimationStart,
                animationEnd = firstStateAnimationEnd,
                riveFileId = R.raw.bloom_intro,
                alignment = Alignment.BOTTOM_CENTER,
                onTriggered = "firstStateStart",
            ),
        ),
    )
}

/**
 * Returns two or three stories in playback order; skipIntro drops the intro and urge-tips stories,
 * leaving only the tutorial story. The builders are suspend functions called in sequence, so each
 * story's load calls finish before the next story begins.
 */
suspend fun loadFullUrgeTips(load: LoadTutorialShortRef, skipIntro: Boolean): List<PhoenixStory> {
    return buildList {
        if (!skipIntro) {
            // text 1 - illustration 1
            add(buildIntroStory(load))
            // text 2 - text 4
            add(buildUrgeTipsStory(load))
        }
        // text 5 - text 8
        add(buildTutorialStory(load))
    }
}

/**
 * Wraps the single short story in a list, the same shape loadFullUrgeTips returns.
 */
suspend fun loadShortUrgeTips(load: LoadTutorialShortRef): List<PhoenixStory> {
    return listOf(
        buildShortStory(load),
    )
}

/**
 * Short variant: an opening text from its own audio file, then the same text 2 and audio file as
 * buildUrgeTipsStory, paired with the bloom_intro animation. It uses a different start button
 * string and background.
 */
suspend fun buildShortStory(load: suspend (String) -> Long): PhoenixStory {
    val text1Start = 0L
    val text1End = 800L + load("bloom_suppress_urge_short_tutorial_1.mp3") + 500

    // Text 2 is timed from the end of text 1 rather than from zero, so its window differs from the
    // one in buildUrgeTipsStory.
    val text2Start = text1End + 500
    val text2End = text2Start + load("bloom_suppress_urge_tutorial_2.mp3") + 1000

    val pokeAnimationStart = text2Start + 1000
    // If text1End is 4300 and the audio result is 3000, text2Start is 4800, text2End is 8800 and
    // the poke starts at 5800, giving max(8800, 11300) = 11300.
    val pokeToPinchEnd = max(text2End, pokeAnimationStart + SHORT_DELAY + 500)

    return PhoenixStory(
        startButtonPlainStringId = R.string.untranslated_s_start_tutorial_quick_skills,
        background = BackgroundCircles.START_CIRCLE,
        items = listOf(
            // text 1
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text1Start,
                textEnd = text1End,
                textId = R.string.suppress_urge_short_tutorial_1,
                key = "suppress_urge_short_tutorial_1",
                textPadding = Dimens.storyTextPadding,
            ),
            // text 2
            TextPhoenixStoryItem(
                layer = 0,
                textStart = text2Start,
                textEnd = pokeToPinchEnd,
                animationStart = text2End - 1000,
                textId = R.string.suppress_urge_tutorial_2,
                key = "suppress_urge_tutorial_2",
                textPadding = Dimens.storyTextPadding,
            ),
            // persistent animation
            RivePhoenixStoryItem(
                layer = 1,
                animationStart = pokeAnimationStart,
                animationEnd = pokeToPinchEnd,
                riveFileId = R.raw.bloom_intro,
                alignment = Alignment.BOTTOM_CENTER,
                onTriggered = "goToLoopOnce",
            ),
        ),
    )
}
