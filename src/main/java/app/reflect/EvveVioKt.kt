/*
 * Supplies a Compose entry point for the intro screen along with several standalone conversion
 * helpers. IntroScreenContent makes a navigation back stack entry the view model store, lifecycle
 * and session owner. It then calls ProvideIntroViewModel, which creates or reuses an
 * IntroViewModel, sets its session data source and hands its state and the content to the
 * modifier's show. The other functions are pure transformations: an inclusive timestamp filter,
 * annotation lookup and wrapping, a two-item story timed from an audio duration lookup, and
 * mappings from learn-more and program-transition responses to UI models. ProvideIntroViewModel
 * must run inside those providers, because it throws when no view model store owner is present.
 */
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
    // The same entry backs all three locals, so any view model created below lives in that entry's
    // store and shares its lifetime.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides backStackEntry,
        LocalLifecycleOwner provides backStackEntry,
        LocalSessionViewModelStoreOwner provides backStackEntry
    ) {
        ProvideIntroViewModel(modifier, content)
    }
}

@Composable
private fun ProvideIntroViewModel(
    modifier     : Modifier2,
    content :  @Composable () -> Unit
) {
    // remember keeps one initializer across recompositions; the factory built below is new each
    // time, but viewModel uses it only when the store holds no IntroViewModel yet.
    val initializer = remember { ListMapperLambda() }
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?:
    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val factoryBuilder = InitializerViewModelFactoryBuilder()
    factoryBuilder.addInitializer(IntroViewModel::class, initializer)
    // With a null key the instance is stored under a default key for the class, so later calls get
    // the same IntroViewModel. A NavBackStackEntry takes the first extras branch because it
    // implements HasDefaultViewModelProviderFactory.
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
    // This runs on every recomposition, so each pass gives the view model a new SessionDataSource
    // built from the current modifier.
    viewModel.sessionDataSource = SessionDataSource(modifier)

    modifier.show(viewModel.state, content)
}

internal fun List<SensorMeasurement>.filterSessionsByTimeRange(
    startTime: Long,
    endTime: Long
): ArrayList<SensorMeasurement> {
    // Both ends are inclusive: with startTime 100 and endTime 200, timestamps 100 and 200 are kept
    // and 201 is dropped. If startTime is greater than endTime, the range is empty and so is the
    // result. The receiver list is left unchanged.
    return filterTo(ArrayList()) { session ->
        session.timestamp in startTime..endTime
    }
}

fun Array<Annotation>.findAnnotationByFqName(fqName: FqName): ReflectJavaAnnotation? {
    // Each annotation's Java class is turned into a class id and then a fully qualified name. The
    // first match is wrapped, and the result is null when the array is empty or nothing matches.
    return find { annotation ->
        ReflectClassUtilKt.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName
    }?.let { ReflectJavaAnnotation(it) }
}

fun Array<Annotation>.wrapAnnotations(): ArrayList<ReflectJavaAnnotation> {
    // The capacity is preallocated to the array size, and every annotation gets one wrapper in its
    // original order.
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
    // The lookup is suspended on once, and its result sets both the text item's audioEnd and, with
    // 3000 ms added, the visual end of both items.
    val audioDurationMs = storyLookupRef(ActivationJourneyMedia.CARE_DESCRIPTION.mediaUri)
    // Example: a 4000 ms CARE_DESCRIPTION clip gives endTimeMs 7000, while audioEnd stays at
    // the raw 4000.
    val endTimeMs = audioDurationMs + 2000 + 1000

    // Both items begin at 0 and share the same end, so they are shown together. Null image URLs
    // become empty strings, so every value in the image map is non-null.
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

internal fun LearnMoreResponse.toCourseModel(): LearnMoreContent {
    // The copy is field by field. Sections, their items and treat areas are each mapped in order
    // into new ArrayLists, and an empty source list gives an empty list.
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

/**
 * Each nullable block maps to null when it is absent from the response, so the UI model keeps the
 * same set of present sections.
 */
internal fun ProgramTransitionResponse.toUiModel(): ProgramTransition =
    ProgramTransition(
        configs = configs?.let {
            // A present configs block that has no pageTransitionDuration gets 5.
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
                            // A null imageKey gives an empty name, which matches no enum constant.
                            // That case, like any unknown name, throws from valueOf and ends up as
                            // a null badgeResource.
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
