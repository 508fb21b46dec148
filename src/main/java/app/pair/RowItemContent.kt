package app.pair

import S0.Composer
import S0.F1_2
import a1.ComposableLambda
import androidx.compose.ui.node.g_2
import androidx.compose.ui.unit.LayoutDirection
import app.providers.MutedParticipantListProvider
import app.signup.emitLayoutNode
import app.ui.dimens11.Dimens
import t0.E0_2
import t0.c0_2
import t0.q0_2
import t0.u0_2
import v0.LazyItemScope

/**
 * Lays out items two per row. Row index shows items index*2 and index*2+1.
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
        // composer.O(item), so the test below sees a decided value.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.O(item) != false) 4 else 2
        }
        // Mask 19 keeps bits 0, 1 and 4; the result equals 18 only when bits 1 and 4 are set and
        // bit 0 is clear.
        if (composer.r(dirty and 1, (dirty and 19) != 18)) {
            // The leading spacer of height style.b appears only above the first row.
            if (index == 0) {
                composer.P(1871085800)
                lazyItemSpacer(item, style.b, composer, dirty and 14)
            } else {
                composer.P(-2128043290)
            }
            composer.I()
            val direction = composer.N(E1.G0_2.n_3) as LayoutDirection
            val rowModifier = q0_2.j(
                E0_2.e(
                    h1.k_2.a_2.a,
                    1.0f
                ),
                q0_2.d(style, direction),
                0.0f,
                q0_2.c(style, direction),
                0.0f,
                10
            )
            val rowMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.a,
                h1.e_2.a_2.j,
                composer,
                0
            )
            val hashCode = composer.m().hashCode()
            val compositionCompanion = composer.p()
            val modifierFactory = h1.j_2.c(composer, rowModifier)
            val lambda = g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            if (composer.h()) composer.G(lambda) else composer.q()
            F1_2.c(composer, g_2.a_2.f_4, rowMeasurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, compositionCompanion)
            val compositionCompanion2 = g_2.a_2.g
            if (composer.h() || composer.z() != hashCode) {
                MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, compositionCompanion2)
            }
            F1_2.c(composer, g_2.a_2.d_5, modifierFactory)
            composer.P(1523719117)
            repeat(2) { rowIndex ->
                val itemIndex = (index * 2) + rowIndex
                val isWeightValid = 1.0f > 0.0
                if (!isWeightValid) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = c0_2(1.0f, true)
                val boxMeasurePolicy = t0.i_2.d(
                    h1.e_2.a_2.a,
                    false
                )
                val hashCode = composer.m().hashCode()
                val compositionCompanion = composer.p()
                val modifierFactory = h1.j_2.c(composer, weightModifier)
                val lambda = g_2.a_2.b_6
                if (composer.l() == null) {
                    D.a_2.i()
                }
                composer.F()
                if (composer.h()) composer.G(lambda) else composer.q()
                F1_2.c(composer, g_2.a_2.f_4, boxMeasurePolicy)
                F1_2.c(composer, g_2.a_2.e_4, compositionCompanion)
                val compositionCompanion2 = g_2.a_2.g
                if (composer.h() || composer.z() != hashCode) {
                    MutedParticipantListProvider.applyPair(hashCode, composer, hashCode, compositionCompanion2)
                }
                F1_2.c(composer, g_2.a_2.d_5, modifierFactory)
                // With an odd item count the last row's second cell stays empty. For 5 items, row
                // 2 shows item 4 and leaves index 5 blank.
                if (itemIndex < items.size) {
                    composer.P(1490668389)
                    // dirty and 14 passes on only bits 1 to 3.
                    itemContent.invoke(item, items[itemIndex], composer, dirty and 14)
                    composer.I()
                } else {
                    composer.P(1487801850)
                    composer.I()
                }
                composer.t()
                // Only the first cell emits the sizeSixteen gap, so the gap sits between the two
                // cells and none trails the second.
                if (rowIndex < 1) {
                    composer.P(-8991654)
                    emitLayoutNode(
                        composer,
                        E0_2.r(
                            h1.k_2.a_2.a,
                            sizeSixteen
                        )
                    )
                } else {
                    composer.P(-12011550)
                }

                composer.I()

            }
            composer.I()
            composer.t()
            // Rows before the last are followed by spacing; the last row gets style.d instead.
            // With count 3, rows 0 and 1 use spacing and row 2 uses style.d.
            if (index < count - 1) {
                composer.P(-2124856149)
                lazyItemSpacer(item, spacing, composer, dirty and 14)
                composer.I()
            } else {
                composer.P(-2124791049)
                lazyItemSpacer(item, style.d, composer, dirty and 14)
                composer.I()
            }
        } else {
            composer.H()
        }
    }
}
