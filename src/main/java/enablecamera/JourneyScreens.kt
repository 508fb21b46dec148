/*
 * Builds the screens and timed stories for a guided journey. One composable hosts an animated
 * navigation graph, and another creates and restores the navigation controller that such a host
 * uses. Two suspend builders turn voice-over clip lengths into a PhoenixStory whose items sit on a
 * shared timeline in milliseconds. Each builder chains segment end times, so every later item's
 * window depends on the lengths of all earlier clips. The remaining helpers stand alone: a
 * movement-duration total, a link-annotation check on an AnnotatedString, and a minutes-to-label
 * formatter.
 */
package enablecamera

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import api.ApiResult
import app.booking.slot.DateUtils2
import app.player2.ScaffoldLambda
import app.reminders.nav.NavGraphLambda
import app.ui.compose4.ActionHandler
import app.typography.BaseTextStyles
import app.navigation18.ActivityNavigationObserver
import app.loki.introduction.MediaDurationRef
import app.ui.dimens11.Dimens
import com.talratix.guarda.loki.ui.audio.bloom.ActivationJourneyMedia
import duration.hoursLabel
import duration.minutesLabel
import factory.ContextFactory
import kotlin.math.roundToLong
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import navigation.AnimatedNavHost
import story.PhoenixStory
import story.TextPhoenixStoryItem
import story.OrbPhoenixStoryItem
import story.ListeningPhoenixStoryItem
import timing.MovementTiming

object JourneyScreens : livekit.org.webrtc.audio.c_2 {
    const val spareInt1 = 0
    const val spareInt2 = 0
    const val spareInt3 = 0
    const val spareInt4 = 0
    const val spareInt5 = 0
    @Composable
    fun memberProgramScreen(
        navController: NavHostController,
        journeyService: ActivityNavigationObserver,
        onBackButtonClick: () -> Unit,
    ) {
        val context = LocalContext.current
        // The graph builder is recreated only when the context, the service or the back callback
        // changes, so recompositions with the same inputs reuse the same instance.
        val builder = remember(context, journeyService, onBackButtonClick) {
            NavGraphLambda(context, journeyService, onBackButtonClick, 2)
        }
        // startDestination has to name a route that the builder's graph contains; the {unit}
        // placeholder is passed as part of the literal route string.
        AnimatedNavHost(
                navController = navController,
                startDestination = "memberProgramScreen/{unit}",
                builder = builder,
        )
    }

    /**
     * Times are cumulative. With clips of 1500, 2000, 3000 and 4000 ms, the ends are 4500, 7500,
     * 11500 and 16500 ms. The orb lasts until the intro end at 11500, and the listening item and
     * the last caption share the final window from 11500 to 16500.
     */
    suspend fun buildMeetPhoenixStory(mediaDuration: MediaDurationRef): PhoenixStory {
        // Each segment ends one second after its voice-over; the first one starts two seconds in.
        val hiEndMs = 2_000L + (mediaDuration("move-hi.mp3") + 1000L)
        val imPhoenixEndMs = hiEndMs + (mediaDuration("move-i-am-phoenix.mp3") + 1000L)
        val meetPhoenixIntroEndMs = mediaDuration("move-meet-phoenix-text1.mp3") + 1000L + imPhoenixEndMs
        val meetPhoenixDescriptionEndMs = meetPhoenixIntroEndMs +
                (mediaDuration("move-meet-phoenix-text2.mp3") + 1000L)

        // The first caption's fadeOutDurationMs is half a second short of hiEndMs, which gives
        // 4000 in the example above. The second caption starts exactly at hiEndMs and runs to the
        // same end.
        return PhoenixStory(
                titleResId = 2131964842,
                storyItems = listOf(
                        OrbPhoenixStoryItem(
                                endTime = meetPhoenixIntroEndMs,
                        ),
                        TextPhoenixStoryItem(
                                textLevel = 1,
                                startTime = 2_000L,
                                endTime = imPhoenixEndMs,
                                fadeOutDurationMs = hiEndMs - 500,
                                textResId = 2131964761,
                                textStyle = BaseTextStyles.typography.headline,
                                audio = "hi",
                        ),
                        TextPhoenixStoryItem(
                                textLevel = 1,
                                startTime = hiEndMs,
                                endTime = imPhoenixEndMs,
                                textResId = 2131964761,
                                textStyle = BaseTextStyles.typography.headline,
                                audio = "imPhoenix",
                                prefixResId = 2131964761,
                                highlightResId = 2131969062,
                                suffixResId = 2131964754,
                        ),
                        TextPhoenixStoryItem(
                                textLevel = 1,
                                startTime = imPhoenixEndMs,
                                endTime = meetPhoenixIntroEndMs,
                                textResId = 2131964839,
                                audio = "imHereToGuide",
                        ),
                        ListeningPhoenixStoryItem(
                                startTime = meetPhoenixIntroEndMs,
                                endTime = meetPhoenixDescriptionEndMs,
                        ),
                        TextPhoenixStoryItem(
                                textLevel = 1,
                                startTime = meetPhoenixIntroEndMs,
                                endTime = meetPhoenixDescriptionEndMs,
                                textResId = 2131964840,
                                audio = "meetPhoenix",
                        ),
                ),
        )
    }

