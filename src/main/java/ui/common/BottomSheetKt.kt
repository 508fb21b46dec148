/*
 * Gathers standalone helpers: string reads from a segmented buffer, two bottom sheets whose
 * confirm button goes through shareLauncher, accessors for theme composition locals, DurationUnit
 * conversions, one-bit doubling of a 16-byte block, Result unwrapping and a rotation modifier. The
 * functions share no state; the composables and the accessors must run inside composition.
 */
package ui.common

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import app.compose.screen.ThemeLocals.LocalAppColors
import theme.LocalDimens
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

// Decodes the next decodedLength bytes of the buffer as UTF-8, straight from the head segment when it holds them all.
fun readStringOfLength(buffer: DL.a_2, decodedLength: Long): String {
    // A zero length returns before the head is read; any other length with a null head throws
    // IllegalStateException.
    if (decodedLength == 0L) return ""
    val head = buffer.a ?: throw IllegalStateException("Unreacheable")
    // Fast path: the head segment holds enough bytes, so they are decoded in place from offset b,
    // with the end capped at head.c, and then skipped.
    if (head.a() >= decodedLength) {
        val pos = head.b
        val result = DL.i_2.h(pos, minOf(head.c, decodedLength.toInt() + pos), head.a)
        buffer.skip(decodedLength)
        return result
    } else {
        // Otherwise a byte array of decodedLength comes from zH.p_2.d and is decoded in full from
        // index 0.
        val bytes = zH.p_2.d(buffer, decodedLength.toInt())
        return DL.i_2.h(0, bytes.size, bytes)
    }
}

fun readAllAsString(buffer: DL.k_2): String {
    // The length is read from buffer.f().e only after this request runs.
    buffer.request(Long.MAX_VALUE)
    return readStringOfLength(buffer.f(), buffer.f().e)
}

@Composable
fun ConversationBottomSheet(
    isVisible: Boolean,
    title: String,
    description: String,
    titleExtra: String? = null,
    confirmText: String = stringResource(2131953429),
    cancelText: String? = null,
    hint: String? = null,
    onDismissBottomSheet: () -> Unit,
    onShareClicked: () -> Unit = {},
    onLaterClicked: () -> Unit = {},
) {
    // The result callback is empty, so whatever the launched activity returns is dropped.
    val launcher = rememberLauncherForActivityResult(l.h_2()) {}
    val context = LocalContext.current
    DefaultToPcDialogBottomSheet(
        showBottomSheet = isVisible,
        title = title,
        description = description,
        confirmText = confirmText,
        titleExtra = titleExtra,
        cancelText = cancelText,
        hint = hint,
        onDismissBottomSheet = onDismissBottomSheet,
        onConfirmClicked = { shareLauncher(context, launcher, onShareClicked) },
        onLaterClicked = onLaterClicked,
    )
}

@Composable
fun ConversationBottomSheetSimple(
    visible: Boolean,
    title: String,
    confirmText: String = stringResource(2131953429),
    description: String?,
    onDismissBottomSheet: () -> Unit,
    onShareClicked: () -> Unit,
    onLaterClicked: () -> Unit,
    onActivityResult: () -> Unit,
) {
    // Here the launch result reaches onActivityResult.
    val launcher = rememberLauncherForActivityResult(l.h_2()) { onActivityResult() }
    val context = LocalContext.current
    DefaultToPcSimpleDialogBottomSheet(
        showBottomSheet = visible,
        title = title,
        confirmText = confirmText,
        description = description,
        onDismissBottomSheet = onDismissBottomSheet,
        onConfirmClicked = { shareLauncher(context, launcher, onShareClicked) },
        onLaterClicked = onLaterClicked,
    )
}

/**
 * Each of these accessors reads a theme composition local, so it can only be called during
 * composition.
 */
@Composable
fun getLocalDimens(): style.Config {
    return LocalDimens.current
}

@Composable
fun getLocalAppColors(): colors.Config {
    return LocalAppColors.current
}

@Composable
fun getLocalShapes(): shapes.Config {
    return LocalShapes.current
}

@Composable
fun getLocalTypography(): style.Config {
    return LocalTypography.current
}

fun convertDurationDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    // factor counts target units in one source unit; TimeUnit.convert truncates, so factor is 0
    // when the target unit is larger.
    val factor = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    if (factor > 0L) return (value * factor.toDouble())
    // Then divide instead: 2500.0 milliseconds to seconds has factor 0, so the result is 2500.0 /
    // 1000 = 2.5.
    return (value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit()).toDouble())
}

fun convertDurationLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates and saturates on overflow, so 1500 milliseconds become 1 second.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

fun convertDurationUnitLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

// Shifts the 16-byte block left by one bit and, when the top bit was set, xors 0x87 into the last byte.
fun doubleCmacBlock(value: ByteArray): ByteArray {
    require(value.size == 16) { "value must be a block." }
    val res = ByteArray(16)
    var i = 0
    while (i < 16) {
        // toInt sign-extends, so masking with 0xFE keeps only the shifted low byte; below, the
        // next byte shr 7 is -1 or 0, and the and 1 takes the carried bit.
        res[i] = (value[i].toInt() shl 1 and 0xFE).toByte()
        if (i < 15) {
            var tmp = (value[i + 1].toInt() shr 7).toByte()
            res[i] = (res[i].toInt() or (tmp.toInt() and 1)).toByte()
        }
        i += 1
    }
    // tmp is -1 only if the first byte's top bit was set, so a block of 0x80 followed by zeros
    // ends as fifteen zeros and 0x87.
    var tmp = (value[0].toInt() shr 7).toByte()
    res[15] = (res[15].toInt() xor (0x87 and tmp.toInt())).toByte()
    return res
}

fun <T> unwrapResult(result: Any?): Result<T> {
    // A rL.t_2 becomes a failure carrying its a field; anything else, null included, is a success.
    if (result is rL.t_2) {
        val exception = result.a
        return Result.failure(exception)
    }
    @Suppress("UNCHECKED_CAST")
    return Result.success(result as T)
}

fun withRotation(modifier: Modifier, rotation: Float): Modifier {
    // A zero rotation skips adding a graphics layer.
    if (rotation == 0f) return modifier
    return modifier.graphicsLayer(rotationZ = rotation)
}
