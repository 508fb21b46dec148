/*
 * Builds the pelvic profile's intro as an ordered list of timed stories. Each builder asks
 * storyLookupRef for a clip's length in milliseconds by its media URI, then derives begin and end
 * times for header text, Lottie animations, sparkles and text items from those lengths plus fixed
 * gaps. getJalnoVanEvveVioStories hands off to buildSelbeTiaSequence, which calls the builders one
 * after another, so the lookups run in sequence and the list order is the playback order. Every
 * story's header begins at 0, so each story's times are relative to its own start. Because the
 * lookups suspend, the whole build must run inside a coroutine.
 */
package app.reflect

import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import com.talratix.guarda.loki.ui.audio.bloom.JalnoVanSessionMedia
import story.IllustrationPhoenixStoryItem
import story.LokiHeaderStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.SparklePhoenixStoryItem
import story.SparkleSize
import story.TextPhoenixStoryItem

// The pelvic profile's intro stories (JalnoVanEvveVioViewModel), moved out of the R8-merged EvveVioKt.kt (left out).

/** The pelvic profile's intro stories, each clip's length from [storyLookupRef]. */
suspend fun getJalnoVanEvveVioStories(storyLookupRef: suspend (String) -> Long): List<PhoenixStory> =
    buildSelbeTiaSequence(storyLookupRef)

/**
 * Used only as the animation of the inhale story.
 */
private const val BREATHING_INHALE_TUTORIAL_ANIMATION_RES = 2131886154

/**
 * The header and the illustration share one window, from 0 to the clip's length plus 1500 ms; a
 * 4000 ms clip gives both items the span 0–5500.
 */
private suspend fun buildBreathingDiaphragmIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    val textEndMs = storyLookupRef(JalnoVanSessionMedia.DIAPHRAGM_TUTORIAL.mediaUri) + 1500

    return PhoenixStory(
        id = "breathing_diaphragm_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = textEndMs, text = 2131952722, mediaId = JalnoVanSessionMedia.DIAPHRAGM_TUTORIAL.mediaId),
            IllustrationPhoenixStoryItem(
                position = 1,
                begin = 0L,
                end = textEndMs,
                illustrationRes = 2131231687,
            ),
        ),
    )
}

private suspend fun buildBreathingInhaleIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    // The first header ends 1000 ms after its clip, and the animation starts halfway through it; a
    // 5000 ms clip gives firstTextEndMs 6000 and animationStartMs 3000.
    val firstTextEndMs = storyLookupRef(JalnoVanSessionMedia.INHALE_TUTORIAL_1.mediaUri) + 1000
    val animationStartMs = firstTextEndMs / 2

    val secondTextDurationMs = storyLookupRef(JalnoVanSessionMedia.INHALE_TUTORIAL_2.mediaUri)
    // The second clip's length plus 1000 is measured from 0, not from firstTextEndMs, and the
    // other term keeps the animation on screen for at least 11700 ms. With an animation start of
    // 3000 and a 6000 ms second clip this is max(7000, 14700) = 14700.
    val secondTextEndMs = maxOf(
        secondTextDurationMs + 1000,
        11700L + animationStartMs,
    )

    // The second header takes over exactly where the first ends, and the animation runs from
    // halfway through the first header to the end of the second.
    return PhoenixStory(
        id = "breathing_inhale_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = firstTextEndMs, text = 2131952723, mediaId = JalnoVanSessionMedia.INHALE_TUTORIAL_1.mediaId),
            LokiHeaderStoryItem(
                begin = firstTextEndMs,
                end = secondTextEndMs,
                text = 2131952724,
                mediaId = JalnoVanSessionMedia.INHALE_TUTORIAL_2.mediaId
            ),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                begin = animationStartMs,
                end = secondTextEndMs,
                animationRes = BREATHING_INHALE_TUTORIAL_ANIMATION_RES,
            ),
        ),
    )
}

