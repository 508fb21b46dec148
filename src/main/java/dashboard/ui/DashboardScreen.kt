/*
 * Emits a screen for an UpdateAppViewModel as a restartable Compose group. Change bits for the
 * view model and the callback decide whether the body runs or is skipped. When it runs, the body
 * hands a padded full-size modifier, a ScreenSlotLambda slot, the theme background and
 * ComposableHolder.composable to r1_2.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dashboard.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import a1.j_2
import androidx.compose.material.r1_2
import app.update.UpdateAppViewModel
import colors.AppColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

object DashboardScreen {
    @JvmStatic
    fun content(viewModel: UpdateAppViewModel, function: Function0<Unit>?, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-425721588)
        // Marker 4 or 2 records whether viewModel changed, and 32 or 16 whether function changed;
        // for example, both unchanged with changed 0 gives 18.
        val dirty = (if (restartComposer.changed(viewModel)) 4 else 2) or changed or (if (
                restartComposer.changed(
                    function
                )
            ) 32 else 16)
        // The body is skipped only when the masked bits equal 18, that is, markers 2 and 16 set
        // and bit 1 clear.
        if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            i.d_2.a(dirty and 0x70, 1, restartComposer, function, false)
            val modifier = Modifier.fillMaxSize().padding(Dimens.spacingMedium)
            val background = (restartComposer.consume(ThemeLocals.LocalAppColors) as AppColors).background
            r1_2.a(
                modifier, null, null, j_2.c(301201542, ScreenSlotLambda(viewModel, 0), restartComposer), null, null, 0,
                false, null, 0.0f, 0L, 0L, 0L, background, 0L, ComposableHolder.composable, restartComposer, 3072, 98294
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.Z()
        // Only a non-null result gets a RecomposeLambda, which captures the caller's original
        // changed value rather than dirty.
        if (scope != null) {
            scope.d = RecomposeLambda(viewModel, changed, 0, function)
        }
    }
}
