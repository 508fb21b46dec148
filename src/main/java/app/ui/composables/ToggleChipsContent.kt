package app.ui.composables

import S0.F1_2

import androidx.compose.material.n3_2

import animation.animatedColor
import border.borderStroke
import colors.AppColors
import app.ui.dimens11.Dimens
import model.ResourceToggleItem
import model.TextToggleItem
import model.ToggleItem
import modifiers.clickableItem
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes

import kotlin.jvm.functions.Function0

import t0.E0_2

/**
 * Flow row content: one bordered, clickable chip with a text label per toggle item.
 */
class ToggleChipsContent(
    val items: List<*>,
    val checkedColor: Long,
    val uncheckedColor: Long,
    val enabled: Boolean,
    val onToggleChanged: iK.o<Int, ToggleItem, SJ.F_2>,
    val spacing: Float,
    val overflow: Int,
    val maxLines: Int,
    val textStyle: androidx.compose.ui.text.S_2?
) : iK.p_2<t0.K_2, S0.o, Int, SJ.F_2> {

    /**
     * Skipped when the two checked bits of changed say nothing changed; bit 0 goes to composer.r
     * and 0x11 keeps bits 0 and 4, so 16 means bit 4 alone.
     */
    override fun invoke(flowRowScope: t0.K_2, composer: S0.o, changed: Int): SJ.F_2 {
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val iterator = items.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                // index turns negative only if it wraps past Int.MAX_VALUE, and then BK.e_2.x() is
                // called.
                if (index < 0) {
                    BK.e_2.x()
                }
                // Every element must be a ToggleItem; anything else throws ClassCastException
                // here.
                val item = next as ToggleItem
                val backgroundColor = animatedColor(item.isSelected(), checkedColor, uncheckedColor, null, null, null, composer, 0, 56)
                val selected = item.isSelected()
                val colorsLocal = LocalColors
                val textColor = animatedColor(
                    selected,
                    (composer.N(colorsLocal) as AppColors).surface,
                    (composer.N(colorsLocal) as AppColors).onSurface,
                    null, null, null, composer, 0, 56
                )
                val outlineColor = (composer.N(colorsLocal) as AppColors).outline
                val disabledOutlineColor = (composer.N(colorsLocal) as AppColors).outlineDisabled
                // The border follows enabled, not selection: outline when enabled, outlineDisabled
                // otherwise.
                val borderColor = animatedColor(enabled, outlineColor, disabledOutlineColor, null, null, null, composer, 0, 56)
                val chipHeight = Dimens.chipHeight
                val baseModifier = h1.k_2.a_2.a
                val sizedModifier = E0_2.f(baseModifier, chipHeight)
                val border = borderStroke(Dimens.borderWidth, borderColor)
                val shapesLocal = LocalShapes
                val shape = (composer.N(shapesLocal) as AppShapes).chip
                val borderedModifier = n0.r_2.b(border.a, sizedModifier, border.b, shape)
                val onToggle = onToggleChanged
                // Plain or, not ||, so all three checks run on every pass, whatever the first one
                // returns.
                val invalid = composer.O(onToggle) or composer.e(index) or composer.C(item)
                var onClick = composer.z()
                // The handler is rebuilt when the callback, index or item changed, or when the
                // stored value is the S0.o.a_2.a marker; otherwise the earlier ToggleItemClick is
                // reused.
                if (invalid || onClick === S0.o.a_2.a) {
                    onClick = ToggleItemClick(onToggle, index, item)
                    composer.s(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val chipModifier = n0.n_2.c(
                    clickableItem(borderedModifier, null, false, null, onClick as Function0<SJ.F_2>, composer, 7),
                    backgroundColor,
                    (composer.N(shapesLocal) as AppShapes).chip
                )
                val measurePolicy = t0.i_2.d(h1.e_2.a_2.e, false)
                val compositeKeyHash = composer.m().hashCode()
                val localMap = composer.p()
                val materializedModifier = h1.j_2.c(composer, chipModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.l() == null) {
                    D.a_2.i()
                }
                composer.F()
                if (composer.h()) {
                    composer.G(nodeFactory)
                } else {
                    composer.q()
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The hash is written on the first insert or when the stored value differs from
                // it.
                if (composer.h() || composer.z() != compositeKeyHash) {
                    Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                val text: String
                // Only TextToggleItem and ResourceToggleItem give a label; any other ToggleItem
                // ends in the exception built by M0.h_2.c.
                if (item is TextToggleItem) {
                    composer.P(1968611948)
                    composer.I()
                    text = item.text
                } else {
                    if (item !is ResourceToggleItem) {
                        throw M0.h_2.c(composer, 1968609857)
                    }
                    composer.P(1968613896)
                    text = J1.g_2.g(composer, item.textRes)
                    composer.I()
                }
                n3_2.b(
                    text, t0.q0_2.h(baseModifier, spacing, 0.0f, 2), textColor, 0L, null, 0L, null, null, 0L,
                    overflow, false, maxLines, 0, null, textStyle, composer, 0, 0, 55288
                )
                composer.t()
                // index advances only after the chip is emitted, so handlers get 0-based
                // positions: the third item gets 2.
                index = nextIndex
            }
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
