/*
 * Supplies composable content for two list pieces, chosen by branch. Branch 0 draws a full-width
 * primary button tagged "signup_continue_button", followed by a spacer whose height is the button
 * spacing. Any other branch emits an element tinted with the theme's icon tint, whose modifier is
 * built with onClick. The invoke signature takes untyped scope, composer and flags arguments and
 * casts the last two, so callers must pass a Composer and an Int.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package signup.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.pair.ModifierTags
import app.ui.buttons.PrimaryButtons
import colors.AppColors
import app.ui.dimens.Dimensions
import spacing.Spacing
import app.compose.screen.ThemeLocals

class InsuranceButtonLambda(
    private val branch: Int,
    private val onClick: () -> Unit
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?) {
        when (branch) {
            0 -> {
                val itemComposer = composer as Composer
                val changed = flags as Int
                // Skips the content when the composer reports nothing to redraw.
                if (itemComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                    PrimaryButtons.primaryButton(
                        ModifierTags.withTestTag(modifier, "signup_continue_button").fillMaxWidth(1.0f),
                        0.0f, false, J1.g_2.g(itemComposer, 2131953343),
                        0, null, null, 0L, false, false, 0.0f, onClick, 0, null, null,
                        itemComposer, 0, 0, 30710
                    )
                    Spacing.space(itemComposer, modifier.height(Dimensions.buttonSpacing))
                } else {
                    // When the content is skipped, skipToGroupEnd keeps the composer's group
                    // structure in step with the previous composition.
                    itemComposer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch has no skip check, so it runs on every call.
                val itemComposer = composer as Composer
                val modifier = n0.B_2.d(15, Modifier, null, onClick, false)
                androidx.compose.material.J0_2.a(
                    J1.d_2.a(2131231281, itemComposer, 0),
                    "",
                    modifier,
                    (itemComposer.consume(ThemeLocals.localAppColors) as AppColors).iconTint,
                    itemComposer,
                    48,
                    0
                )
            }
        }
    }
}
