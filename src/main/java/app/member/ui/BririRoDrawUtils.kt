/*
 * Provides helpers for report screens. A composition wrapper picks compact or regular dimensions
 * and text styles by screen width. Two DrawScope extensions draw a scaled background painter and
 * icons that fade and move outward along given angles under easing curves. Two byte helpers pack a
 * Calendar into 10 bytes and parse a bit-packed header from a ByteBufferWrapper, returning
 * NULL_VALUE whenever a check fails.
 */
package app.member.ui

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.bytes.ByteBufferWrapper
import app.report.dimensions.LocalReportDimensions
import app.report.dimensions.ReportDimensions
import app.compose.screen.ThemeLocals.LocalReportTextStyles
import app.report.typography.ReportTextStyles
import app.compose.screen.ThemeLocals.LocalCaptionTextStyles
import app.compose.screen.ThemeLocals.LocalHeadingTextStyles
import app.compose.screen.ThemeLocals.LocalTextStyles
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * This marker equals Long.MIN_VALUE + 1. Every decoded value is a non-negative number of at most
 * 33 bits, so the marker can never collide with a real result.
 */
private const val NULL_VALUE = -9223372036854775807L

// Provides smaller report dimensions and text styles on narrow screens.
@Composable
fun ProvideReportStyles(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    // Screens 360 dp wide or narrower get the compact dimensions, and the same threshold picks the
    // text styles below.
    val dimensions = if (configuration.screenWidthDp <= 360) {
        ReportDimensions(18.dp, 40.dp, 88.dp)
    } else {
        ReportDimensions()
    }
    val textStyles = if (configuration.screenWidthDp <= 360) {
        ReportTextStyles(
            LocalHeadingTextStyles.current.headlineSmall,
            LocalTextStyles.current.bodyLarge,
            LocalHeadingTextStyles.current.titleSmall,
            LocalCaptionTextStyles.current.bodySmall,
            LocalHeadingTextStyles.current.titleLarge,
            LocalCaptionTextStyles.current.bodySmall
        )
    } else {
        ReportTextStyles(
            LocalHeadingTextStyles.current.headlineLarge,
            LocalTextStyles.current.titleMedium,
            LocalHeadingTextStyles.current.headlineMedium,
            LocalCaptionTextStyles.current.bodyMedium,
            LocalHeadingTextStyles.current.headlineMedium,
            LocalTextStyles.current.bodyMedium
        )
    }
    // remember has no key here, so the values picked on first composition stay for as long as this
    // call remains in the composition, even if the width later changes.
    val rememberedDimensions = remember { dimensions }
    val rememberedTextStyles = remember { textStyles }
    CompositionLocalProvider(
        LocalReportDimensions provides rememberedDimensions,
        LocalReportTextStyles provides rememberedTextStyles
    ) {
        content()
    }
}

/**
 * Throws IllegalArgumentException unless both values are positive. When size equals step, the
 * message names only size, so (0, 0) reports size alone while (0, 3) names both.
 */
fun checkSizeAndStep(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        if (size != step) {
            "Both size $size and step $step must be greater than zero."
        } else {
            "size $size must be greater than zero."
        }
    }
}

fun DrawScope.drawCircleBackground(
    background: VectorPainter,
    size: Int,
    offsetX: Int,
    offsetY: Int,
    alpha: Float = 1f,
    scaleFactor: Float = 1f
) {
    // A scale of zero or less draws nothing.
    if (scaleFactor > 0f) {
        val targetSize = size.toFloat()
        // Half of the scaled side is taken off the given point, so size 100, scale 0.5 and offsetX
        // 200 give 200 − 25 = 175. The scale pivot and the translate both use that corner, so the
        // painter is drawn at targetSize and scaled about that corner.
        val halfScaledSize = targetSize * scaleFactor / 2
        val centeredOffsetX = offsetX - halfScaledSize
        val centeredOffsetY = offsetY - halfScaledSize

        withTransform({
            scale(scaleX = scaleFactor, scaleY = scaleFactor, pivot = Offset(centeredOffsetX, centeredOffsetY))
        }) {
            translate(left = centeredOffsetX, top = centeredOffsetY) {
                with(background) {
                    draw(size = Size(targetSize, targetSize), alpha = alpha)
                }
            }
        }
    }
}

