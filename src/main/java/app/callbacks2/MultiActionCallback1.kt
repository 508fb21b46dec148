/*
 * Implements a one-argument function that dispatches on kind, casting target and p1 to the types
 * each kind expects. One branch sets or refreshes a text field node's annotated text together with
 * its layout cache. Another places every placeable of a list of lazy layout items, mirroring
 * positions for reversed layouts. The last branch ties a request job to how an engine job ended: a
 * failure cancels it and a null cause completes it. The remaining branches update a single state
 * value or return a copied UI state.
 */
package app.callbacks2

import com.talratix.guarda.R
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import academy.ui2.AcademyUiState
import academy.ui2.AcademyViewModel
import app.engine.EngineJob
import app.garteza.ExecutionEvent
import app.garteza.GarteZaViewModel
import app.hub.wrapCancellation
import app.internal.InlineErrors
import app.lazy.LazyLayoutItem
import app.logging.EngineLog
import app.modules.TextFieldNode
import app.modules.TextLayoutCache
import app.state.MutableState2
import app.ui.state.BottomSheetState
import motion2.IntOffsetUtils
import java.util.UUID

class MultiActionCallback1(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as SelectionGestureHandler).onStart(
                    p1 as Offset,
                    androidx.compose.foundation.text.selection.N_2.a_2.a
                )
                return Unit
            }
            1 -> {
                val viewModel = target as GarteZaViewModel
                val uuid = p1 as UUID
                viewModel.onAction(ExecutionEvent.CloseAnimation(uuid))
                return Unit
            }
            2 -> {
                val node = target as TextFieldNode
                val text = p1 as AnnotatedString
                // With an existing state, equal text changes nothing. New text updates the state
                // and, if a layout cache exists, every cache input.
                val state = node.textFieldState
                if (state != null) {
                    if (text != state.annotatedText) {
                        state.annotatedText = text
                        val cache = state.layoutCache
                        if (cache != null) {
                            val style = node.layoutParams
                            val fontFamilyKey = node.fontFamilyKey
                            val minLines = node.minLines
                            val softWrap = node.softWrap
                            val maxLines = node.maxLines
                            val overflow = node.overflow
                            cache.text = text
                            // d is evaluated against the cache's previous style, which is why it
                            // runs before the next line replaces that style.
                            val styleUnchanged = style.d(cache.style)
                            cache.style = style
                            // A changed style drops the cached measurements
                            if (!styleUnchanged) {
                                // Together with the unconditional shift below, a style change
                                // moves the invalidation state twice: a value of 1 becomes 4 here
                                // and 18 below.
                                cache.invalidationState = cache.invalidationState shl 2
                                cache.intrinsics = null
                                cache.layout = null
                                cache.cachedHeight = -1
                                cache.cachedHeightWidth = -1
                            }
                            cache.fontFamilyKey = fontFamilyKey
                            cache.minLines = minLines
                            cache.softWrap = softWrap
                            cache.maxLines = maxLines
                            cache.overflow = overflow
                            cache.placeholders = emptyList()
                            // This reset runs on every text change, whether or not the style
                            // changed, so intrinsics, layout and cached heights are always
                            // cleared. Without a style change, a value of 1 becomes 6.
                            cache.invalidationState = cache.invalidationState shl 2 or 2L
                            cache.intrinsics = null
                            cache.layout = null
                            cache.cachedHeight = -1
                            cache.cachedHeightWidth = -1
                        }
                    }
                } else {
                    // Without a state, a fresh one keyed by stateKey is created, with a cache
                    // built from the node's current parameters and no placeholders. The cache is
                    // given the node's density before it is stored.
                    val newState = TextFieldNode.TextFieldState(node.stateKey, text)
                    val cache = TextLayoutCache(
                        text,
                        node.layoutParams,
                        node.fontFamilyKey,
                        node.minLines,
                        node.softWrap,
                        node.maxLines,
                        node.overflow,
                        emptyList(),
                    )
                    cache.updateDensity(node.densityScope().density)
                    newState.layoutCache = cache
                    node.textFieldState = newState
                }
                // These calls run on every path, including when the text is unchanged, and the
                // branch then returns true.
                androidx.compose.ui.node.k_2.f(node).Q()
                androidx.compose.ui.node.k_2.f(node).P()
                androidx.compose.ui.node.s_2.a(node)
                return true
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState2<Boolean>).value = p1 as Boolean
                return Unit
            }
            4 -> {
                val sheetState = target as BottomSheetState
                p1 as KeyboardActionScope
                sheetState.setVisible(false)
                return Unit
            }
            5 -> {
                val viewModel = target as AcademyViewModel
                val state = p1 as AcademyUiState
                val toastConfig = (viewModel.state.value as AcademyUiState).toastConfig
                // The toast comes from the view model's current state rather than from the passed
                // state, and it is copied with instantDismiss off. A null toast stays null.
                return state.copy(toastConfig = toastConfig?.copy(instantDismiss = false))
            }
            6 -> {
                val items = target as ArrayList<*>
                val scope = p1 as Placeable.PlacementScope
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as LazyLayoutItem
                    val placeables = item.placeables
                    val isVertical = item.isVertical
                    // An item whose mainAxisLayoutSize is still Int.MIN_VALUE has not been
                    // positioned, and it is reported through throwIllegalStateException.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        InlineErrors.throwIllegalStateException("position() should be called first")
                    }
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex]
                        val offsets = item.placeableOffsets
                        val offsetIndex = placeableIndex * 2
                        val x = offsets[offsetIndex]
                        // placeableOffsets holds x,y pairs, so placeable i reads indices 2i and
                        // 2i+1. These are packed with x in the high 32 bits and y in the low bits:
                        // x 3 and y 5 give 0x0000000300000005.
                        var offset = (offsets[offsetIndex + 1].toLong() and 0xffffffffL) or (x.toLong() shl 32)
                        // Mirror the main-axis position for reversed layouts
                        if (item.reverseLayout) {
                            // A vertical item mirrors only y, as mainAxisLayoutSize - y - height,
                            // so a size of 1000 with y 100 and height 50 places it at 850. A
                            // horizontal item mirrors x using its width instead.
                            val newX = if (isVertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (offset shr 32).toInt() - placeable.width
                            }
                            val newY = if (isVertical) {
                                item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - placeable.height
                            } else {
                                (offset and 0xffffffffL).toInt()
                            }
                            offset = (newY.toLong() and 0xffffffffL) or (newX.toLong() shl 32)
                        }
                        // visualOffset is added after mirroring, so it is not itself mirrored.
                        val position = IntOffsetUtils.plus(offset, item.visualOffset)
                        // Vertical and horizontal items take different placement calls with the
                        // same packed position.
                        if (isVertical) {
                            Placeable.PlacementScope.R(scope, placeable, position)
                        } else {
                            Placeable.PlacementScope.I(scope, placeable, position)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val requestJob = target as EngineJob
                val cause = p1 as Throwable?
                val logger = EngineLog.logger
                // A non-null cause cancels the request job with a cancellation wrapping that cause
                // under "Engine failed". A null cause completes the request job, and both outcomes
                // are traced.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    requestJob.cancel(wrapCancellation("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    requestJob.complete()
                }
                return Unit
            }
        }
    }
}
