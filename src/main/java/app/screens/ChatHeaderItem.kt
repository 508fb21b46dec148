package app.screens

import S0.F1_2
import app.button.Buttons
import app.button.style.ButtonStyle
import app.colors.AppColors
import app.components.Backgrounds
import app.compose.NodeUpdates
import app.ui.dimens11.Dimens
import app.layout.Spacers
import app.resources.GroupedStrings
import app.shapes.AppShapes
import app.text.HeaderTexts
import app.compose.screen.ThemeLocals
import app.typography.AppTypography
import t0.E0_2
import t0.q0_2

/** List header with the title, a subtitle and the chat button. */
class ChatHeaderItem(
    @JvmField val title: String,
    @JvmField val onRetry: () -> Unit,
    @JvmField val isSelected: Boolean,
) : iK.p_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as S0.o
        val changed = o3 as Int
        // The second argument is false only when (changed and 0x11) equals 16. For example,
        // changed = 16 or 18 gives false, while 0 or 17 gives true.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val bottomPadding = Dimens.headerBottomPadding
            val modifierCompanion = h1.k_2.a_2.a
            val modifier = E0_2.t(E0_2.e(q0_2.j(modifierCompanion, 0f, 0f, 0f, bottomPadding, 7), 1f), null, 3)
            val colorsLocal = ThemeLocals.LocalColors
            val backgroundModifier = Backgrounds.background((composer.N(colorsLocal) as AppColors).background, modifier)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.n, composer, 48
            )
            val keyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materialized = h1.j_2.c(composer, backgroundModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // When composer.l() returns null, this throws a NullPointerException, so nothing below
            // runs without it.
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
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // setKeyHash is skipped only when composer.h() is false and composer.z() already
            // equals keyHash.
            if (composer.h() || composer.z() != keyHash) {
                NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val groupKey: Int
            val subtitleRes: Int
            // groupKey and subtitleRes change together, and isSelected picks which pair reaches
            // GroupedStrings.string.
            if (isSelected) {
                groupKey = 1373489955
                subtitleRes = 2131965815
            } else {
                groupKey = 1373493377
                subtitleRes = 2131964726
            }
            val subtitle = GroupedStrings.string(composer, groupKey, subtitleRes, composer)
            // Children are emitted in this order: header text, itemSpacing spacer, button,
            // sectionSpacing spacer.
            HeaderTexts.Header(0, composer, title, subtitle, null, null, false)
            Spacers.Spacer(composer, E0_2.f(modifierCompanion, Dimens.itemSpacing))
            // Size, text style and shape are read again each time the body runs.
            val buttonStyle = ButtonStyle(
                Dimens.buttonSize,
                (composer.N(ThemeLocals.LocalTypography) as AppTypography).button,
                (composer.N(ThemeLocals.LocalShapes) as AppShapes).button
            )
            val buttonWidth = PlanPreviewScreen.actionButtonWidth
            val buttonText = J1.g_2.g(composer, 2131965810)
            val buttonTextColor = (composer.N(colorsLocal) as AppColors).buttonLabel
            Buttons.TextButton(
                null, false, false, 0f, buttonStyle, buttonText, buttonWidth, null, 2131231252,
                buttonTextColor, 0L, 0L, onRetry, composer, 1572864, 0, 3215
            )
            Spacers.Spacer(composer, E0_2.f(modifierCompanion, Dimens.sectionSpacing))
            composer.t()
        } else {
            composer.H()
        }
        return Unit
    }
}
