package app.reflect

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import app.ui.sparkle.SparkleDefaults
import app.ui.state2.Modifier2
import app.intro.IntroViewModel
import app.common.queryMailApps
import app.mind.session.SessionDataSource
import app.assessment.ui.OptionSelector
import app.mapping.ListMapperLambda
import app.navigation18.ActivityNavigationObserver
import app.loki.ui2.isTrue
import app.programs.BadgeImage
import app.programs.BadgesEarned
import app.programs.Configs
import app.programs.ExerciseTime
import app.programs.Intro
import app.programs.KitReturn
import app.programs.OnCall
import app.programs.ProgramTransition
import app.programs.PtInfo
import app.programs.SessionsCompleted
import app.programs.StarsEarned
import app.data.responses.ProgramTransitionResponse
import app.learnmore.LearnMoreContent
import app.learnmore.LearnMoreSection
import app.learnmore.LearnMoreSectionItem
import app.learnmore.LearnMoreTreatArea
import learn.more.LearnMoreResponse
import navigation.AnimatedNavHostDefaults
import story.IllustrationPhoenixStoryItem
import story.LokiHeaderStoryItem
import story.LottieAnimationPhoenixStoryItem
import story.PhoenixStory
import story.RiveAnimationPhoenixStoryItem
import story.SparklePhoenixStoryItem
import story.TextPhoenixStoryItem
import com.talratix.guarda.badges.logic.badgeslist.BadgeResources
import com.talratix.guarda.common.utils.ShareBroadcastReceiver
import com.talratix.guarda.loki.ui.audio.bloom.ActivationJourneyMedia
import com.talratix.guarda.loki.ui.audio.bloom.JalnoVanSessionMedia
import com.talratix.guarda.member.app.unified.lib.session.SensorMeasurement
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.FqName
import ui.viewmodel.LocalSessionViewModelStoreOwner

/**
 * All four flags are 0, so combining any of them with `or` gives 0.
 */
const val PRIMARY_FLAG = 0
const val SECONDARY_FLAG = 0
const val TERTIARY_FLAG = 0
const val QUATERNARY_FLAG = 0

@Composable
internal fun IntroScreenContent(
    backStackEntry: NavBackStackEntry,
    modifier:  Modifier2,
    content:  @Composable () -> Unit
) {
    // NavBackStackEntry is both a ViewModelStoreOwner and a LifecycleOwner. ViewModels created
    // below are therefore scoped to this destination and cleared when it is popped from the back
    // stack.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides backStackEntry,
        LocalLifecycleOwner provides backStackEntry,
        LocalSessionViewModelStoreOwner provides backStackEntry
    ) {
        // This call must stay inside the provider, because ProvideIntroViewModel reads
        // LocalViewModelStoreOwner and would otherwise get an outer owner.
        ProvideIntroViewModel(modifier, content)
    }
}

