package app.sessions2

import S0.F1_2
import SJ.F_2
import androidx.compose.material.n3_2
import app.dimens.Dimens
import app.typography.Typography
import app.ui.colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.compose.screen.ThemeLocals
import t0.E0_2
import t0.q0_2

/**
 * Draws a column holding a fixed-height row with an icon and the title, followed by a count badge
 * under the row.
 */
class TitleTextLambda(@JvmField val count: Int, @JvmField val title: String?) : iK.p_2 {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as S0.o
        val changed = changedArgument as Int

        // Skip rule as elsewhere: the body is bypassed only when bits 0 and 4 of changed equal 16.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val verticalPadding = Dimens.cardVerticalPadding
            val horizontalPadding = UiDimens.contentHorizontalPadding
            val modifierCompanion = h1.k_2.a_2.a
            val columnModifier = q0_2.g(modifierCompanion, horizontalPadding, verticalPadding)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.m,
                composer,
                0
            )
            val columnKeyHash = composer.m().hashCode()
            val columnLocalMap = composer.p()
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6

            // Outer column node
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            // These setters are kept in locals because the row node below applies the same five in
            // the same order.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, columnLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            F1_2.a(composer, columnKeyHash, setKeyHash)
            val onReuse = androidx.compose.ui.node.g_2.a_2.h
            F1_2.b(composer, onReuse)
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, columnMaterialized)

            // The row's height is fixed at rowHeight, so the title text has to fit within it.
            val rowModifier = E0_2.f(modifierCompanion, Dimens.rowHeight)
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.a,
                h1.e_2.a_2.k,
                composer,
                48
            )
            val rowKeyHash = composer.m().hashCode()
            val rowLocalMap = composer.p()
            val rowMaterialized = h1.j_2.c(composer, rowModifier)

            // Row node with icon and title
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, setMeasurePolicy, rowPolicy)
            F1_2.c(composer, setLocalMap, rowLocalMap)
            F1_2.a(composer, rowKeyHash, setKeyHash)
            F1_2.b(composer, onReuse)
            F1_2.c(composer, setModifier, rowMaterialized)

            n0.d0_2.a(J1.d_2.a(2131231570, composer, 0), "", null, null, null, 0.0f, null, composer, 56, 124)
            val textModifier = q0_2.j(modifierCompanion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
            val textStyle = (composer.N(ThemeLocals.typography) as Typography).bodyText
            val textColor = (composer.N(ThemeLocals.colors) as AppColors).titleText
            n3_2.b(
                title, textModifier, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                composer, 0, 3120, 55288
            )
            // Row content ends here. The badge below belongs to the outer column, and the last t()
            // matches the column's F().
            composer.t()
            ItemViews.countBadge(
                q0_2.j(modifierCompanion, UiDimens.itemStartPadding, 0.0f, 0.0f, 0.0f, 14),
                composer,
                count,
                0
            )
            composer.t()
        } else {
            composer.H()
        }
        return F_2.a
    }
}
