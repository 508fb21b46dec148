/*
 * Helpers shared across the UI layer: bit packing of floats, Lottie aspect ratio, heart rate
 * averaging, copying Kotlin descriptor parameters, building the baseline assessment story, a
 * lifecycle-bound coroutine scope, a superclass static scope lookup, HTTP method checks, string
 * normalising and Compose remember wrappers. The functions are independent and share no state.
 */
package app.ui2

import com.talratix.guarda.R
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.resolve.CaptureResultTask
import app.ui.dimens11.Dimens
import app.wearable.data.HeartRateData
import activation.journey3.JourneyClickAction
import activation.journey3.StoryLookupRefW
import animation.DismissTutorialRef
import animation.DynamicPropertyList
import animationkey.LayerPath
import com.airbnb.lottie.LottieComposition
import story.ButtonGroupStoryItem
import story.PhoenixStory
import story.SessionCardStoryItem
import story.TextPhoenixStoryItem
import util.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Puts this float's raw bits in the high 32 bits and other's in the low 32. The mask stops sign
 * extension when other's top bit is set, such as -1f. Example: 1f.packFloats(2f) gives
 * 0x3F80000040000000.
 */
fun Float.packFloats(other: Float): Long {
    return (this.toRawBits().toLong() shl 32) or
            (other.toRawBits().toLong() and (0x00000000ffffffffL))
}

fun compositionAspectRatio(composition: LottieComposition?): Float {
    // A null composition yields 1f. A zero-height bounds rect gives Infinity or NaN from float
    // division.
    val bounds: Rect = composition?.bounds ?: return 1f
    return bounds.width().toFloat() / bounds.height().toFloat()
}


// Average of the heart rates, truncated toward zero
fun List<HeartRateData>.sumIds(): Int = map { it.heartRate }.average().toInt()


/**
 * Builds new parameters that keep each old parameter's index, name, annotations, flags and source
 * but take the new type at the same position. zip stops at the shorter list.
 */
fun copyValueParameters(
    cp: ArrayList<KotlinType>,
    oldValueParameters: List<ValueParameterDescriptor>,
    owner: CallableDescriptor
): ArrayList<ValueParameterDescriptorImpl> {
    cp.size == oldValueParameters.size
    return cp.zip(oldValueParameters).mapTo(ArrayList<ValueParameterDescriptorImpl>()) { (type, oldParameter) ->
        ValueParameterDescriptorImpl(
            owner, null, oldParameter.index, oldParameter.annotations, oldParameter.name,
            type, oldParameter.declaresDefaultValue(), oldParameter.isCrossinline, oldParameter.isNoinline,
            if (oldParameter.varargElementType != null) owner.module.builtIns.getArrayElementType(type) else null,
            oldParameter.source
        )
    }
}

suspend fun buildBaselineAssessment(
    language: String,
    childName: String,
    userAge: Int,
    source: JourneyClickAction,
    getDuration: StoryLookupRefW,
): PhoenixStory {
    val mainAudioDuration = getDuration("thrive-baseline-assessment.mp3")
    // The text item runs 1000 past the main audio, in getDuration's units. Example: audio 5000
    // gives totalDuration 6000, so the session card starts at 6000.
    val totalDuration = mainAudioDuration + 1000
    val childNameList: List<String?> = listOf(childName)
    return PhoenixStory(
        id = "baseline_assessment",
        title = R.string.thrive_journey_0,
        listOf(
            TextPhoenixStoryItem(
                startTime = 0L,
                duration = totalDuration,
                textResId = R.string.introduction_assessment,
                args = childNameList,
                metadataLabel = "baselineAssessment",
                marginTop = Dimens.spacingTinyAlias,
                audioTracks = mainAudioDuration,
            ),
            SessionCardStoryItem(
                startTime = totalDuration,
                language = language,
                userAge = userAge,
            ),
            ButtonGroupStoryItem(
                startTime = 1000L,
                duration = totalDuration,
                primaryButtonLabel = R.string.next,
                primaryAction = source,
            ),
        ),
    )
}

/**
 * Returns one shared scope per lifecycle. If compareAndSet fails because another thread published
 * a scope first, the loop rereads and returns that one.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
        val lifecycle = this.lifecycle
        while (true) {
            val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)
            if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                // Start observing the lifecycle once this scope has been published
                newScope.launch(Dispatchers.Main.immediate) {
                    // Only DESTROYED sits below INITIALIZED, so a scope created for a destroyed
                    // lifecycle is cancelled rather than registered as an observer.
                    if (newScope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                        newScope.lifecycle.addObserver(newScope)
                    } else {
                        newScope.coroutineContext.cancel()
                    }
                }
                return newScope
            }
        }
    }

/**
 * Skips Any supertypes and takes the first class or enum class supertype. Returns its static scope
 * if it is a CaptureResultTask, otherwise climbs further. Returns null once no such superclass
 * remains.
 */
public fun ClassDescriptor.findContainingFile(): CaptureResultTask? {
    val superClass = defaultType.constructor.supertypes
        .asSequence()
        .filterNot { KotlinBuiltIns.isAnyOrNullableAny(it) }
        .map { it.constructor.declarationDescriptor }
        .firstOrNull { DescriptorUtils.isKindOf(it, ClassKind.CLASS) || DescriptorUtils.isKindOf(it, ClassKind.ENUM_CLASS) }
        ?.let { it as ClassDescriptor }
        ?: return null
    return superClass.staticScope as? CaptureResultTask ?: superClass.findContainingFile()
}

/**
 * Matching is exact and case-sensitive, so "post" is not a write method.
 */
fun isWriteMethod(method: String): Boolean = when {
    method == "POST" -> true
    method == "PATCH" -> true
    method == "PUT" -> true
    method == "DELETE" -> true
    method == "MOVE" -> true
    else -> false
}

/**
 * Anything other than exactly "GET" or "HEAD" counts as unsafe, including lowercase names and
 * unknown verbs.
 */
fun isUnsafeMethod(method: String): Boolean = when {
    method == "GET" -> false
    method == "HEAD" -> false
    else -> true
}


/**
 * Null becomes an empty string. A fixed English locale keeps results the same on every device
 * locale.
 */
fun String?.lowerCase(): String = this?.lowercase(Locale.ENGLISH).orEmpty()
/**
 * Strips spaces and control characters at or below ' ' from both ends.
 */
fun String?.trimLowerCase(): String = lowerCase().trim { it <= ' ' }



@Composable
public fun Array<out DismissTutorialRef<*>>.rememberHashedList(): DynamicPropertyList {
    // Keying on the content hash lets a fresh array with equal elements reuse the remembered list.
    val key = contentHashCode()
    return remember(key) { DynamicPropertyList(toList()) }
}


@Composable
public fun rememberStyledItem(
    styleInfo: ColorFilter?,
    contourInfo: PorterDuffColorFilter?,
    vararg layers: String,
) = remember(layers) { LayerPath(*layers) }.let { AnimationItem ->
    remember(AnimationItem, contourInfo) { DismissTutorialRef(styleInfo, AnimationItem, contourInfo) }
}