    /**
     * Uses the same chained timing as buildMeetPhoenixStory, with two more clips. The microphone
     * and privacy clip lengths are requested even when includeMicrophone is false, because
     * privacyStartMs and privacyEndMs are computed before that branch.
     */
    suspend fun buildActivationJourney(
        mediaDuration: MediaDurationRef,
        includeMicrophone: Boolean,
        id: String,
    ): PhoenixStory {
        // Each segment ends one second after its voice-over; the first one starts two seconds in.
        val hiEndMs = mediaDuration(ActivationJourneyMedia.HI.mediaUri) + 1000L +
                2_000L
        val imPhoenixEndMs = mediaDuration(ActivationJourneyMedia.IM_PHOENIX.mediaUri) +
                1000L +
                hiEndMs
        val imHereToGuideEndMs = mediaDuration(ActivationJourneyMedia.IM_HERE_TO_GUIDE.mediaUri) +
                1000L +
                imPhoenixEndMs
        // The privacy caption begins one second after the microphone voice-over, which itself
        // starts at imHereToGuideEndMs. For example, a guide end of 9000 and a 3000 ms microphone
        // clip give 13000.
        val privacyStartMs = mediaDuration(ActivationJourneyMedia.MICROPHONE.mediaUri) +
                1000L +
                imHereToGuideEndMs
        val privacyEndMs = mediaDuration(ActivationJourneyMedia.PRIVACY.mediaUri) +
                1000L +
                privacyStartMs

        // The intro items cover 2000 ms through imHereToGuideEndMs, and the orb ends exactly when
        // they do.
        val introItems = listOf(
                OrbPhoenixStoryItem(
                        endTime = imHereToGuideEndMs,
                ),
                TextPhoenixStoryItem(
                        textLevel = 1,
                        startTime = 2_000L,
                        endTime = imPhoenixEndMs,
                        fadeOutDurationMs = hiEndMs - 500,
                        textResId = R.string.phoenix_hi,
                        textStyle = BaseTextStyles.typography.headline,
                        audio = ActivationJourneyMedia.HI.mediaId,
                ),
                TextPhoenixStoryItem(
                        textLevel = 1,
                        startTime = hiEndMs,
                        endTime = imPhoenixEndMs,
                        textResId = R.string.phoenix_hi,
                        textStyle = BaseTextStyles.typography.headline,
                        audio = ActivationJourneyMedia.IM_PHOENIX.mediaId,
                ),
                TextPhoenixStoryItem(
                        textLevel = 1,
                        startTime = imPhoenixEndMs,
                        endTime = imHereToGuideEndMs,
                        textResId = R.string.im_here_to_guide_caption,
                        audio = ActivationJourneyMedia.IM_HERE_TO_GUIDE.mediaId,
                ),
        )

        // When included, the listening item and the microphone caption span the whole microphone
        // and privacy stretch. A level-3 caption overlaps the final part of that stretch, from
        // privacyStartMs on.
        val microphoneItems = if (includeMicrophone) {
            listOf(
                    ListeningPhoenixStoryItem(
                            startTime = imHereToGuideEndMs,
                            endTime = privacyEndMs,
                    ),
                    TextPhoenixStoryItem(
                            textLevel = 1,
                            startTime = imHereToGuideEndMs,
                            endTime = privacyEndMs,
                            textResId = R.string.im_here_to_guide_microphone_caption,
                            audio = ActivationJourneyMedia.MICROPHONE.mediaId,
                    ),
                    TextPhoenixStoryItem(
                            startTime = privacyStartMs,
                            endTime = privacyEndMs,
                            textLevel = 3,
                            textResId = R.string.privacy_caption,
                            textStyle = BaseTextStyles.typography.caption,
                            audio = ActivationJourneyMedia.PRIVACY.mediaId,
                            textBoldResId = Dimens.smallTextSize,
                    ),
            )
        } else {
            // Without the microphone section, the last item ends at imHereToGuideEndMs.
            emptyList()
        }

        // The list puts the microphone block before the intro items, and each item still carries
        // its own start and end times.
        return PhoenixStory(
                id = id,
                titleResId = R.string.phoenix_journey_toolbar_title,
                storyItems = microphoneItems + introItems,
        )
    }

