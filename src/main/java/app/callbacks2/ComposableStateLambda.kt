package app.callbacks2

import androidx.compose.material3.L3_2

/**
 * Composable callbacks chosen by branch. Only branch 0 returns something other than Unit.
 */
class ComposableStateLambda(
    @JvmField val branch: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (branch) {
            0 -> {
                val modifier = p1 as h1.k_2
                val composer = p2 as S0.o
                composer.P(-2126899193)
                val textSelectionRegistrar = (composer.N(
                    androidx.compose.foundation.text.selection.Q0_2.a
                ) as androidx.compose.foundation.text.selection.P0_2).a
                // The offset lambda is rebuilt only when the registrar changed or nothing was
                // stored.
                val getEnabledForCurrentLocale = composer.f(textSelectionRegistrar)
                var rememberedValue = composer.z()
                if (getEnabledForCurrentLocale || rememberedValue === S0.o.a_2.a) {
                    rememberedValue = GlobalOffsetLambda(
                        textSelectionRegistrar
                    )
                    composer.s(rememberedValue)
                }
                val layoutOffset = rememberedValue as Function1<*, *>
                val layoutOffsetModifier = modifier.then(
                    k1.l_2.b(h1.k_2.a_2.a, layoutOffset)
                )
                composer.I()
                return layoutOffsetModifier;
            }

            1 -> {
                val scope = p1 as v0.f_2
                val composer = p2 as S0.o
                val int = p3 as Int
                // The mask bits of p3 decide whether the title is composed or skipped through H.
                if (composer.r(int and 1, int and 0x11 != 16)) {
                    val title = J1.g_2.g(
                        composer,
                        2131968858
                    )
                    val textStyle = (composer.N(uB.b_2.l) as CB.f_2).j
                    // Only title, the theme value G and textStyle are passed. The rest are null,
                    // false or zero.
                    L3_2.b(
                        title,
                        null,
                        ((composer.N(uB.b_2.a) as xB.a_2).G),
                        0L, null, 0L, null, null, 0L,
                        0, false, 0, 0,
                        null,
                        textStyle,
                        composer, 0, 0, 65530
                    )
                } else {
                    composer.H()
                }
                return Unit
            }

            else -> {
                val scope = p1 as v0.f_2
                val composer = p2 as S0.o
                // p3 is cast only for the check, so a non-Int value throws ClassCastException.
                p3 as Int
                if (composer.r(p3 and 1, p3 and 0x11 != 16)) {
                    app.dialog.U_2.c(null, composer, 0)
                } else {
                    composer.H()
                }
                return Unit
            }
        }
    }
}
