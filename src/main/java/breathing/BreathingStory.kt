/*
 * Lays out the breathing story's timeline in milliseconds from the measured lengths of three audio
 * clips, played one after another: anatomy, then inhale, then exhale. Each clip has a text item at
 * position 0 that spans its slot. The illustration and the two Lottie items at position 1 start
 * halfway through their clip. readDuration is awaited once per clip, in that order, before the
 * story is built.
 */
package breathing

import app.ui.dimens11.Dimens
import com.talratix.guarda.loki.R
import com.talratix.guarda.loki.ui.audio.bloom.CentricOnboardingMedia
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import kotlin.math.max
import story.IllustrationPhoenixStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem

// The breathing story of the Phoenix-centric onboarding (GalvoLixViewModel), moved out of the R8-merged
// WorkoutHelpers (left out); its items take the built items' parameter names.

suspend fun buildBreathingScreen(readDuration: suspend (String) -> Long): PhoenixStory {
    // The anatomy clip gets 2000 ms of padding. For example, a 4000 ms clip gives 6000, so the
    // inhale starts at 6000.
    val anatomyAudioDuration = readDuration(CentricOnboardingMedia.BREATHING_ANATOMY.mediaUri) + 1000L + 1000
    val anatomyAudioStart = 0L

    val inhaleAudioDuration = readDuration(CentricOnboardingMedia.BREATHING_INHALE.mediaUri) + 1000
    val inhaleAudioStart = anatomyAudioStart + anatomyAudioDuration
    // With a 3000 ms inhale clip (4000 with padding), the inhale animation starts halfway through,
    // at 6000 + 2000 = 8000.
    val lottieInhaleStart = inhaleAudioStart + inhaleAudioDuration / 2
    // The exhale waits for the later of the clip's end and 11700 ms after the inhale animation
    // starts, so a short clip can't cut the animation: max(10000, 19700) = 19700.
    val exhaleAudioStart = max(inhaleAudioStart + inhaleAudioDuration, lottieInhaleStart + 11700L)

    val exhaleAudioDuration = readDuration(CentricOnboardingMedia.BREATHING_EXHALE.mediaUri) + 1000
    val lottieExhaleStart = exhaleAudioStart + exhaleAudioDuration / 2
    // The same rule ends the story. A 3000 ms exhale gives max(23700, 21700 + 11700) = 33400.
    val totalDuration = max(exhaleAudioStart + exhaleAudioDuration, lottieExhaleStart + 11700L)

    // Each audioEnd falls 500 ms after its clip's real end, because the padding added above minus
    // the amount subtracted here is 500 for all three clips.
    return PhoenixStory(
        title = R.string.onboarding_centric_breathing_title,
        backgroundCircles = BackgroundCircles.START_CIRCLE,
        items = listOf(
            TextPhoenixStoryItem(
                position = 0,
                text = R.string.onboarding_centric_breathing_anatomy,
                begin = anatomyAudioStart,
                end = inhaleAudioStart,
                audioEnd = anatomyAudioStart + anatomyAudioDuration - 1500,
                mediaId = CentricOnboardingMedia.BREATHING_ANATOMY.mediaId,
                paddingTop = Dimens.spacingTinyThree,
            ),
            TextPhoenixStoryItem(
                position = 0,
                text = R.string.onboarding_centric_breathing_inhale,
                begin = inhaleAudioStart,
                end = exhaleAudioStart,
                audioEnd = inhaleAudioStart + inhaleAudioDuration - 500,
                mediaId = CentricOnboardingMedia.BREATHING_INHALE.mediaId,
                paddingTop = Dimens.spacingTinyThree,
            ),
            TextPhoenixStoryItem(
                position = 0,
                text = R.string.onboarding_centric_breathing_exhale,
                begin = exhaleAudioStart,
                end = totalDuration,
                audioEnd = exhaleAudioStart + exhaleAudioDuration - 500,
                mediaId = CentricOnboardingMedia.BREATHING_EXHALE.mediaId,
                paddingTop = Dimens.spacingTinyThree,
            ),
            IllustrationPhoenixStoryItem(
                position = 1,
                begin = anatomyAudioStart + anatomyAudioDuration / 2,
                end = inhaleAudioStart,
                illustrationRes = R.drawable.illustration_breathing_breath_phase,
            ),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                animationRes = R.raw.mascot_breathing_inhale_animation,
                begin = lottieInhaleStart,
                end = exhaleAudioStart,
            ),
            LottieAnimationPhoenixStoryItem(
                position = 1,
                animationRes = R.raw.mascot_breathing_exhale_animation,
                begin = lottieExhaleStart,
                end = totalDuration,
            ),
        ),
    )
}
