package app.screens

import app.clickable.Clickables
import colors.AppColors
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import t0.E0_2

/** Back icon of the top bar. */
class BackTopBarContent(
    @JvmField val viewModel: WeekPlanViewModel,
) : iK.p_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as S0.o
        val changed = o3 as Int
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val sizedModifier = E0_2.n(h1.k_2.a_2.a, Dimens.iconSize)
            val viewModelChanged = composer.C(viewModel)
            var onBack = composer.z()
            // A new viewModel::onBack reference is stored only when composer.C(viewModel) is true
            // or the read value equals S0.o.a_2.a.
            if (viewModelChanged || onBack == S0.o.a_2.a) {
                val reference = viewModel::onBack
                composer.s(reference)
                onBack = reference
            }
            // The click handler is attached to the modifier already sized to Dimens.iconSize.
            val modifier = Clickables.clickable(sizedModifier, false, false, onBack as () -> Unit, 15)
            androidx.compose.material.J0_2.a(
                J1.d_2.a(2131231279, composer, 0),
                "",
                modifier,
                (composer.N(ThemeLocals.LocalColors) as AppColors).content,
                composer,
                48,
                0
            )
        } else {
            composer.H()
        }
        return Unit
    }
}
