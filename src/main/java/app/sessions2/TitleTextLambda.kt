/*
 * Builds a padded column whose first child is a row holding an icon and a title, followed by a
 * count badge. invoke emits two nested layout nodes with the same constructor and the same setter
 * sequence. It closes the row before adding the badge, so the badge sits below the row in the
 * column, and then closes the column. Colors and typography come from ThemeLocals, and the whole
 * group is skipped when shouldExecute returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import app.dimens.Dimens
import app.typography.Typography
import colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.compose.screen.ThemeLocals
/**
 * title may be null and is passed as is to the text call; count is only forwarded to
 * ItemViews.countBadge.
 */
class TitleTextLambda(@JvmField val count: Int, @JvmField val title: String?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as Composer
        val changed = changedArgument as Int

        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val verticalPadding = Dimens.cardVerticalPadding
            val horizontalPadding = UiDimens.contentHorizontalPadding
            val modifierCompanion = Modifier
            val columnModifier = modifierCompanion.padding(horizontal = horizontalPadding, vertical = verticalPadding)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6

            // Outer column node
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setter members are kept in locals because the row below passes the same ones in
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

            // The row has a fixed Dimens.rowHeight, packs its children at the start and centers
            // them vertically.
            val rowModifier = modifierCompanion.height(Dimens.rowHeight)
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer,
                48
            )
            // The row reads its own key hash, local map and materialized modifier rather than
            // reusing the column's values.
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = h1.j_2.c(composer, rowModifier)

            // Row node with icon and title
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, setMeasurePolicy, rowPolicy)
            F1_2.c(composer, setLocalMap, rowLocalMap)
            F1_2.a(composer, rowKeyHash, setKeyHash)
            F1_2.b(composer, onReuse)
            F1_2.c(composer, setModifier, rowMaterialized)

            n0.d0_2.a(J1.d_2.a(2131231570, composer, 0), "", null, null, null, 0.0f, null, composer, 56, 124)
            // The title is indented from the icon by contentHorizontalPadding, the same value used
            // for the column's horizontal padding.
            val textModifier = modifierCompanion.padding(start = horizontalPadding)
            val textStyle = (composer.consume(ThemeLocals.typography) as Typography).bodyText
            val textColor = (composer.consume(ThemeLocals.colors) as AppColors).titleText
            n3_2.b(
                title, textModifier, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                composer, 0, 3120, 55288
            )
            // Closes the row, which makes the badge that follows a child of the column rather than
            // of the row.
            composer.endNode()
            ItemViews.countBadge(
                modifierCompanion.padding(start = UiDimens.itemStartPadding),
                composer,
                count,
                0
            )
            // Closes the column opened first. The two endNode calls must stay paired, in reverse
            // order, with the two startReusableNode calls.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
