/*
 * Lays out one row of two items inside a lazy list: row index selects items index*2 and index*2+1,
 * each placed in its own box inside a full-width row with a width node of Dimens.sizeSixteen
 * between them, and lazyItemSpacer calls go above the first row and below every row. The row and
 * box nodes are emitted by hand through the composer, so every startReusableNode pairs with an
 * endNode and every startReplaceGroup with an endReplaceGroup; itemContent gets the item scope,
 * the chosen item and the forwarded change bits.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.unit.LayoutDirection
import app.providers.MutedParticipantListProvider
import app.signup.emitLayoutNode
import app.ui.dimens11.Dimens
import t0.c0_2
import t0.u0_2
/**
 * count is the number of rows and is used only to tell the last row; spacing goes below every row
 * but the last.
 */
class RowItemContent(
    val index: Int,
    val style: u0_2,
    val count: Int,
    val spacing: Float,
    val items: List<Any?>,
    val itemContent: ComposableLambda
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val sizeSixteen = Dimens.sizeSixteen
        var dirty = changed
        // When neither bit of mask 6 is set, one of them (4 or 2) is filled in from
        // composer.changedInstance(item), so the test below sees a decided value.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(item) != false) 4 else 2
        }
        // Worked case: changed 16 with an unchanged item gives dirty 18, (18 and 19) is 18, so the
        // test is false and only bit 1 can force the body; changed 0 gives dirty 2, so
        // shouldExecute gets true.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            // Only the first row gets a leading lazyItemSpacer with style.b; both branches open a
            // group with its own key, and the endReplaceGroup after the branch closes whichever
            // was opened.
            if (index == 0) {
                composer.startReplaceGroup(1871085800)
                lazyItemSpacer(item, style.b, composer, dirty and 14)
            } else {
                composer.startReplaceGroup(-2128043290)
            }
            composer.endReplaceGroup()
            val direction = composer.consume(E1.G0_2.n_3) as LayoutDirection
            // Start and end padding are computed from style with the current layout direction.
            val rowModifier = Modifier.fillMaxWidth(1.0f).padding(start = t0.q0_2.d(style, direction), end = t0.q0_2.c(style, direction))
            val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                Arrangement.Start,
                Alignment.Top,
                composer,
                0
            )
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val compositionCompanion = composer.currentCompositionLocalMap
            val modifierFactory = h1.j_2.c(composer, rowModifier)
            val lambda = g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(lambda) else composer.useNode()
            F1_2.c(composer, g_2.a_2.f_4, rowMeasurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, compositionCompanion)
            val compositionCompanion2 = g_2.a_2.g
            // The applyPair update runs when inserting or when the remembered value differs from
            // the current composite key hash.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, compositionCompanion2)
            }
            F1_2.c(composer, g_2.a_2.d_5, modifierFactory)
            composer.startReplaceGroup(1523719117)
            repeat(2) { rowIndex ->
                val itemIndex = (index * 2) + rowIndex
                val isWeightValid = 1.0f > 0.0
                if (!isWeightValid) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = c0_2(1.0f, true)
                val boxMeasurePolicy = t0.i_2.d(
                    Alignment.TopStart,
                    false
                )
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val compositionCompanion = composer.currentCompositionLocalMap
                val modifierFactory = h1.j_2.c(composer, weightModifier)
                val lambda = g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(lambda) else composer.useNode()
                F1_2.c(composer, g_2.a_2.f_4, boxMeasurePolicy)
                F1_2.c(composer, g_2.a_2.e_4, compositionCompanion)
                val compositionCompanion2 = g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, compositionCompanion2)
                }
                F1_2.c(composer, g_2.a_2.d_5, modifierFactory)
                if (itemIndex < items.size) {
                    composer.startReplaceGroup(1490668389)
                    // dirty and 14 forwards only the bits 2, 4 and 8 that describe the item scope.
                    itemContent.invoke(item, items[itemIndex], composer, dirty and 14)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1487801850)
                    composer.endReplaceGroup()
                }
                // Closes the box before the gap is emitted, so the gap sits between the boxes and
                // not inside the first.
                composer.endNode()
                // The gap follows only the first box, giving box, gap, box.
                if (rowIndex < 1) {
                    composer.startReplaceGroup(-8991654)
                    emitLayoutNode(
                        composer,
                        Modifier.width(sizeSixteen)
                    )
                } else {
                    composer.startReplaceGroup(-12011550)
                }

                composer.endReplaceGroup()

            }
            composer.endReplaceGroup()
            // Closes the row node opened before the loop; the group opened before repeat has just
            // been closed.
            composer.endNode()
            // With count 4, rows 0 to 2 get spacing below them and row 3 gets style.d; with count
            // 0 or 1 every index takes the style.d branch.
            if (index < count - 1) {
                composer.startReplaceGroup(-2124856149)
                lazyItemSpacer(item, spacing, composer, dirty and 14)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2124791049)
                lazyItemSpacer(item, style.d, composer, dirty and 14)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
