/*
 * Holds free-standing helpers, most of them for pointer positions packed into a Long, with x's
 * float bits in the high 32 and y's in the low 32. trackVelocity smooths those positions,
 * optionally keeps a single axis, and passes the result with the event time to the holder's
 * tracker. projectedPosition and projectedPreviousPosition repeat that axis step without
 * smoothing. The rest are small unrelated conversions: a method signature string, span and bundle
 * checks, interpolation, a file suffix and a streak mapping.
 */
package utils

import android.os.Bundle
import android.text.Spanned
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.c_2
import androidx.compose.ui.input.pointer.util.a_2
import androidx.compose.ui.input.pointer.y_2
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.I_2
import checks.Preconditions
import com.talratix.guarda.domain.streaks.StreaksInfo
import entrymapping.EntryMapper
import gestures.isJustReleasedUnconsumed
import geometry.OffsetMath
import input.InputChange
import input.PointerAxis
import smoothing.PositionHistory
import statusmapping.StreakStatusMapper
import streakapi.StreakSummaryResponse
import streakmapping.StreakItemMapper
import streakmodel.StreakSummary
import tracking.VelocityTrackerHolder
import typeinfo.TypeDescriptors
import java.lang.reflect.Method

const val DEFAULT_FLAGS = 0
const val DEFAULT_INDEX = 0
const val DEFAULT_COUNT = 0
const val DEFAULT_OFFSET = 0
const val DEFAULT_MODE = 0
const val DEFAULT_STATE = 0

/**
 * Must see every change of one pointer in order, because history keeps the smoothing window
 * between calls.
 */
fun VelocityTrackerHolder.trackVelocity(
    event: InputChange,
    orientation: Orientation?,
    pointerAxis: PointerAxis,
    history: PositionHistory,
    positionOffset: Long
) {
    val samples = history.samples
    val currentPosition = event.position
    val previousPressed = event.previousPressed
    val currentPositionX = Float.fromBits((currentPosition shr 32).toInt())
    val currentPositionY = Float.fromBits((event.position and 0xffffffffL).toInt())
    val pressed = event.pressed
    // On release the window is emptied and the index reset, so samples from this gesture never mix
    // into the next one.
    if (!pressed && previousPressed) {
        history.index = 0
        samples.clear()
    }
    val isStopped = event.isStopped()
    val positionX: Float
    val positionY: Float
    // The event where the press begins and the release event pass the raw position through. Every
    // other event is averaged, including ones where the pointer was up both before and after.
    if (isStopped || (!pressed && previousPressed)) {
        positionX = currentPositionX
        positionY = currentPositionY
    } else {
        // Keep the last three samples in a ring buffer and average them
        if (samples.size == 3) {
            // Until three samples exist, add appends without moving index; after that, each event
            // overwrites the slot at index. Starting at index 0, x values 10, 20 and 30 average to
            // 20, and a fourth value of 40 replaces slot 0, giving 30.
            samples[history.index++] = event
        } else {
            samples.add(event)
        }
        if (history.index == 3) {
            history.index = 0
        }
        // The average is taken as a Double and narrowed to Float; x and y come from the same
        // samples, so they stay paired.
        positionX = samples.map { Float.fromBits((it.position shr 32).toInt()) }.average().toFloat()
        positionY = samples.map { Float.fromBits((it.position and 0xffffffffL).toInt()) }.average().toFloat()
    }
    // Packed as x in the high and y in the low 32 bits
    val position = (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xffffffffL)
    // With an orientation, axis 1 takes x and axis 2 takes y, and that value goes into the x slot
    // for Horizontal or the y slot otherwise, with the other set to 0f. For example, a smoothed
    // (5, 7) with axis 2 and Horizontal becomes (7, 0). Any other axis, or a null orientation,
    // keeps both coordinates.
    val pointerPosition =
        if (orientation != null) {
            when (pointerAxis.axis) {
                1 -> {
                    val axisValue = Float.fromBits((position shr 32).toInt())
                    if (orientation == Orientation.Horizontal) {
                        (axisValue.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        (0f.toRawBits().toLong() shl 32) or (axisValue.toRawBits().toLong() and 0xffffffffL)
                    }
                }

                2 -> {
                    val axisValue = Float.fromBits((position and 0xffffffffL).toInt())
                    if (orientation == Orientation.Horizontal) {
                        (axisValue.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        (0f.toRawBits().toLong() shl 32) or (axisValue.toRawBits().toLong() and 0xffffffffL)
                    }
                }

                else -> position
            }
        } else {
            position
        }
    (tracker as a_2).a(event.uptimeMillis, OffsetMath.translate(pointerPosition, positionOffset))
}

/**
 * Waits for a pointer event whose button bits match 0x42 and whose changes all pass
 * [isJustReleasedUnconsumed], and returns the first of those changes.
 */
suspend fun c_2.awaitFirstPointer(): y_2 {
    // Suspends on each y call, and any event that fails either check is skipped until one passes.
    while (true) {
        val event = y(PointerEventPass.Main)
        if ((event.d and 0x42) != 0) {
            val changes = event.a
            if (changes.all { it.isJustReleasedUnconsumed() }) {
                return changes[0]
            }
        }
    }
}

/**
 * Yields Int.MIN_VALUE when the line is unknown, either from a cached null or when the child
 * reports Int.MIN_VALUE. Otherwise it returns the child's value plus one 32-bit half of
 * child.j1(): the low half for HorizontalAlignmentLine and the high half for any other line. For
 * example, 12 plus a low half of 30 gives 42.
 */
fun I_2.calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
    val child = a1()
    if (child == null) {
        Preconditions.fail("Child of $this cannot be null when calculating alignment line")
    }

    // Find the value in the cache
    if (c1().u().contains(alignmentLine)) {
        return c1().u()[alignmentLine] ?: Int.MIN_VALUE
    }

    // Ask the child
    var alignmentOffset = child!!.v0(alignmentLine)
    if (alignmentOffset != Int.MIN_VALUE) {
        // Both flags are raised only around the o1() call and lowered straight after, before the
        // offset is added.
        child.B = true
        C = true
        o1()
        child.B = false
        C = false
        alignmentOffset += if (alignmentLine is HorizontalAlignmentLine) {
            child.j1() and 0xffffffff
        } else {
            child.j1() shr 32
        }.toInt()
    } else {
        alignmentOffset = Int.MIN_VALUE
    }
    return alignmentOffset
}

/**
 * True only on the event where the press begins: pressed now, but not pressed before.
 */
fun InputChange.isStopped(): Boolean = pressed && !previousPressed

fun methodSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    val parameters = parameterTypes.joinToString("", "(", ")") { TypeDescriptors.descriptor(it) }
    val returnType = method.returnType
    return name + parameters + TypeDescriptors.descriptor(returnType)
}