fun DrawScope.drawOrbitingItems(
    items: List<Pair<VectorPainter, Float>>,
    centerX: Int,
    centerY: Int,
    alphaStart: Float,
    quarterScreenPx: Float,
    moveEasing: Easing,
    alphaEasing: Easing,
    isForward: Boolean,
) {
    // The quarter-screen distance is split evenly, so item i trails item 0 by i steps. An empty
    // list divides by zero, but then no item is drawn.
    val step = quarterScreenPx / items.size

    items.forEachIndexed { i, (icon, angle) ->
        val baseTotal = i * step
        // Going forward, each item's distance is alphaStart minus its lag. It is wrapped back once
        // by quarterScreenPx when it goes past that distance, and clamped at 0 before the item
        // starts. For example, quarter 400 with four items (step 100) and alphaStart 450 gives 50,
        // 350, 250 and 150. Going backward, every item uses alphaStart unchanged.
        val totalDistance = if (isForward) {
            val dist = alphaStart - baseTotal
            if (dist > quarterScreenPx) alphaStart - quarterScreenPx - baseTotal else max(dist, 0f)
        } else {
            alphaStart
        }

        val progress = totalDistance / quarterScreenPx
        val alpha = 1f - alphaEasing.transform(progress)
        // Fully faded items, with alpha zero or below or NaN, are skipped. The same progress
        // drives both the fade and the eased outward move.
        if (!(alpha > 0f)) return@forEachIndexed

        val easedMove = moveEasing.transform(progress) * quarterScreenPx
        val intrinsicSize = icon.intrinsicSize

        // Angles are in degrees and chosen by quadrant, and a boundary such as 90 falls into the
        // earlier range. Anything outside 0..270 takes the last branch. For example, angle 45 with
        // a move of 100 gives x ≈ −70.7 and y ≈ −70.7, while angle 135 gives x ≈ +70.7 and y ≈
        // −70.7.
        val offsetX = when {
            angle in 0f..90f -> -easedMove * cos(angle.toRadians(0f))
            angle in 90f..180f -> easedMove * abs(sin(angle.toRadians(90f)))
            angle in 180f..270f -> easedMove * cos(angle.toRadians(180f))
            else -> -easedMove * abs(sin(angle.toRadians(270f)))
        }

        val offsetY = when {
            angle in 0f..90f -> -easedMove * abs(sin(angle.toRadians(0f)))
            angle in 90f..180f -> -easedMove * cos(angle.toRadians(90f))
            angle in 180f..270f -> easedMove * abs(sin(angle.toRadians(180f)))
            else -> easedMove * cos(angle.toRadians(270f))
        }

        // Centers the icon's intrinsic size on (centerX, centerY) and then adds the quadrant
        // offset.
        translate(
            left = offsetX + (centerX - intrinsicSize.width / 2),
            top = centerY - intrinsicSize.height / 2 + offsetY
        ) {
            with(icon) {
                draw(size = intrinsicSize, alpha = alpha)
            }
        }
    }
}

/**
 * Subtracts the quadrant's start angle before converting, so each branch measures its angle from
 * its own quadrant edge.
 */
private fun Float.toRadians(offset: Float): Float {
    return Math.toRadians((this - offset).toDouble()).toFloat()
}

// Packs the date and time into 10 little-endian bytes.
fun toCurrentTimeBytes(now: Calendar): ByteArray {
    // Calendar months start at 0, so one is added to get 1 to 12.
    val month = now.get(Calendar.MONTH) + 1
    // The weekday becomes Monday 1 through Sunday 7. Calendar numbers Sunday 1 and Monday 2, so
    // Monday to Saturday each drop by one and Sunday is set to 7.
    val day = if (now.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        now.get(Calendar.DAY_OF_WEEK) - 1
    } else {
        7
    }
    // Milliseconds are scaled to roughly 256ths of a second, so 0 to 999 maps to 0 to 254 and 500
    // ms gives 127. Values above 127 become negative bytes but keep the same bits.
    val ms = (now.get(Calendar.MILLISECOND) * 0.255f).toInt()

    // The bytes are laid out as a two-byte year, then month, day of month, hour, minute, second,
    // weekday, the fraction and a trailing 0, which fills all 10 bytes.
    val bytes = ByteBuffer.allocate(10)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putShort((now.get(Calendar.YEAR)).toShort())
        .put(month.toByte())
        .put(now.get(Calendar.DAY_OF_MONTH).toByte())
        .put(now.get(Calendar.HOUR_OF_DAY).toByte())
        .put(now.get(Calendar.MINUTE).toByte())
        .put(now.get(Calendar.SECOND).toByte())
        .put(day.toByte())
        .put(ms.toByte())
        .put(0)
        .array()
    return bytes
}

fun DrawScope.getHalfWith(): Float = size.width / 2f

// Reads the 33-bit value from the header extension, or NULL_VALUE when absent or not matching.
fun ByteBufferWrapper.getValue(pos: Int, sleepSource: Int): Long {
    // The header is read after skipping pos bytes, and fewer than 5 bytes left at that point means
    // there is no value.
    skip(pos)
    if (available() < 5) return NULL_VALUE
    val header = readInt()
    // Rejects a header with bit 0x800000 set, then requires the 13 bits under 0x1fff00, shifted
    // down by 8, to equal sleepSource.
    if (header and 0x800000 != 0) return NULL_VALUE
    if ((header and 0x1fff00) shr 8 != sleepSource) return NULL_VALUE
    // When bit 0x20 is set and the next byte is at least 7, that byte is skipped. The following
    // byte must have bit 0x10 set and at least 7 bytes must remain before it too is skipped and
    // six bytes are read.
    if ((header and 0x20) != 0 && peek() >= 7) {
        skip(1)
        if (available() >= 7 && (peek() and 0x10) == 0x10) {
            skip(1)
            val buffer = ByteArray(6)
            readBytes(0, 6, buffer)
            // Builds a 33-bit number from the first four bytes and the top bit of the fifth, so
            // bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3. The infix calls run left to right, so
            // each byte is masked with 0xFF before shifting and sign extension can't reach the
            // result.
            return (buffer[0].toLong() and 0xFFL shl 25) or
                    (buffer[1].toLong() and 0xFFL shl 17) or
                    (buffer[2].toLong() and 0xFFL shl 9) or
                    (buffer[3].toLong() and 0xFFL shl 1) or
                    (buffer[4].toLong() and 0xFFL shr 7)
        }
    }
    // Any header that lacks the 0x20 or 0x10 flags ends here.
    return NULL_VALUE
}
