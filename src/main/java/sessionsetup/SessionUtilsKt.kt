/*
 * Holds independent top-level helpers that share no state: Compose modifier and interaction-state
 * utilities, charset decoding and encoding over byte packets and chunk lists, a WorkSpec id
 * conversion, duration scaling, and coroutine plumbing. The coroutine helpers guard a continuation
 * resume and run a block with the thread context swapped in and then restored.
 */
package sessionsetup

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.e_2
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.common.AppUtils
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.isActive

const val defaultFlagA = 0
const val defaultFlagB = 0
const val defaultFlagC = 0
const val defaultFlagD = 0
const val defaultFlagE = 0
const val defaultFlagF = 0
const val defaultFlagG = 0

/**
 * A stroke spec sets i to 0 and turns scissoring on, so the layer is always added. Without one, i
 * is 3 and the layer is added only when f is positive. For example, f = 0.dp with no stroke spec
 * returns the modifier unchanged.
 */
fun padding(all: Modifier, f: Dp, strokeSpec: e_2.a?): Modifier {
    val i: Int
    val shouldScissor: Boolean
    if (strokeSpec != null) {
        i = 0
        shouldScissor = true
    } else {
        shouldScissor = false
        i = 3
    }
    return if (f > 0.dp && f > 0.dp || shouldScissor) all.graphicsLayer(PaddingModifier(f, f, i, strokeSpec, shouldScissor)) else all
}

@Composable
fun collectInteractionAsState(interactionSource: InteractionSource): MutableState<Boolean> {
    // remember keeps the same state, starting at false, across recompositions. The effect restarts
    // only when interactionSource changes, so the state tracks the current source.
    val state = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource, InteractionStateEffect(interactionSource, state))
    return state
}

fun CharsetDecoder.decodeToString(input: BytePacket): String {
    // The capacity is the buffer size clamped to Int.MAX_VALUE before it is narrowed, so a size
    // beyond the Int range cannot turn into a negative capacity.
    val stringBuilder = StringBuilder(minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt())
    // UTF-8 input is read straight into a string. Any other charset is validated, read as raw
    // bytes and decoded with this decoder's charset.
    if (charset() == Charsets.UTF_8) {
        stringBuilder.append(Input.readAllAsString(input))
    } else {
        InputValidator.validate(input)
        val bytes = CamcorderProfileProvider.readExactly(input, -1)
        stringBuilder.append(String(bytes, charset()))
    }
    return stringBuilder.toString()
}

fun CharsetEncoder.encodeToBytes(input: CharSequence, startIndex: Int, endIndex: Int): ByteChunks {
    val byteChunks = ByteChunks()
    var start = startIndex
    if (start < endIndex) {
        // Each pass encodes from start to endIndex, appends the result as one chunk and advances
        // start by the array length. An empty or inverted range returns an empty ByteChunks.
        do {
            val arr = AppUtils.encodeRange(this, input, start, endIndex)
            byteChunks.addChunk(arr.size, arr)
            val length = arr.size
            check(length >= 0)
            start += length
        } while (start < endIndex)
    }
    return byteChunks
}

/**
 * Pairs the spec's id with its generation, so the same work at two generations yields two distinct
 * ids.
 */
fun WorkSpec.toWorkData(): WorkGenerationalId {
    return WorkGenerationalId(id, generation)
}

fun Float.scaleDuration(totalDuration: Long): Long {
    // NaN and factors of 1 or more return totalDuration as is. Below 1, the value
    // ColorValue.alphaOf extracts is multiplied by this factor and recombined through
    // ColorValue.withAlpha.
    if (!isNaN() && this < 1.0f) {
        return ColorValue.withAlpha(ColorValue.alphaOf(totalDuration) * this, totalDuration)
    }
    return totalDuration
}

fun CancellableContinuation<Any?>.resumeSafely(value: Any?) {
    try {
        // The value is resumed only while the context is active. A cancelled context is skipped,
        // and any exception from resumeWith, such as one from a second resume, is swallowed and
        // never reaches the caller.
        if (context.isActive) {
            resumeWith(Result.success(value))
        }
    } catch (e: Exception) {
        // resume failures are ignored
    }
}

fun runWithContext(
    coroutineContext: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: (suspend (Any?) -> Any?)?,
    continuation: Continuation<Any?>,
): Any? {
    // The context is updated before the block runs and restored in finally, so the thread's
    // previous context comes back even when the block throws.
    val updated = ThreadContextUtils.updateContext(coroutineContext, countOrElement)
    val result: Any?
    try {
        // The block receives this frame as its continuation in place of the caller's, carrying the
        // given coroutine context.
        val frame = FrameContinuation(continuation, coroutineContext)
        result = if (block == null) {
            startWrappedCoroutine(block, value, frame)
        } else {
            (block as (Any?, Continuation<Any?>) -> Any?).invoke(value, frame)
        }
    } finally {
        ThreadContextUtils.restoreContext(coroutineContext, updated)
    }
    return result
}
