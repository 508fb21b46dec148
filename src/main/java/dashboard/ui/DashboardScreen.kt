package dashboard.ui

import S0.o
import a1.j_2
import androidx.compose.material.r1_2
import app.update.UpdateAppViewModel
import colors.AppColors
import app.ui.dimens11.Dimens
import t0.E0_2
import t0.q0_2
import app.compose.screen.ThemeLocals

object DashboardScreen {
    @JvmStatic
    fun content(viewModel: UpdateAppViewModel, function: Function0<Unit>?, composer: o, changed: Int) {
        val restartComposer = composer.j(-425721588)
        // Dirty bits are 4 or 2 for viewModel and 32 or 16 for function, OR'd over the caller's
        // changed. They always come from C(), even when changed already holds them.
        val dirty = (if (restartComposer.C(viewModel)) 4 else 2) or changed or (if (
                restartComposer.C(
                    function
                )
            ) 32 else 16)
        if (restartComposer.r(dirty and 1, (dirty and 0x13) != 18)) {
            i.d_2.a(dirty and 0x70, 1, restartComposer, function, false)
            val modifier = q0_2.f(E0_2.c, Dimens.spacingMedium)
            val background = (restartComposer.N(ThemeLocals.LocalAppColors) as AppColors).background
            r1_2.a(
                modifier, null, null, j_2.c(301201542, ScreenSlotLambda(viewModel, 0), restartComposer), null, null, 0,
                false, null, 0.0f, 0L, 0L, 0L, background, 0L, ComposableHolder.composable, restartComposer, 3072, 98294
            )
        } else {
            restartComposer.H()
        }
        val scope = restartComposer.Z()
        if (scope != null) {
            // The restart gets the original changed, not dirty, and a null scope means there is
            // nothing to restart.
            scope.d = RecomposeLambda(viewModel, changed, 0, function)
        }
    }
}
