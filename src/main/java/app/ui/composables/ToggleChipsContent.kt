/*
 * Flow-row content that emits one chip node per item, in iteration order. Each chip gets animated
 * fill, label and border colors, a fixed height, the theme's chip shape and a remembered
 * ToggleItemClick. A label is placed inside each chip. The group-wide enabled flag drives only the
 * border color. The remembered click handler is keyed on the callback, the item's index and the
 * item, and it reports through onToggleChanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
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

/**
 * Flow row content: one bordered, clickable chip with a text label per toggle item.
 */
class ToggleChipsContent(
    val items: List<*>,
    val checkedColor: Long,
    val uncheckedColor: Long,
    val enabled: Boolean,
    val onToggleChanged: Function2<Int, ToggleItem, Unit>,
    val spacing: Float,
    val overflow: Int,
    val maxLines: Int,
    val textStyle: TextStyle?
) : Function3<t0.K_2, Composer, Int, Unit> {

    override fun invoke(flowRowScope: t0.K_2, composer: Composer, changed: Int): Unit {
        // The body runs unless the flags in changed allow a skip. A skip keeps every chip from the
        // previous pass.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val iterator = items.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                // index counts from 0 in iteration order. It is the value that ToggleItemClick and
                // the changed check receive, and it advances only at the end of the loop body.
                val nextIndex = index + 1
                if (index < 0) {
                    BK.e_2.x()
                }
                val item = next as ToggleItem
                // The fill animates between checkedColor and uncheckedColor by the item's
                // selection. The label color animates between the theme's surface and onSurface.
                val backgroundColor = animatedColor(item.isSelected(), checkedColor, uncheckedColor, null, null, null, composer, 0, 56)
                val selected = item.isSelected()
                val colorsLocal = LocalColors
                val textColor = animatedColor(
                    selected,
                    (composer.consume(colorsLocal) as AppColors).surface,
                    (composer.consume(colorsLocal) as AppColors).onSurface,
                    null, null, null, composer, 0, 56
                )
                val outlineColor = (composer.consume(colorsLocal) as AppColors).outline
                val disabledOutlineColor = (composer.consume(colorsLocal) as AppColors).outlineDisabled
                // The border color follows enabled rather than the item, so every chip in one pass
                // shares it.
                val borderColor = animatedColor(enabled, outlineColor, disabledOutlineColor, null, null, null, composer, 0, 56)
                val chipHeight = Dimens.chipHeight
                val baseModifier = Modifier
                val sizedModifier = baseModifier.height(chipHeight)
                val border = borderStroke(Dimens.borderWidth, borderColor)
                val shapesLocal = LocalShapes
                val shape = (composer.consume(shapesLocal) as AppShapes).chip
                // The height-sized modifier is combined with the stroke's two parts and the chip
                // shape before the click handler and fill are added.
                val borderedModifier = n0.r_2.b(border.a, sizedModifier, border.b, shape)
                val onToggle = onToggleChanged
                val invalid = composer.changedInstance(onToggle) or composer.changed(index) or composer.changed(item)
                var onClick = composer.rememberedValue()
                // The handler is rebuilt when the callback, index or item changed, or when the
                // stored value is the Composer.Empty marker; otherwise the earlier ToggleItemClick is
                // reused.
                if (invalid || onClick === Composer.Empty) {
                    onClick = ToggleItemClick(onToggle, index, item)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val chipModifier = clickableItem(borderedModifier, null, false, null, onClick as Function0<Unit>, composer, 7).background(backgroundColor, (composer.consume(shapesLocal) as AppShapes).chip)
                val measurePolicy = t0.i_2.d(Alignment.Center, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = h1.j_2.c(composer, chipModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                // Each chip is a reusable node. It is created when inserting and reused otherwise,
                // then given its measure policy, composition locals, key hash and modifier before
                // its text child is emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written only on insert or when the remembered value differs from
                // it.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                val text: String
                // A TextToggleItem supplies its text directly. A ResourceToggleItem resolves
                // textRes inside its own replace group. Any other ToggleItem ends in a throw.
                if (item is TextToggleItem) {
                    composer.startReplaceGroup(1968611948)
                    composer.endReplaceGroup()
                    text = item.text
                } else {
                    if (item !is ResourceToggleItem) {
                        throw M0.h_2.c(composer, 1968609857)
                    }
                    composer.startReplaceGroup(1968613896)
                    text = J1.g_2.g(composer, item.textRes)
                    composer.endReplaceGroup()
                }
                // spacing, which ToggleGroup fills from textPadding, becomes horizontal padding
                // around the label. overflow, maxLines and textStyle pass through unchanged.
                n3_2.b(
                    text, baseModifier.padding(horizontal = Dp(spacing)), textColor, 0L, null, 0L, null, null, 0L,
                    overflow, false, maxLines, 0, null, textStyle, composer, 0, 0, 55288
                )
                // This closes the node opened by startReusableNode. The two must pair once per
                // item.
                composer.endNode()
                index = nextIndex
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
