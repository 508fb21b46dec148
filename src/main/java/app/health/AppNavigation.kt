/*
 * Unrelated top-level helpers sharing no state: two composables that host a navigation graph whose
 * builder is remembered across recompositions, numeric helpers for fit scaling and range progress,
 * builders for enum descriptors, reflective ViewModel construction, header conversion, a timed
 * story definition and a primitive-to-boxed class lookup. Each function depends only on its
 * arguments.
 */
package app.health

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import app.booking.slot.DateUtils2
import app.callbacks2.DispatchingLambda
import app.game.ui2.DraraRoNavigation
import app.navigation.compose.UnplannedActivityRoute
import app.navigation18.ActivityNavigationObserver
import app.numbers.asInt
import app.profile.edit.SettingsNavGraph
import app.session.event.OrderingComparator
import app.text.concatWithClass
import app.typography.BaseTextStyles
import app.ui.dimens11.Dimens
import app.activity2.ProfileViewModel
import app.navigation.AnimatedNavHostDefaults
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNix
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import HI.B_2
import HI.C_2
import HI.D_2
import HI.c_2
import KL.E_2
import KL.F_2
import enrollment.response.EnrollmentResponse
import enrollment4.TrainerConfigV2Response
import enrollment4.TrainerResponse
import trainer2.EnrollmentTrainers
import trainer2.PersonalTrainer
import story.PhoenixStory
import story.SoundOnPhoenixStoryItem
import story.TextPhoenixStoryItem
import sytenix.SyteNixResponse
import app.report.weekly.SyteNixSessionInfoValues
import sytenix.model.SyteNixBadgeImage
import app.report.weekly.SyteNixIntro
import app.report.weekly.SyteNixMetadata
import app.report.weekly.SyteNixAcademy
import app.report.weekly.SyteNixAction
import app.report.weekly.SyteNixBadges
import app.report.weekly.SyteNixPersonalGoal
import app.report.weekly.SyteNixPriroVel
import app.report.weekly.SyteNixSessions
import sessionsetup.toNavigationOrNull
import sessionsetup.toProgressUi
import i5.J_2
import java.lang.reflect.Modifier
import java.util.Locale
import kotlin.math.min

@Composable
internal fun legalDocumentsDestination(
    navController: J_2,
    activityNavigationObserver: ActivityNavigationObserver,
    onBackButtonClick: () -> Unit,
) {
    // The builder is remembered with the observer and callback as keys, so recomposition reuses
    // the same instance and the nav host is only handed a new builder when one of those inputs
    // changes.
    val content =
        remember(
            activityNavigationObserver,
            onBackButtonClick,
        ) {
            DispatchingLambda(2, activityNavigationObserver, onBackButtonClick)
        }
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "legalDocumentsScreen",
        builder = content,
    )
}

@Composable
internal fun settingsDestination(
    navController: J_2,
    activityNavigationObserver: ActivityNavigationObserver,
    viewModel: ProfileViewModel,
    onBackAction: () -> Unit,
) {
    // Keyed on all three inputs: a new view model or back action yields a fresh graph builder,
    // otherwise the remembered one is reused.
    val content =
        remember(activityNavigationObserver, viewModel, onBackAction) {
            SettingsNavGraphOtherJobs(activityNavigationObserver, viewModel, onBackAction)
        }
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "settings",
        builder = content,
    )
}

// Both sizes are packed as float bit patterns: width in the high 32 bits, height in the low 32 bits.
fun fitScale(
    a: Long,
    b: Long,
): Float {
    val aw = Float.fromBits((a shr 32).toInt())
    val bw = Float.fromBits((b shr 32).toInt())
    val rw = bw / aw
    val ah = Float.fromBits((a and 0xFFFFFFFF).toInt())
    val bh = Float.fromBits((b and 0xFFFFFFFF).toInt())
    val rh = bh / ah
    // Taking the smaller ratio gives the largest uniform scale at which a still fits inside b.
    // Example: a = 100x50, b = 200x200 gives rw = 2 and rh = 4, so the result is 2. A zero width
    // or height in a makes the float division yield infinity or NaN.
    return min(rw, rh)
}

