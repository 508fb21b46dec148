/*
 * Builds labelled option lists for selector wheels from each wheel's numeric ranges, and supplies
 * small argument checks, list compaction and the resolution of a component through a chain of
 * holders. It also picks a serializer for a class from its type-argument serializers, with
 * fallbacks when none is found. Longs carry two packed 32-bit halves, either two floats or two
 * ints, with the x value in the high half. Compose helpers show a modal header and animate the two
 * biases of an alignment into an offset.
 */
package app.measure

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import app.badges4.FloatAnimation
import app.onboarding.util.OnboardingUtils
import com.talratix.guarda.domain.form.SelectorWheelValues
import app.core.providers.Marker
import app.core.providers.ValueProvider
import kit.delivery.BelreVel
import kit.delivery.BelreVelResponse
import kit.delivery.PatientAddress
import kotlinx.serialization.KSerializer
import modal.ModalComponentState
import app.pickup2.PickupSteps
import app.pickup2.SchedulePickup
import app.pickup2.SchedulePickupResponse
import selectorwheel.SelectorWheelItem
import java.util.AbstractCollection
import kotlin.reflect.KClass
import kotlin.reflect.KType

const val ZERO_A = 0
const val ZERO_B = 0
const val ZERO_C = 0
const val ZERO_D = 0
const val ZERO_E = 0
const val ZERO_F = 0

/**
 * Ranges are inclusive, so min 1, max 3 and decorator "kg" give "1kg", "2kg", "3kg", and min above
 * max gives an empty list. When secondMeasuringUnit is set, its range fills the first list and the
 * wheel's own range the second; otherwise the second list is null. Wheels that are equal as keys
 * collapse in toMap, and the last one wins.
 */
fun buildWheelOptions(wheels: List<SelectorWheelValues>): Map<SelectorWheelValues, SelectorWheelItem> {
  return wheels
    .map { wheel ->
      val secondIntRange = wheel.secondMeasuringUnit

      val firstItems =
        if (secondIntRange != null) {
          (secondIntRange.minValue..secondIntRange.maxValue).map { "$it${secondIntRange.decorator}" }
        } else {
          (wheel.minValue..wheel.maxValue).map { "$it${wheel.decorator}" }
        }

      val secondItems =
        if (secondIntRange != null) {
          (wheel.minValue..wheel.maxValue).map { "$it${wheel.decorator}" }
        } else {
          null
        }
      // The second list is passed before the first one here.
      val selectorWheelValues = SelectorWheelItem(wheel.label, secondItems, firstItems)

      wheel to selectorWheelValues
    }.toMap()
}

/**
 * Always uses the wheel's own decorator, even when a second unit is present, so default 70 with
 * "kg" gives "70kg".
 */
fun defaultValueLabel(wheel: SelectorWheelValues): String = "${wheel.defaultValue}${wheel.decorator}"

fun <T> addIfNotNull(collection: AbstractCollection<T>, value: T?) {
  if (value != null) {
    collection.add(value)
  }
}

fun checkEntryNotNull(key: Any?, value: Any?) {
  // The key is checked first, so an entry with both key and value null reports the key.
  if (key == null) {
    throw NullPointerException("null key in entry: null=$value")
  }
  if (value == null) {
    throw NullPointerException("null value in entry: $key=null")
  }
}

fun checkNonNegative(value: Int, name: String) {
  if (value < 0) {
    throw IllegalArgumentException("$name cannot be negative but was: $value")
  }
}

// Returns a shared empty or single element list for small sizes, else the trimmed list itself.
fun <T> ArrayList<T>.toCompactList(): List<T> {
  return when (size) {
    0 -> emptyList()
    1 -> listOf(first())
    else -> {
      // Only lists of two or more elements are trimmed and returned as the receiver itself, so
      // later changes to the ArrayList show through the result; sizes 0 and 1 return a separate
      // list.
      trimToSize()
      this
    }
  }
}

// Follows the chain of component holders until it reaches the component itself.
fun <T> resolveComponent(type: Class<T>, holder: Any): T {
  // Marker is tested before ValueProvider, so a holder that is both is cast and not followed; the
  // cast throws ClassCastException when the holder is not an instance of type.
  if (holder is Marker) {
    return type.cast(holder)
  }
  if (holder !is ValueProvider) {
    throw IllegalStateException(
      "Given component holder ${holder.javaClass} does not implement ${Marker::class.java}${ValueProvider::class.java}"
    )
  }
  return resolveComponent(type, holder.componentHolder())
}