/**
 * Shared by the contraction tutorial and by both contraction animations of the combined try story.
 */
private const val CONTRACTION_PELVIC_TUTORIAL_ANIMATION_RES = 2131886155

/**
 * Shared by the relaxation tutorial and by the last animation of the combined try story.
 */
private const val RELAXATION_PELVIC_TUTORIAL_ANIMATION_RES = 2131886157

/**
 * Intro for the contraction try followed by the hold-and-let-go try. The contraction animation
 * plays twice before the relaxation animation, each overlapping the next start by 500 ms.
 */
private suspend fun buildContractionHoldLetGoTryIntro(
    storyLookupRef: suspend (String) -> Long,
): PhoenixStory {
    // Worked through with a 3000 ms contraction clip: t1Duration 4000, animationOneStart 2000,
    // t1End max(4000, 6000) = 6000, and animationThreeStart 10000, so the first part lasts at
    // least 4000 ms after its animation starts.
    val t1Duration = storyLookupRef(JalnoVanSessionMedia.CONTRACTION_TRY.mediaUri) + 1000
    val animationOneStart = t1Duration / 2
    val t1End      = maxOf(t1Duration, animationOneStart + 4000L)
    val animationThreeStart = 4000L + t1End

    // With a 5000 ms hold clip, t2End is max(5000 + 1000 + 6000, 8000 + 6000) = 14000, which gives
    // the second part at least 8000 ms.
    val t2Duration = storyLookupRef(JalnoVanSessionMedia.HOLD_AND_LET_GO_TRY.mediaUri)
    val t2Start    = t1End
    val t2End      = maxOf(t2Duration + 1000 + t1End, 8000L + t2Start)

    // Lets each of the first two animations end 500 ms after the next one begins; in the example
    // above the animations span 2000–6500, 6000–10500 and 10000–14000.
    val animationOverlapMs = 500L

    return PhoenixStory(
        id = "contraction_hold_let_go_try_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = t2Start, text = 2131952743, mediaId = JalnoVanSessionMedia.CONTRACTION_TRY.mediaId),
            LokiHeaderStoryItem(begin = t2Start, end = t2End, text = 2131952744, mediaId = JalnoVanSessionMedia.HOLD_AND_LET_GO_TRY.mediaId),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                begin = animationOneStart,
                end = t2Start + animationOverlapMs,
                animationRes = CONTRACTION_PELVIC_TUTORIAL_ANIMATION_RES,
                iterations = 1,
            ),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                begin = t2Start,
                end = animationThreeStart + animationOverlapMs,
                animationRes = CONTRACTION_PELVIC_TUTORIAL_ANIMATION_RES,
                iterations = 1,
            ),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                begin = animationThreeStart,
                end = t2End,
                animationRes = RELAXATION_PELVIC_TUTORIAL_ANIMATION_RES,
                iterations = 1,
            ),
        ),
    )
}

/**
 * Each title starts 1000 ms after the previous clip would end, so the starts add up. Clips of
 * 2000, 3000, 2500 and 4000 ms give title2Start 3000, title3Start 7000, title4Start 10500 and
 * storyEnd 16000.
 */
