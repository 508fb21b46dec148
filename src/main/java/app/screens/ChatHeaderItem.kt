/*
 * Emits a full-width, bottom-padded layout node with the theme background. Its children are
 * stacked from the top and centered horizontally: a header with the title and a subtitle string, a
 * spacer, a text button that calls onRetry, and a closing spacer. The subtitle resource and its
 * group key depend on isSelected. The node is created on first insertion and reused afterwards.
 * Its layout policy, composition locals, key hash and modifier are written into it before the
 * children are composed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import app.button.Buttons
import app.button.style.ButtonStyle
import colors.AppColors
import app.components.Backgrounds
import app.compose.NodeUpdates
import app.ui.dimens11.Dimens
import app.layout.Spacers
import app.resources.GroupedStrings
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.text.HeaderTexts
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
/** List header with the title, a subtitle and the chat button. */
class ChatHeaderItem(
    @JvmField val title: String,
    @JvmField val onRetry: () -> Unit,
    @JvmField val isSelected: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val bottomPadding = Dimens.headerBottomPadding
            val modifierCompanion = Modifier
            val modifier = t0.E0_2.t(modifierCompanion.padding(bottom = bottomPadding).fillMaxWidth(1f), null, 3)
            val colorsLocal = ThemeLocals.LocalColors
            val backgroundModifier = Backgrounds.background((composer.consume(colorsLocal) as AppColors).background, modifier)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally, composer, 48
            )
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = h1.j_2.c(composer, backgroundModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // When composer.applier returns null, this throws a NullPointerException, so nothing below
            // runs without it.
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            // On first composition (inserting is true) a new node is built from nodeConstructor,
            // and on later passes the existing node at this slot is reused. This startReusableNode
            // must pair with the endNode at the end of the block.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // setKeyHash is skipped only when composer.inserting is false and composer.rememberedValue() already
            // equals keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            // isSelected picks the key and the resource as a pair, and both go to
            // GroupedStrings.string. For example, false gives key 1373493377 with resource
            // 2131964726.
            val groupKey: Int
            val subtitleRes: Int
            if (isSelected) {
                groupKey = 1373489955
                subtitleRes = 2131965815
            } else {
                groupKey = 1373493377
                subtitleRes = 2131964726
            }
            val subtitle = GroupedStrings.string(composer, groupKey, subtitleRes, composer)
            HeaderTexts.Header(0, composer, title, subtitle, null, null, false)
            Spacers.Spacer(composer, modifierCompanion.height(Dimens.itemSpacing))
            // The button style combines Dimens.buttonSize with the theme's button typography and
            // button shape, each read from its composition local at this point.
            val buttonStyle = ButtonStyle(
                Dimens.buttonSize,
                (composer.consume(ThemeLocals.LocalTypography) as AppTypography).button,
                (composer.consume(ThemeLocals.LocalShapes) as AppShapes).button
            )
            // The width comes from PlanPreviewScreen.actionButtonWidth and the text from a string
            // resource. The label color is read from the same colors local that supplied the
            // background.
            val buttonWidth = PlanPreviewScreen.actionButtonWidth
            val buttonText = J1.g_2.g(composer, 2131965810)
            val buttonTextColor = (composer.consume(colorsLocal) as AppColors).buttonLabel
            Buttons.TextButton(
                null, false, false, 0f, buttonStyle, buttonText, buttonWidth, null, 2131231252,
                buttonTextColor, 0L, 0L, onRetry, composer, 1572864, 0, 3215
            )
            Spacers.Spacer(composer, modifierCompanion.height(Dimens.sectionSpacing))
            // Closes the node opened by startReusableNode. Every child composed above, from the
            // header to the last spacer, belongs to it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