@Suppress("UNCHECKED_CAST")
fun KClass<Any>.serializerWithArguments(
  serializers: ArrayList<KSerializer<Any?>>,
  elementClassifier: () -> KClass<*>?
): KSerializer<*>? {
  // Matching is by exact KClass equality. The list must hold one serializer for collections and
  // sets, two for maps, entries and pairs, and three for Triple, otherwise indexing throws
  // IndexOutOfBoundsException. elementClassifier runs only in the array branch.
  val builtin: KSerializer<*>? =
    when (this) {
      Collection::class, List::class, MutableList::class, ArrayList::class -> KL.e_2(serializers[0])
      HashSet::class -> KL.N_2(serializers[0])
      Set::class, MutableSet::class, LinkedHashSet::class -> KL.Z_2(serializers[0])
      HashMap::class -> KL.L_2(serializers[0], serializers[1])
      Map::class, MutableMap::class, LinkedHashMap::class -> KL.X_2(serializers[0], serializers[1])
      Map.Entry::class -> KL.e0_2(serializers[0], serializers[1])
      Pair::class -> KL.q0_2(serializers[0], serializers[1])
      Triple::class -> KL.L0_2(serializers[0], serializers[1], serializers[2])
      else ->
        if (java.isArray) {
          KL.C0_2(elementClassifier() as KClass<Any>, serializers[0])
        } else {
          null
        }
    }
  // When no case matches, all argument serializers are passed on as varargs.
  return builtin ?: KL.t0_2.a(this, *serializers.toTypedArray())
}

fun DL.h_2.serializerForType(type: KType): KSerializer<Any?> {
  // Passes true as the third argument, and only a null result reaches the second call.
  return GL.u_2.a(this, type, true) ?: KL.u0_2.d(KL.u0_2.c(type))
}

fun KClass<*>.requireSerializer(): KSerializer<*> {
  return serializerOrNull() ?: KL.u0_2.d(this)
}

fun KClass<*>.serializerOrNull(): KSerializer<*>? {
  return KL.t0_2.a(this) ?: KL.B0_2.a[this] as KSerializer<*>?
}

// Returns null when a serializer is missing and failOnMissing is false.
fun DL.h_2.serializersForArguments(typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<Any?>>? {
  // In this branch serializerForType gives a value for each argument, so null is never returned;
  // an empty typeArguments yields an empty list in both branches.
  if (failOnMissing) {
    val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
    for (type in typeArguments) {
      serializers.add(serializerForType(type))
    }
    return serializers
  }
  val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
  for (type in typeArguments) {
    // The first argument without a serializer discards everything gathered so far.
    val serializer = GL.u_2.a(this, type, false) ?: return null
    serializers.add(serializer)
  }
  return serializers
}

@Composable
fun ModalContent(title: String, modalComponentState: ModalComponentState) {
  // The header is composed only while visible is true; action is invoked only when it is non-null.
  AnimatedVisibility(visible = modalComponentState.visible.value) {
    ModalHeader(title = title, action = modalComponentState.notificationAction) { modalComponentState.action?.invoke() }
  }
}

// Adds the integer pair packed in other to the float pair packed in this.
fun Long.addPacked(other: Long): Long {
  // The receiver's halves are read as float bits and other's as signed ints, so packed (1.5f,
  // 2.0f) plus packed (2, -1) gives (3.5f, 1.0f).
  val x = Float.intBitsToFloat((this shr 32).toInt()) + (other shr 32).toInt()
  val y = Float.intBitsToFloat((this and 0xFFFFFFFF).toInt()) + (other and 0xFFFFFFFF).toInt()
  // Masking y keeps its sign bits out of the high half that holds x.
  return x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFF)
}

// Rounds the float pair packed in this to a packed integer pair.
fun Long.roundPacked(): Long =
  packInts(
    x = Math.round(Float.intBitsToFloat((this shr 32).toInt())),
    y = Math.round(Float.intBitsToFloat((this and 0xFFFFFFFF).toInt()))
  )

@Composable
fun createAlignmentOffsets(
  targetAlignment: Alignment,
  animationSpec: AnimationSpec<Float>?,
  onScrollThresholdAction: () -> Unit = remember { {} }
): State<Offset> {
  // The cast throws ClassCastException for any Alignment that is not a BiasAlignment. Both axes
  // share animationSpec, and each one gets its own remembered callback, rebuilt when a key
  // changes.
  val bias = targetAlignment as BiasAlignment
  val cumulativeHorizontal by
    FloatAnimation(
      bias.horizontalBias,
      animationSpec,
      remember(targetAlignment, bias, onScrollThresholdAction) { { onScrollThresholdAction() } }
    )
  val cumulativeVertical by
    FloatAnimation(
      bias.verticalBias,
      animationSpec,
      remember(targetAlignment, bias, onScrollThresholdAction) { { onScrollThresholdAction() } }
    )
  // Remembered with no keys, so it is created once; the lambda reads both delegated values each
  // time it runs and does not copy them when it is made.
  val newState = remember { OnboardingUtils.createDefaultLazyHolder({ Offset(cumulativeHorizontal, cumulativeVertical) }) }

  return newState
}

@Composable
fun showDefaultModal(modalComponentState: ModalComponentState) {
  ModalContent(title = stringResource(id = app.android.R.string.modal_default_title_label), modalComponentState = modalComponentState)
}

@Composable
fun showSecondaryModal(modalComponentState: ModalComponentState) {
  ModalContent(title = stringResource(id = app.android.R.string.modal_default_title_label), modalComponentState = modalComponentState)
}

/**
 * The mask keeps a negative y from overwriting x, so packInts(1, -1) is 0x00000001FFFFFFFF.
 */
fun packInts(x: Int, y: Int): Long = x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFF)
