/*
 * Supplies two lazy-list item bodies, chosen by variant. Variant 0 places SpecialConditionHeader
 * between a spacingSmall spacer and a spacingTinyAlias spacer. Any other variant shows a string
 * resource after a sizeEight spacer, in the theme's body style and bodyText color, followed by a
 * sizeSixteen spacer. Both branches otherwise call skipToGroupEnd.
 */
package enrollment.specialcondition3

import androidx.compose.material.Text
import colors.AppColors
import app.ui.dimens11.Dimens
import enrollmentstyle.Colors
import layout.height
import lazylist.ItemScope
import runtime.UiComposer
import spacing.SpacerHelper
import strings.SpacerText
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import obvera.UiModifier

internal class SpecialConditionItemContent(private val variant: Int) : Function3<ItemScope, UiComposer, Int, Unit> {
    override fun invoke(scope: ItemScope, composer: UiComposer, changed: Int) {
        // Every variant other than 0 takes the else branch, so only 0 yields the header.
        when (variant) {
            0 -> {
                // Skips the content when the changed flags show nothing to recompose
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 0x1)) {
                    // This top gap comes from enrollmentstyle Colors, not Dimens.
                    val spacing = Colors.spacingSmall
                    val modifier = UiModifier
                    SpacerHelper.spacer(composer, modifier.height(spacing))
                    SpecialConditionHeader(composer, 0)
                    SpacerHelper.spacer(composer, modifier.height(Dimens.spacingTinyAlias))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 0x1)) {
                    val spacing = Dimens.sizeEight
                    val modifier = UiModifier
                    // The returned string is what Text draws below.
                    val text = SpacerText.spacerThenString(modifier, spacing, composer, 2131967066, composer)
                    // Typography and colors are read from theme locals and cast to the app's own
                    // types.
                    val style = (composer.consume(ThemeLocals.localTypography) as AppTypography).body
                    Text(
                        text, null, (composer.consume(ThemeLocals.localColors) as AppColors).bodyText, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                    SpacerHelper.spacer(composer, modifier.height(Dimens.sizeSixteen))
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