private suspend fun buildPelvicMovementsIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    val title1Duration = storyLookupRef(JalnoVanSessionMedia.BASIC_MOVEMENTS.mediaUri)
    val title2Start = title1Duration + 1000

    val title2Duration = storyLookupRef(JalnoVanSessionMedia.CONTRACTION.mediaUri)
    val title3Start = title2Start + (title2Duration + 1000)

    val title3Duration = storyLookupRef(JalnoVanSessionMedia.RELAXATION.mediaUri)
    val title4Start = title3Duration + 1000 + title3Start

    val title4Duration = storyLookupRef(JalnoVanSessionMedia.LENGTHENING.mediaUri)
    val storyEnd = title4Duration + 1500 + title4Start

    // This value sets both the first sparkle's size and the first title's paddingTop, so changing
    // the sparkle's base size moves that title as well as resizing the sparkle.
    val doubleSparkleSize = Dimens.mediumIconSize * 2
    // The three title texts take headlineMedium from these base styles.
    val typography = BaseTextStyles.baseStyles

    // The header covers the whole story, and each later title appears together with its sparkles
    // at the same start time. Every item ends at storyEnd, so the titles build up on screen rather
    // than replacing one another.
    return PhoenixStory(
        id = "pelvic_movements_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = storyEnd, text = 2131952266, mediaId = JalnoVanSessionMedia.BASIC_MOVEMENTS.mediaId),
            SparklePhoenixStoryItem(
                position = 1,
                begin = title2Start,
                end = storyEnd,
                sparkleSize = SparkleSize(doubleSparkleSize + Dimens.sizeThirtyTwo, doubleSparkleSize + Dimens.sizeThirtyTwo),
                paddingTop = Dimens.spacingNone,
                offsetXRatio = 0.3f,
            ),
            TextPhoenixStoryItem(
                position = 1,
                begin = title2Start,
                end = storyEnd,
                text = 2131952377,
                style = typography.headlineMedium,
                mediaId = JalnoVanSessionMedia.CONTRACTION.mediaId,
                paddingTop = Dimens.sizeSixtyFourAlias + Dimens.sizeSixtyFourAlias + doubleSparkleSize,
            ),
            SparklePhoenixStoryItem(
                position = 2,
                begin = title2Start,
                end = storyEnd,
                sparkleSize = SparkleSize(Dimens.mediumIconSize, Dimens.mediumIconSize),
                paddingTop = Dimens.spacingNone,
            ),
            TextPhoenixStoryItem(
                position = 2,
                begin = title3Start,
                end = storyEnd,
                text = 2131952918,
                style = typography.headlineMedium,
                mediaId = JalnoVanSessionMedia.RELAXATION.mediaId,
                paddingTop = Dimens.sizeFortyEight,
            ),
            SparklePhoenixStoryItem(
                position = 3,
                begin = title3Start,
                end = storyEnd,
                sparkleSize = SparkleSize(Dimens.mediumIconSize, Dimens.mediumIconSize),
                paddingTop = Dimens.spacingNone,
                offsetXRatio = 0.28f,
            ),
            TextPhoenixStoryItem(
                position = 3,
                begin = title4Start,
                end = storyEnd,
                audioEnd = storyEnd - 1000,
                text = 2131952441,
                style = typography.headlineMedium,
                mediaId = JalnoVanSessionMedia.LENGTHENING.mediaId,
                paddingTop = Dimens.sizeFortyEight,
            ),
            SparklePhoenixStoryItem(
                position = 4,
                begin = title4Start,
                end = storyEnd,
                sparkleSize = SparkleSize(Dimens.smallIconSize, Dimens.smallIconSize),
                paddingTop = Dimens.spacingNone,
                offsetXRatio = 0.5f,
            ),
            SparklePhoenixStoryItem(
                position = 5,
                begin = title4Start,
                end = storyEnd,
                sparkleSize = SparkleSize(Dimens.sizeThirtyTwo, Dimens.sizeThirtyTwo),
                paddingTop = Dimens.spacingNone,
            ),
        ),
    )
}

/**
 * The list order is the order in which the stories play, and since each builder is awaited in
 * turn, the clip lookups happen one at a time. The lengthening tutorial and the lengthening try
 * use the same animation resource, and only the exhale tutorial stretches its minimum to 11700 ms.
 */