/**
 * Returns how much of the way from current to end is still left, as a percent of the whole range,
 * in either direction. Example: start 0, end 100, current 25 gives 75; start 100, end 0, current
 * 25 gives 25. The result is not clamped, so a current outside the range gives values below 0 or
 * above 100.
 */
fun percentProgress(
    current: Float,
    start: Float,
    end: Float,
): Float =
    when {
        start > end -> (current - end) / (start - end)
        start < end -> (end - current) / (end - start)
        else -> 0f
    } * 100

public fun <T : Enum<T>> createEnumDescriptor(
    name: String,
    values: Array<T>,
    names: Array<String?>,
    annotations: Array<Array<Annotation>?>,
): F_2<T> {
    val descriptor = E_2(name, values.size)
    var i = 0
    for (element in values) {
        val elementIndex = i + 1
        // A missing or null entry in names falls back to the enum constant's own name, so names
        // may be shorter than values.
        val elementName = names.getOrNull(i) ?: element.name
        descriptor.k(elementName, false)
        val elementAnnotations = annotations.getOrNull(i)
        if (elementAnnotations != null) {
            for (a in elementAnnotations) {
                val index = descriptor.d
                val list =
                    descriptor.f[index]
                        ?: ArrayList<Annotation>(1).also {
                            descriptor.f[descriptor.d] = it
                        }
                list.add(a)
            }
        }
        i = elementIndex
    }
    return F_2(name, values, descriptor)
}

/**
 * Same result type as createEnumDescriptor but without custom element names or annotations.
 */
public fun <T : Enum<T>> createSimpleEnumDescriptor(
    name: String,
    values: Array<T>,
): F_2<T> = F_2(name, values)

internal fun createViewModel(modelClass: Class<out ViewModel>): ViewModel {
    val constructor =
        try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(modelClass.concatWithClass("Cannot create an instance of "), e)
        }
    // getDeclaredConstructor also finds non-public constructors, so this check limits creation to
    // classes with a public no-argument constructor.
    if (!Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException(modelClass.concatWithClass("Cannot create an instance of "))
    }
    // Only instantiation and access failures are wrapped here; any other exception thrown by
    // newInstance propagates unchanged.
    return try {
        constructor.newInstance() as ViewModel
    } catch (e: InstantiationException) {
        throw RuntimeException(modelClass.concatWithClass("Cannot create an instance of "), e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException(modelClass.concatWithClass("Cannot create an instance of "), e)
    }
}

public fun C_2.toRequestHeaders(): B_2 {
    val builder =
        C_2().also { b ->
            for (key in a.keys) {
                // A key with no values is passed on with an empty list rather than being dropped.
                val values = g(key) ?: emptyList()
                b.b(c_2.d(0, 0, 15, key), values.map { c_2.d(0, 0, 11, it) })
            }
        }
    return D_2(builder.a)
}

fun buildChartConfig(
    link: Int,
    text1: Int,
    text2: Int,
    tag: String,
): PhoenixStory =
    PhoenixStory(
        id = tag,
        title = link,
        items =
            listOf(
                TextPhoenixStoryItem(
                    id = 0,
                    startAt = 800,
                    endAt = 8300,
                    text = text1,
                    top = Dimens.spacingTinyAlias,
                ),
                TextPhoenixStoryItem(
                    id = 1,
                    startAt = 2800,
                    endAt = 8300,
                    text = text2,
                    textStyle = BaseTextStyles.baseStyles.defaultTextStyle,
                    top = Dimens.sizeFortyEight,
                ),
                SoundOnPhoenixStoryItem(),
            ),
        isToShowWave = false,
    )

// Maps a primitive class to its boxed counterpart; other classes are returned unchanged.
fun toWrapperClass(e: Class<*>): Class<*> =
    when (e) {
        Int::class.javaPrimitiveType -> Int::class.javaObjectType
        Float::class.javaPrimitiveType -> Float::class.javaObjectType
        Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        Long::class.javaPrimitiveType -> Long::class.javaObjectType
        Char::class.javaPrimitiveType -> Char::class.javaObjectType
        Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        Short::class.javaPrimitiveType -> Short::class.javaObjectType
        // void has no boxed form, so it maps to the Void class.
        Void.TYPE -> Void::class.java
        else -> e
    }
