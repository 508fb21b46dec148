package app.callbacks2

/**
 * Composable callback with four captured values. Branch 0 returns a modifier; any other branch
 * composes content and returns Unit.
 */
class QuadArgLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val branch: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (branch) {
            0 -> {
                val isSelectable = first as n1.l0_2
                val range = second as TextFieldState
                val annotatedString = third as androidx.compose.ui.text.input.G_2
                val style = fourth as androidx.compose.ui.text.input.y_2
                val modifier = p1 as h1.k_2
                val composer = p2 as S0.o
                composer.P(-84507373)
                val accessibilityEnabled =
                    composer.N(E1.G0_2.w_3) as Boolean
                val accessibilityApplier =
                    composer.c(accessibilityEnabled)
                var enabledForCurrentLocale =
                    composer.z()
                val empty = S0.o.a_2.a
                // The cached value is rebuilt when the input changed or nothing was stored yet.
                // The same pattern guards each remembered value below.
                if (accessibilityApplier || enabledForCurrentLocale === empty) {
                    enabledForCurrentLocale =
                        L0.t_2(accessibilityEnabled)
                    composer.s(enabledForCurrentLocale)
                }
                val cursorState = enabledForCurrentLocale as L0.t_2
                // isLtr2 is 0 only when isSelectable.a equals 16L, and the cursor branch needs it
                // non-zero.
                val isLtr2 = if (isSelectable.a == 16L) 0 else 1
                val disabledElements: h1.k_2
                // The cursor modifier is built only when all four checks hold. Otherwise the fixed
                // h1.k_2.a_2.a is returned.
                if ((composer.N(E1.G0_2.t_3) as E1.O1_2).b() && range.isFocused() &&
                    androidx.compose.ui.text.Q_2.c(annotatedString.b) && isLtr2 != 0
                ) {
                    composer.P(-707487962)
                    val spans = annotatedString.a
                    val ranges = annotatedString.b
                    val inlineContentAnnotator = androidx.compose.ui.text.Q_2(
                        ranges
                    )
                    val composable = composer.C(cursorState)
                    var rememberedValue = composer.z()
                    if (composable || rememberedValue === empty) {
                        rememberedValue = CursorAnimationEffect(
                            cursorState,
                            null
                        )
                        composer.s(rememberedValue)
                    }
                    S0.X_2.e(
                        spans,
                        inlineContentAnnotator,
                        rememberedValue as Function2<*, *, *>,
                        composer
                    )
                    // The draw block captures five values, so it is rebuilt if any one of them
                    // changed.
                    var isEnabled = composer.C(cursorState)
                    isEnabled = isEnabled or composer.C(style)
                    isEnabled = isEnabled or composer.O(annotatedString)
                    isEnabled = isEnabled or composer.C(range)
                    isEnabled = isEnabled or composer.O(isSelectable)
                    rememberedValue = composer.z()
                    if (isEnabled || rememberedValue === empty) {
                        rememberedValue = CursorDrawBlock(
                            cursorState, style,
                            annotatedString, range, isSelectable
                        )
                        composer.s(rememberedValue)
                    }
                    val modifier4 = k1.l_2.c(
                        modifier,
                        rememberedValue as Function1<*, *>
                    )
                    disabledElements = modifier4
                    composer.I()
                } else {
                    composer.P(-705473241)
                    composer.I()
                    disabledElements = h1.k_2.a_2.a
                }
                composer.I()
                return disabledElements;
            }

            else -> {
                val value = first as S0.t0_2
                val state = second as rL.D_2
                val password = third as String
                val passwordRevealed = fourth as S0.t0_2
                val scope = p1 as t0.t_2
                val composer = p2 as S0.o
                val int: Int = p3 as Int
                // The mask bits of the int argument decide whether to compose or skip through H.
                if (composer.r(int and 1, int and 0x11 != 16)) {
                    val passwordVisible = value.value as Boolean
                    // The reveal lambda is rebuilt when state or password changes. Changes to
                    // value or passwordRevealed alone do not rebuild it.
                    val changed = composer.C(state) or composer.O(password)
                    var self = composer.z()
                    if (changed || self === S0.o.a_2.a) {
                        self = am.i_2(value, passwordRevealed, password, state)
                        composer.s(self)
                    }
                    am.y_2.d(passwordVisible, self as Function0<*>, a1.j_2.c(1518221052, am.j_2(passwordRevealed, 0), composer), composer, 384)
                } else {
                    composer.H()
                }
                return Unit
            }
        }
    }
}