private suspend fun buildSelbeTiaSequence(storyLookupRef: suspend (String) -> Long): List<PhoenixStory> =
    listOf(
        buildGetStartedIntro(storyLookupRef),
        buildPelvicMovementsIntro(storyLookupRef),
        buildTutorialIntro(
            uid = "contraction_intro",
            titleRes = 2131952378,
            source = JalnoVanSessionMedia.CONTRACTION_TUTORIAL,
            animationRes = CONTRACTION_PELVIC_TUTORIAL_ANIMATION_RES,
            webviewVisibilityDuration = 8000L,
            storyLookupRef = storyLookupRef,
        ),
        buildTutorialIntro(
            uid = "relaxation_intro",
            titleRes = 2131952920,
            source = JalnoVanSessionMedia.RELAXATION_TUTORIAL,
            animationRes = RELAXATION_PELVIC_TUTORIAL_ANIMATION_RES,
            webviewVisibilityDuration = 8000L,
            storyLookupRef = storyLookupRef,
        ),
        buildTutorialIntro(
            uid = "lengthening_intro",
            titleRes = 2131952736,
            source = JalnoVanSessionMedia.LENGTHENING_TUTORIAL,
            animationRes = 2131886156,
            webviewVisibilityDuration = 8000L,
            storyLookupRef = storyLookupRef,
        ),
        buildBreathingDiaphragmIntro(storyLookupRef),
        buildBreathingInhaleIntro(storyLookupRef),
        buildTutorialIntro(
            uid = "breathing_exhale_intro",
            titleRes = 2131952280,
            source = JalnoVanSessionMedia.EXHALE_TUTORIAL,
            animationRes = 2131886153,
            webviewVisibilityDuration = 11700L,
            storyLookupRef = storyLookupRef,
        ),
        buildLetsTryIntro(storyLookupRef),
        buildTutorialIntro(
            uid = "lengthening_try_intro",
            titleRes = 2131952742,
            source = JalnoVanSessionMedia.LENGTHENING_TRY,
            animationRes = 2131886156,
            webviewVisibilityDuration = 8000L,
            storyLookupRef = storyLookupRef,
        ),
        buildContractionHoldLetGoTryIntro(storyLookupRef),
    )

/**
 * The story lasts until the audio ends or until [webviewVisibilityDuration] after the
 * animation starts, whichever is later.
 */
private suspend fun buildTutorialIntro(
    uid: String,
    titleRes: Int,
    source: JalnoVanSessionMedia,
    animationRes: Int,
    webviewVisibilityDuration: Long,
    storyLookupRef: suspend (String) -> Long,
): PhoenixStory {
    // Both items end at storyEnd. A 5000 ms clip gives textEndMs 6000, animationStartMs 3000 and
    // storyEndMs max(6000, 8000 + 3000) = 11000; with the exhale tutorial's 11700 the end becomes
    // 14700, well after the audio.
    val textEndMs = storyLookupRef(source.mediaUri) + 1000
    val animationStartMs = textEndMs / 2
    val storyEndMs = maxOf(textEndMs, webviewVisibilityDuration + animationStartMs)
    return PhoenixStory(
        id = uid,
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = storyEndMs, text = titleRes, mediaId = source.mediaId),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                begin = animationStartMs,
                end = storyEndMs,
                animationRes = animationRes,
            ),
        ),
    )
}

private suspend fun buildLetsTryIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    // Only a header is shown, lasting the clip plus 1000 ms.
    val textEndMs = storyLookupRef(JalnoVanSessionMedia.LETS_TRY.mediaUri) + 1000

    return PhoenixStory(
        id = "lets_try_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = textEndMs, text = 2131952741, mediaId = JalnoVanSessionMedia.LETS_TRY.mediaId),
        ),
    )
}

private suspend fun buildGetStartedIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    val startDelayMs = 800L
    // startDelayMs only lengthens the header, which still begins at 0; a 3000 ms clip gives an end
    // of 3000 + 800 + 500 = 4300.
    val textEndMs = storyLookupRef(JalnoVanSessionMedia.LETS_GET_STARTED.mediaUri) + startDelayMs + 500

    return PhoenixStory(
        id = "get_started_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = textEndMs, text = 2131961851, mediaId = JalnoVanSessionMedia.LETS_GET_STARTED.mediaId),
        ),
    )
}
