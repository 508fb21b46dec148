/*
 * Composes a box, driven horizontally by pagerState through p0.f_2.d, that holds a selection
 * indicator and a row of two equally weighted control buttons, each with a title, subtitle,
 * optional count and click action. Half of boxScope.d() sets both the drag anchors and the
 * indicator width. The anchors come from a remembered builder and reach pagerState through a side
 * effect. Remembered values are read from slots in a fixed order, and each is rebuilt only when
 * its inputs change. Every startReusableNode has a matching endNode, with the row's nested inside
 * the box's.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import actions.ActionInvoker
import anchors.AnchorsUpdater
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import clicks.ClickInvoker
import nodes.ComposeNodes
import offsets.AnchoredOffset

class StoryPlayerControlsContent(
    val pagerState: p0.s_2,
    val reverse: Boolean,
    val spacing: Float,
    val firstTitle: String,
    val firstSubtitle: String,
    val firstCount: MutableState<Int?>,
    val onFirstClick: () -> Unit,
    val secondTitle: String,
    val secondSubtitle: String,
    val secondCount: MutableState<Int?>,
    val onSecondClick: () -> Unit
) : Function3<t0.q_2, Composer, Int, Unit> {
    override fun invoke(boxScope: t0.q_2, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the bits of mask 6 unset, they are filled from boxScope: 4 when its
        // instance changed, 2 when not, e.g. changed 0 with an unchanged scope gives 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(boxScope)) 4 else 2
        }
        // The first argument is false only when dirty's 0x13 bits are exactly 18; e.g. dirty 2
        // masks to 2 and passes true.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val halfWidth = boxScope.d() / 2
            val halfWidthPx = (composer.consume(E1.G0_2.h_4) as Density).l1(halfWidth)
            val widthChanged = composer.changed(halfWidthPx)
            var anchorsBuilder = composer.rememberedValue()
            val empty = Composer.Empty
            // The anchors builder is recreated on the first composition, when the slot is still
            // Empty, and whenever halfWidthPx changes.
            if (widthChanged || anchorsBuilder === empty) {
                anchorsBuilder = HalfWidthAnchors(halfWidthPx, 0)
                composer.updateRememberedValue(anchorsBuilder)
            }

            // Build the drag anchors from the remembered builder
            val anchorsConfig = p0.P_2<Any?>()
            @Suppress("UNCHECKED_CAST")
            (anchorsBuilder as Function1<p0.P_2<Any?>, *>).invoke(anchorsConfig)
            val positions = anchorsConfig.b
            val keys = anchorsConfig.a
            val size = keys.size
            // Only the first keys.size positions are kept, so keys and positions pair one to one;
            // e.g. two keys keep positions 0 and 1.
            val usedPositions = positions.copyOfRange(0, size)
            val anchors = p0.y_2(keys, usedPositions)

            val state = pagerState
            // The non-short-circuit or makes both comparisons run every time, keeping the slot
            // reads in the same order.
            val anchorsChanged = composer.changedInstance(state) or composer.changed(anchors)
            var updateAnchors = composer.rememberedValue()
            if (anchorsChanged || updateAnchors === empty) {
                updateAnchors = AnchorsUpdater(2, state, anchors)
                composer.updateRememberedValue(updateAnchors)
            }
            // Recorded as a side effect, so the new anchors reach pagerState after this
            // composition is applied, not during it.
            composer.recordSideEffect(updateAnchors as Function0<*>)

            val dragModifier = p0.f_2.d(state, Orientation.Horizontal, reverse)
            val boxPolicy = t0.i_2.d(Alignment.CenterStart, false)
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = h1.j_2.c(composer, dragModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // A composer without an applier cannot emit nodes, so composition stops here with an
            // exception.
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing one is reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            S0.F1_2.c(composer, setMeasurePolicy, boxPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            S0.F1_2.c(composer, setLocals, boxLocals)
            val setHash = androidx.compose.ui.node.g_2.a_2.g
            // The composite key hash is written on insert or when the stored value differs from
            // boxHash.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeNodes.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            S0.F1_2.c(composer, setModifier, boxModifier)

            val indicatorSize = Modifier.width(halfWidth)
            val stateChanged = composer.changedInstance(state)
            var offset = composer.rememberedValue()
            // The offset function is rebuilt only when the state instance changes.
            if (stateChanged || offset === empty) {
                offset = AnchoredOffset(state, 1)
                composer.updateRememberedValue(offset)
            }
            val indicatorModifier = t0.i0_2.c(indicatorSize, offset as Function1<*, *>)
            // Emitted inside the box before the row, so the row is the box's later child.
            DraggablePagerIndicatorKt.SelectionIndicator(spacing, 0, composer, indicatorModifier)

            val fillSize = Modifier.fillMaxSize()
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer,
                48
            )
            // The row repeats the box's node steps with its own policy, locals and hash, and with
            // a full-size modifier.
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = h1.j_2.c(composer, fillSize)
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            S0.F1_2.c(composer, setMeasurePolicy, rowPolicy)
            S0.F1_2.c(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeNodes.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            S0.F1_2.c(composer, setModifier, rowModifier)

            val weight = 0.5f
            if (!(0.5f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // Each button gets weight 0.5, so the two split the row evenly; the check and the
            // clamp leave 0.5 as it is.
            val firstWeight = if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else 0.5f
            val firstModifier = t0.c0_2(firstWeight, true)
            // Reading the value during composition makes a later change to firstCount recompose
            // this content.
            val firstCountValue = firstCount.value
            val onFirst = onFirstClick
            val firstClickChanged = composer.changedInstance(onFirst)
            var firstClick = composer.rememberedValue()
            // The click wrapper is rebuilt when a new onFirstClick instance arrives, so the button
            // never keeps a stale callback.
            if (firstClickChanged || firstClick === empty) {
                firstClick = ClickInvoker(1, onFirst)
                composer.updateRememberedValue(firstClick)
            }
            DraggablePagerIndicatorKt.ControlButton(
                firstModifier,
                firstTitle,
                firstSubtitle,
                firstCountValue,
                firstClick as Function0<*>,
                composer,
                0
            )

            if (!(0.5f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            val secondWeight = if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else weight
            val secondModifier = t0.c0_2(secondWeight, true)
            // Same steps as the first button, using the second title, subtitle, count and
            // callback.
            val secondCountValue = secondCount.value
            val onSecond = onSecondClick
            val secondClickChanged = composer.changedInstance(onSecond)
            var secondClick = composer.rememberedValue()
            if (secondClickChanged || secondClick === empty) {
                secondClick = ActionInvoker(1, onSecond)
                composer.updateRememberedValue(secondClick)
            }
            DraggablePagerIndicatorKt.ControlButton(
                secondModifier,
                secondTitle,
                secondSubtitle,
                secondCountValue,
                secondClick as Function0<*>,
                composer,
                0
            )

            // Close the row, then the box
            composer.endNode()
            composer.endNode()
        } else {
            // Nothing relevant changed, so the whole group is skipped and its earlier nodes stay
            // as they were.
            composer.skipToGroupEnd()
        }
    }
}
