/*
 * Renders one padded line of text that reports count, styled with the theme's bodyText and
 * labelText color. It picks one string resource when count is exactly 1 and another for every
 * other value, passing count as the format argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.sessions2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.n3_2
import app.typography.Typography
import colors.AppColors
import app.ui.dimens11.Dimens as UiDimens
import app.compose.screen.ThemeLocals
class CountLabelLambda(@JvmField val count: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(argument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as Composer
        val changed = changedArgument as Int

        // The invoke argument is never read; only composer and changed decide whether to render.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val horizontalPadding = UiDimens.contentHorizontalPadding
            val verticalPadding = UiDimens.contentVerticalPadding
            val modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
            val currentCount = count
            // Singular and plural string resources
            val text = J1.g_2.f(if (currentCount == 1) 2131966762 else 2131966764, arrayOf<Any?>(currentCount), composer)
            val textStyle = (composer.consume(ThemeLocals.typography) as Typography).bodyText
            n3_2.b(
                text, modifier, (composer.consume(ThemeLocals.colors) as AppColors).labelText, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
