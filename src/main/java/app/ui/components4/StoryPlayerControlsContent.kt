package app.ui.components4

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
) : Function3<t0.q_2, S0.o, Int, Unit> {
    override fun invoke(boxScope: t0.q_2, composer: S0.o, changed: Int) {
        var dirty = changed
        // The low bits of changed describe boxScope. If neither is set, the composer decides: 4
        // means changed, 2 means unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.O(boxScope)) 4 else 2
        }
        // When the masked bits equal 18, nothing changed and H() runs instead of emitting content.
        if (composer.r(dirty and 1, (dirty and 0x13) != 18)) {
            val halfWidth = boxScope.d() / 2
            val halfWidthPx = (composer.N(E1.G0_2.h_4) as a2.c_2).l1(halfWidth)
            val widthChanged = composer.d(halfWidthPx)
            var anchorsBuilder = composer.z()
            val empty = S0.o.a_2.a
            // The builder is rebuilt only when the pixel half-width changes, or when the slot is
            // still empty on first composition.
            if (widthChanged || anchorsBuilder === empty) {
                anchorsBuilder = HalfWidthAnchors(halfWidthPx, 0)
                composer.s(anchorsBuilder)
            }

            // Build the drag anchors from the remembered builder
            val anchorsConfig = p0.P_2<Any?>()
            @Suppress("UNCHECKED_CAST")
            (anchorsBuilder as Function1<p0.P_2<Any?>, *>).invoke(anchorsConfig)
            val positions = anchorsConfig.b
            val keys = anchorsConfig.a
            val size = keys.size
            // The position array can be longer than the number of keys. Only the first keys.size
            // entries are used, so keys and positions stay paired.
            val usedPositions = positions.copyOfRange(0, size)
            val anchors = p0.y_2(keys, usedPositions)

            val state = pagerState
            // This uses `or`, not `||`, so both comparisons always run. Short-circuiting would
            // skip one slot read and misalign every slot after it.
            val anchorsChanged = composer.O(state) or composer.C(anchors)
            var updateAnchors = composer.z()
            if (anchorsChanged || updateAnchors === empty) {
                updateAnchors = AnchorsUpdater(2, state, anchors)
                composer.s(updateAnchors)
            }
            composer.u(updateAnchors as Function0<*>)

            val dragModifier = p0.f_2.d(state, Orientation.Horizontal, reverse)
            val boxPolicy = t0.i_2.d(h1.e_2.a_2.d, false)
            val boxHash = composer.m().hashCode()
            val boxLocals = composer.p()
            val boxModifier = h1.j_2.c(composer, dragModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // A node is only emitted when l() is present. Otherwise D.a_2.i() is called and a
            // NullPointerException is thrown.
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(nodeConstructor)
            } else {
                composer.q()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            S0.F1_2.c(composer, setMeasurePolicy, boxPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            S0.F1_2.c(composer, setLocals, boxLocals)
            val setHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is applied when inserting, or when the stored value differs from boxHash.
            if (composer.h() || composer.z() != boxHash) {
                ComposeNodes.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            S0.F1_2.c(composer, setModifier, boxModifier)

            // The indicator is half the width, the same as the anchor spacing, so one anchor step
            // moves it by its own width.
            val indicatorSize = t0.E0_2.r(h1.k_2.a_2.a, halfWidth)
            val stateChanged = composer.O(state)
            var offset = composer.z()
            if (stateChanged || offset === empty) {
                offset = AnchoredOffset(state, 1)
                composer.s(offset)
            }
            val indicatorModifier = t0.i0_2.c(indicatorSize, offset as Function1<*, *>)
            DraggablePagerIndicatorKt.SelectionIndicator(spacing, 0, composer, indicatorModifier)

            val fillSize = t0.E0_2.c
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.a,
                h1.e_2.a_2.k,
                composer,
                48
            )
            val rowHash = composer.m().hashCode()
            val rowLocals = composer.p()
            val rowModifier = h1.j_2.c(composer, fillSize)
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(nodeConstructor)
            } else {
                composer.q()
            }
            S0.F1_2.c(composer, setMeasurePolicy, rowPolicy)
            S0.F1_2.c(composer, setLocals, rowLocals)
            if (composer.h() || composer.z() != rowHash) {
                ComposeNodes.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            S0.F1_2.c(composer, setModifier, rowModifier)

            val weight = 0.5f
            // The weight must be positive. With the constant 0.5, this check and the
            // Float.MAX_VALUE clamp below never trigger.
            if (!(0.5f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            val firstWeight = if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else 0.5f
            // Both buttons get 0.5, so they split the row evenly.
            val firstModifier = t0.c0_2(firstWeight, true)
            val firstCountValue = firstCount.value
            val onFirst = onFirstClick
            val firstClickChanged = composer.O(onFirst)
            var firstClick = composer.z()
            if (firstClickChanged || firstClick === empty) {
                firstClick = ClickInvoker(1, onFirst)
                composer.s(firstClick)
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
            val secondCountValue = secondCount.value
            val onSecond = onSecondClick
            val secondClickChanged = composer.O(onSecond)
            var secondClick = composer.z()
            if (secondClickChanged || secondClick === empty) {
                secondClick = ActionInvoker(1, onSecond)
                composer.s(secondClick)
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
            composer.t()
            // The two t() calls must match the two F() calls above. The row opened last, so it
            // closes first.
            composer.t()
        } else {
            composer.H()
        }
    }
}