@Composable
private fun ProvideIntroViewModel(
    modifier     : Modifier2,
    content :  @Composable () -> Unit
) {
    // Remembering it lets recompositions reuse one initializer instance.
    val initializer = remember { ListMapperLambda() }
    // current is null when no owner has been provided, and this fails fast in that case.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?:
    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val factoryBuilder = InitializerViewModelFactoryBuilder()
    factoryBuilder.addInitializer(IntroViewModel::class, initializer)
    val viewModel =  viewModel(
        IntroViewModel::class,
        viewModelStoreOwner,
        null,
        factoryBuilder.build(),
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    // This runs on every recomposition and replaces the data source with a new one built from the
    // current modifier.
    viewModel.sessionDataSource = SessionDataSource(modifier)

    modifier.show(viewModel.state, content)
}

internal fun List<SensorMeasurement>.filterSessionsByTimeRange(
    startTime: Long,
    endTime: Long
): ArrayList<SensorMeasurement> {
    // Both bounds are inclusive. When startTime > endTime the range is empty, and so is the
    // result. A new list is always returned.
    return filterTo(ArrayList()) { session ->
        session.timestamp in startTime..endTime
    }
}

fun Array<Annotation>.findAnnotationByFqName(fqName: FqName): ReflectJavaAnnotation? {
    // Only the first match is returned, wrapped. The result is null when no annotation's class
    // name equals fqName.
    return find { annotation ->
        ReflectClassUtilKt.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName
    }?.let { ReflectJavaAnnotation(it) }
}

fun Array<Annotation>.wrapAnnotations(): ArrayList<ReflectJavaAnnotation> {
    // Capacity is preset to the array size, and the order follows the array.
    return ArrayList<ReflectJavaAnnotation>(size).apply {
        this@wrapAnnotations.forEach { annotation -> add(ReflectJavaAnnotation(annotation)) }
    }
}


private suspend fun buildCareTeamIntro(
    ptName: String,
    intakeName: String,
    ptImage: String?,
    intakeImage: String?,
    selectedAnimationUrl: String?,
    storyLookupRef: suspend (String) -> Long
): PhoenixStory {
    // The lookup result is treated as the clip length in milliseconds, and every builder here adds
    // its padding to it.
    val audioDurationMs = storyLookupRef(ActivationJourneyMedia.CARE_DESCRIPTION.mediaUri)
    // Example: a 4000 ms CARE_DESCRIPTION clip gives endTimeMs 7000, while audioEnd stays at
    // the raw 4000.
    val endTimeMs = audioDurationMs + 2000 + 1000

    // The text and the animation share the same 0..endTimeMs window. A missing image reaches the
    // animation as an empty string rather than null.
    return PhoenixStory(
        id = "care_team",
        title = 2131953542,
        items = listOf(
            TextPhoenixStoryItem(
                position = 0,
                begin = 0L,
                end = endTimeMs,
                audioEnd = audioDurationMs,
                text = 2131952328,
                textArgs = listOf(ptName, intakeName),
                mediaId = ActivationJourneyMedia.CARE_DESCRIPTION.mediaId,
                paddingTop = Dimens.smallIconSize,
            ),
            RiveAnimationPhoenixStoryItem(
                position = 1,
                begin = 0L,
                end = endTimeMs,
                animationUrl = selectedAnimationUrl,
                customParametersMap = mapOf(
                    "pt_name" to ptName,
                    "intake_name" to intakeName
                ),
                customImageUrlMap = mapOf(
                    "pt_image" to (ptImage ?: ""),
                    "intake_image" to (intakeImage ?: "")
                ),
                paddingTop = Dimens.sizeSixtyFourAlias,
            ),
        ),
    )
}

private const val BREATHING_INHALE_TUTORIAL_ANIMATION_RES = 2131886154

private suspend fun buildBreathingDiaphragmIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    // This is the clip length plus 1500 ms, and the header and illustration end together.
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
    val firstTextEndMs = storyLookupRef(JalnoVanSessionMedia.INHALE_TUTORIAL_1.mediaUri) + 1000
    // Integer division truncates, so 6001 / 2 = 3000.
    val animationStartMs = firstTextEndMs / 2

    val secondTextDurationMs = storyLookupRef(JalnoVanSessionMedia.INHALE_TUTORIAL_2.mediaUri)
    // Example: a 5000 ms first clip gives firstTextEndMs 6000 and animationStartMs 3000. A 6000 ms
    // second clip then gives max(7000, 14700) = 14700. The second term keeps the animation on
    // screen for at least 11700 ms, and both terms are measured from the story start.
    val secondTextEndMs = maxOf(
        secondTextDurationMs + 1000,
        11700L + animationStartMs,
    )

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

private const val CONTRACTION_PELVIC_TUTORIAL_ANIMATION_RES = 2131886155

private const val RELAXATION_PELVIC_TUTORIAL_ANIMATION_RES = 2131886157

/**
 * Intro for the contraction try followed by the hold-and-let-go try. The contraction animation
 * plays twice before the relaxation animation, each overlapping the next start by 500 ms.
 */
private suspend fun buildContractionHoldLetGoTryIntro(
    storyLookupRef: suspend (String) -> Long,
): PhoenixStory {
    // Example: a 3000 ms CONTRACTION_TRY clip gives t1Duration 4000, animationOneStart 2000 and
    // t1End max(4000, 6000) = 6000. The first animation therefore always has at least 4000 ms
    // before the second text starts.
    val t1Duration = storyLookupRef(JalnoVanSessionMedia.CONTRACTION_TRY.mediaUri) + 1000
    val animationOneStart = t1Duration / 2
    val t1End      = maxOf(t1Duration, animationOneStart + 4000L)
    // The second contraction animation runs for 4000 ms from t1End. With t1End 6000 the relaxation
    // animation starts at 10000.
    val animationThreeStart = 4000L + t1End

    val t2Duration = storyLookupRef(JalnoVanSessionMedia.HOLD_AND_LET_GO_TRY.mediaUri)
    val t2Start    = t1End
    // With a 5000 ms HOLD_AND_LET_GO_TRY clip and t1End 6000 this is max(12000, 14000) = 14000.
    // The 8000 ms floor keeps t2End at least 4000 ms past animationThreeStart, so the relaxation
    // animation never gets less than that.
    val t2End      = maxOf(t2Duration + 1000 + t1End, 8000L + t2Start)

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

private suspend fun buildPelvicMovementsIntro(storyLookupRef: suspend (String) -> Long): PhoenixStory {
    val title1Duration = storyLookupRef(JalnoVanSessionMedia.BASIC_MOVEMENTS.mediaUri)
    // Each title starts 1000 ms after the previous clip, and the starts accumulate. Clips of 2000,
    // 3000, 3000 and 4000 ms give starts of 3000, 7000 and 11000, and a storyEnd of 16500 (11000 +
    // 4000 + 1500).
    val title2Start = title1Duration + 1000

    val title2Duration = storyLookupRef(JalnoVanSessionMedia.CONTRACTION.mediaUri)
    val title3Start = title2Start + (title2Duration + 1000)

    val title3Duration = storyLookupRef(JalnoVanSessionMedia.RELAXATION.mediaUri)
    val title4Start = title3Duration + 1000 + title3Start

    val title4Duration = storyLookupRef(JalnoVanSessionMedia.LENGTHENING.mediaUri)
    val storyEnd = title4Duration + 1500 + title4Start

    // This value sets both the first sparkle's size and the first title's paddingTop, so changing
    // SparkleDefaults.baseSize moves that title as well as resizing the sparkle.
    val doubleSparkleSize = SparkleDefaults.baseSize * 2
    val typography = BaseTextStyles.baseStyles

    return PhoenixStory(
        id = "pelvic_movements_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = storyEnd, text = 2131952266, mediaId = JalnoVanSessionMedia.BASIC_MOVEMENTS.mediaId),
            SparklePhoenixStoryItem(
                id = 1,
                startTimeMs = title2Start,
                endTimeMs = storyEnd,
                colors = SparkleDefaults.primaryColors,
                size = doubleSparkleSize + Dimens.sizeThirtyTwo,
                horizontalPosition = 0.3f,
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
                id = 2,
                startTimeMs = title2Start,
                endTimeMs = storyEnd,
                colors = SparkleDefaults.secondaryColors,
                size = Dimens.mediumIconSize,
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
                id = 3,
                startTimeMs = title3Start,
                endTimeMs = storyEnd,
                colors = SparkleDefaults.secondaryColors,
                size = Dimens.mediumIconSize,
                horizontalPosition = 0.28f,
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
                id = 4,
                startTimeMs = title4Start,
                endTimeMs = storyEnd,
                colors = SparkleDefaults.tertiaryColors,
                size = Dimens.smallIconSize,
                horizontalPosition = 0.5f,
            ),
            SparklePhoenixStoryItem(
                id = 5,
                startTimeMs = title4Start,
                endTimeMs = storyEnd,
                colors = SparkleDefaults.tertiaryColors,
                size = Dimens.sizeThirtyTwo,
            ),
        ),
    )
}

/**
 * The list order is the story order. The builders run one after another, so each story's
 * storyLookupRef calls finish before the next story's begin.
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
    val textEndMs = storyLookupRef(source.mediaUri) + 1000
    val animationStartMs = textEndMs / 2
    // Example with an 8000 ms visibility: a 3000 ms clip gives textEndMs 4000, animationStartMs
    // 2000 and storyEndMs max(4000, 10000) = 10000. The header and the animation both end at
    // storyEndMs.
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
    // The story holds a single header lasting the clip length plus 1000 ms.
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
    // Example: a 2000 ms clip gives textEndMs 3300 (2000 + 800 + 500).
    val textEndMs = storyLookupRef(JalnoVanSessionMedia.LETS_GET_STARTED.mediaUri) + startDelayMs + 500

    return PhoenixStory(
        id = "get_started_intro",
        items = listOf(
            LokiHeaderStoryItem(begin = 0L, end = textEndMs, text = 2131961851, mediaId = JalnoVanSessionMedia.LETS_GET_STARTED.mediaId),
        ),
    )
}

/**
 * Sections, their items and treat areas map one-to-one and keep their order.
 */
internal fun LearnMoreResponse.toCourseModel(): LearnMoreContent {
    return LearnMoreContent(
        title = title,
        subtitle = subtitle,
        image = image,
        treatTitle = treatTitle,
        underage = underage,
        sections = sections.mapTo(ArrayList()) { section ->
            LearnMoreSection(
                title = section.title,
                description = section.description,
                image = section.image,
                items = section.items.mapTo(ArrayList()) { item ->
                    LearnMoreSectionItem(
                        title = item.title,
                        description = item.description
                    )
                },
            )
        },
        treatAreas = treatAreas.mapTo(ArrayList()) { ta ->
            LearnMoreTreatArea(
                name = ta.name,
                image = ta.image
            )
        },
    )
}

internal fun ProgramTransitionResponse.toUiModel(): ProgramTransition =
    ProgramTransition(
        configs = configs?.let {
            // A missing pageTransitionDuration falls back to 5, and a missing configs object
            // leaves configs null.
            Configs(pageTransitionDuration = it.pageTransitionDuration ?: 5)
        },
        intro = intro?.let {
            Intro(
                it.title,
                it.description,
            )
        },
        ptInfo = ptInfo?.let {
            PtInfo(
                title = it.title,
                message = it.message,
                messageSignature = it.messageSignature,
                photo = it.photo ?: "",
            )
        },
        sessionsCompleted = sessionsCompleted?.let {
            SessionsCompleted(
                numberOfSessions = it.numberOfSessions,
                description = it.description,
            )
        },
        starsEarned = starsEarned?.let {
            StarsEarned(
                description = it.description,
                numberOfStars = it.numberOfStars,
                scorePercentage = it.scorePercentage?.roundToInt(),
            )
        },
        exerciseTime = exerciseTime?.let {
            ExerciseTime(
                totalTime = it.totalTime,
                description = it.description,
            )
        },
        badgesEarned = badgesEarned?.let {
            BadgesEarned(
                description = it.description,
                descriptionHighlighted = it.descriptionHighlighted.toString(),
                badges = it.badges.mapTo(ArrayList()) { badge ->
                    BadgeImage(
                        id = badge.id,
                        badgeResource = try {
                            // valueOf throws for any name that is not a BadgeResources constant,
                            // including the fallback for a null key. The catch below turns that
                            // into a null image.
                            BadgeResources.valueOf(badge.imageKey?.name ?: "")
                        } catch (e: Exception) {
                            null
                        },
                        imageUrl = badge.imageUrl ?: "",
                    )
                },
            )
        },
        onCall = onCall?.let {
            // A missing description becomes an empty string, here and in KitReturn.
            OnCall(
                title = it.title,
                description = it.description ?: "",
            )
        },
        kitReturn = kitReturn?.let {
            KitReturn(
                title = it.title,
                description = it.description ?: "",
            )
        },
        isProgramFinished = isProgramFinished.isTrue(),
    )