    /**
     * Full repetitions are multiplied as whole numbers, while the partial share is rounded to the
     * nearest millisecond. For example, 3 full and 0.5 partial repetitions at 4000 ms give 12000 +
     * 2000 = 14000.
     */
    fun MovementTiming.totalMovementDurationMs(): Long {
        val movementDuration = fullRepetitions().toLong() * repetitionDurationMs()
        val exerciseDuration = partialRepetitions() * repetitionDurationMs()
        return exerciseDuration.roundToLong() + movementDuration
    }

    /**
     * True when at least one [AnnotatedString.Range] whose [AnnotatedString.Range.item]
     * is a [LinkAnnotation] intersects the range [0, `text.length`).
     */
    fun AnnotatedString.hasSpanningStringValueLinkAnnotation(): Boolean {
        // A null annotations list yields false through the elvis fallback, and any() stops at the
        // first matching link range.
        val len = text.length
        return annotations?.any { range ->
            range.item is LinkAnnotation &&
                    intersect(0, len, range.start, range.end)
        } ?: false
    }

    @Composable
    fun createJourneyNavController(navigators: Array<Navigator<*>>): NavHostController {
        val context = LocalContext.current
        val intent = ScaffoldLambda(1)
        val resource = ActionHandler(context, 10)
        // The Saver takes intent as its save function and resource as its restore function, which
        // lets rememberSaveable store the controller and rebuild it.
        val onBackPressed = Saver(intent, resource)
        val createNavController = remember(context) { ContextFactory(context, 9) }
        // The call is keyed on the navigators array contents, so a different set yields a fresh
        // controller. init runs only when no saved value was restored.
        return rememberSaveable(
                *navigators,
                saver = onBackPressed,
                init = createNavController,
        ).apply {
            // This block runs on every composition, not only when the controller is first created,
            // so each navigator is added to the provider again.
            navigators.forEach {
                navigatorProvider.addNavigator(it)
            }
        }
    }

    /**
     * Formats a duration in minutes for display.
     */
    @Composable
    fun formatDuration(minutes: Int): String {
        // Zero gets its own label, and 1 to 59 minutes use minutesLabel. Anything from 60 up, such
        // as 90, is split by DateUtils2.splitMinutes before it reaches hoursLabel. Negative values
        // fall into the minutes branch.
        return when {
            minutes == 0 -> stringResource(R.string.less_than_one)
            minutes <= 59 -> minutesLabel(minutes)
            else -> hoursLabel(DateUtils2.splitMinutes(minutes))
        }
    }
}
