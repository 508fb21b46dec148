/*
 * Draws the top bar's navigation icon as a clickable element. The icon is sized by Dimens.iconSize
 * and tinted with the theme's content color. Its click handler is viewModel::onBack, kept in the
 * composer's remembered slot so that recompositions with an unchanged viewModel pass the same
 * reference.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.clickable.Clickables
import colors.AppColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
/** Back icon of the top bar. */
class BackTopBarContent(
    @JvmField val viewModel: WeekPlanViewModel,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        // 0x11 keeps bits 0 and 4 of changed, and the test is false only for 16 (bit 4 set, bit 0
        // clear). In that case shouldExecute may skip the body through skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val sizedModifier = Modifier.size(Dimens.iconSize)
            val viewModelChanged = composer.changed(viewModel)
            var onBack = composer.rememberedValue()
            // A new viewModel::onBack reference is stored only when composer.changed(viewModel) is true
            // or the read value equals Composer.Empty.
            if (viewModelChanged || onBack == Composer.Empty) {
                val reference = viewModel::onBack
                composer.updateRememberedValue(reference)
                onBack = reference
            }
            // The remembered value comes back as Any?, so it is cast to () -> Unit before it is
            // handed to the clickable.
            val modifier = Clickables.clickable(sizedModifier, false, false, onBack as () -> Unit, 15)
            androidx.compose.material.J0_2.a(
                J1.d_2.a(2131231279, composer, 0),
                "",
                modifier,
                (composer.consume(ThemeLocals.LocalColors) as AppColors).content,
                composer,
                48,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
