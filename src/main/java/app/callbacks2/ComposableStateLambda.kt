/*
 * Packs three composable bodies into one three-argument function object and picks the body by the
 * branch number given at construction. Branch 0 is a modifier factory: it takes a Modifier and a
 * Composer and returns that Modifier extended with a remembered offset callback. Branches 1 and 2
 * are lazy-list item content: they take the item scope, the Composer and the changed flags, and
 * return Unit after emitting content or skipping it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material3.L3_2

class ComposableStateLambda(
    @JvmField val branch: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (branch) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-2126899193)
                // The remembered callback below is built from this composition-local value.
                // changed() on it makes the callback rebuild whenever a different value is
                // provided.
                val textSelectionRegistrar = (composer.consume(
                    androidx.compose.foundation.text.selection.Q0_2.a
                ) as androidx.compose.foundation.text.selection.P0_2).a
                val getEnabledForCurrentLocale = composer.changed(textSelectionRegistrar)
                var rememberedValue = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the callback is created on the
                // first composition or when the input above changed.
                if (getEnabledForCurrentLocale || rememberedValue === Composer.Empty) {
                    rememberedValue = GlobalOffsetLambda(
                        textSelectionRegistrar
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                val layoutOffset = rememberedValue as Function1<*, *>
                val layoutOffsetModifier = modifier.then(
                    k1.l_2.b(Modifier, layoutOffset)
                )
                composer.endReplaceGroup()
                return layoutOffsetModifier;
            }

            1 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val int = p3 as Int
                // The body runs only when the changed flags call for it. Otherwise skipToGroupEnd
                // keeps what was emitted before.
                if (composer.shouldExecute(int and 0x11 != 16, int and 1)) {
                    val title = J1.g_2.g(
                        composer,
                        2131968858
                    )
                    val textStyle = (composer.consume(uB.b_2.l) as CB.f_2).j
                    L3_2.b(
                        title,
                        null,
                        ((composer.consume(uB.b_2.a) as xB.a_2).G),
                        0L, null, 0L, null, null, 0L,
                        0, false, 0, 0,
                        null,
                        textStyle,
                        composer, 0, 0, 65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                p3 as Int
                if (composer.shouldExecute(p3 and 0x11 != 16, p3 and 1)) {
                    app.dialog.U_2.c(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