/**
 * nextSpanTransition returns the limit when no span of the type begins or ends after -1, so empty
 * text, or text with no such span, gives false.
 */
fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
    return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
}

/**
 * Without containsKey, a missing key would match a null value, because getString returns null for
 * absent keys.
 */
fun hasStringValue(key: String, value: String?, bundle: Bundle): Boolean {
    return bundle.containsKey(key) && bundle.getString(key) == value
}

fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

/**
 * Fraction is not clamped; lerp(10, 20, 0.25) gives 12.5, and a fraction of 2 gives 30.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (stop - start) * fraction + start
}

/**
 * Applies the same axis projection as trackVelocity, here to the raw current position. For
 * example, (3, 9) with axis 1 and Vertical gives (0, 3).
 */
fun projectedPosition(change: InputChange, orientation: Orientation?, pointerAxis: PointerAxis): Long {
    if (orientation == null) {
        return change.position
    }
    val axisValue = when (pointerAxis.axis) {
        1 -> Float.fromBits((change.position shr 32).toInt())
        2 -> Float.fromBits((change.position and 0xffffffffL).toInt())
        else -> return change.position
    }
    return if (orientation == Orientation.Horizontal) {
        (axisValue.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
    } else {
        (0f.toRawBits().toLong() shl 32) or (axisValue.toRawBits().toLong() and 0xffffffffL)
    }
}

/**
 * Mirrors projectedPosition for previousPosition, so the difference between the two results stays
 * on the chosen axis.
 */
fun projectedPreviousPosition(change: InputChange, orientation: Orientation?, pointerAxis: PointerAxis): Long {
    val previousPosition = change.previousPosition
    if (orientation == null) {
        return previousPosition
    }
    val axisValue = when (pointerAxis.axis) {
        1 -> Float.fromBits((previousPosition shr 32).toInt())
        2 -> Float.fromBits((previousPosition and 0xffffffffL).toInt())
        else -> return previousPosition
    }
    return if (orientation == Orientation.Horizontal) {
        (axisValue.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
    } else {
        (0f.toRawBits().toLong() shl 32) or (axisValue.toRawBits().toLong() and 0xffffffffL)
    }
}

/**
 * Appends the suffix unconditionally, so "model" becomes "model.tflite" and "a.tflite" becomes
 * "a.tflite.tflite".
 */
fun String.toTfliteFileName(): String = this + ".tflite"

/**
 * A null info or null entries stays null, and a null items list becomes an empty list.
 */
fun StreakSummaryResponse.toStreakSummary(): StreakSummary {
    return StreakSummary(
        currentStreak,
        lastActivityDate,
        longestStreak,
        goal,
        StreakStatusMapper.toStreakStatus(status),
        info?.let { response ->
            StreaksInfo(response.title, response.items?.map { StreakItemMapper.toDomain(it) } ?: emptyList())
        },
        entries?.let { EntryMapper.toDomain(it) }
    )
}
