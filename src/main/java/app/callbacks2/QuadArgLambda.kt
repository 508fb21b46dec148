/*
 * Bundles two composable bodies that share four captured values, chosen by branch. Branch 0 builds
 * a cursor modifier for a text field. It remembers a state object seeded from a composition-local
 * flag. When a further local check passes, the field state reports focus, the range check passes
 * and the captured value differs from 16L, it runs a cursor effect and attaches a remembered draw
 * block to the modifier. Branch 1 is column content for a password field: it remembers a toggle
 * callback and passes it, with the current visibility flag, to a helper composable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier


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
                val annotatedString = third as TextFieldValue
                val style = fourth as androidx.compose.ui.text.input.y_2
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This outer group is closed at the end whichever arm runs. Each arm opens and
                // closes its own inner group, so the group structure stays balanced.
                composer.startReplaceGroup(-84507373)
                val accessibilityEnabled =
                    composer.consume(E1.G0_2.w_3) as Boolean
                val accessibilityApplier =
                    composer.changed(accessibilityEnabled)
                var enabledForCurrentLocale =
                    composer.rememberedValue()
                val empty = Composer.Empty
                // The state object is recreated only on the first composition or when the local
                // flag changes. Otherwise it survives recomposition with its current contents.
                if (accessibilityApplier || enabledForCurrentLocale === empty) {
                    enabledForCurrentLocale =
                        L0.t_2(accessibilityEnabled)
                    composer.updateRememberedValue(enabledForCurrentLocale)
                }
                val cursorState = enabledForCurrentLocale as L0.t_2
                // The value is 0 when the captured field equals 16L and 1 otherwise. A 0 makes the
                // last check below fail.
                val isLtr2 = if (isSelectable.a == 16L) 0 else 1
                val disabledElements: Modifier
                // The cursor modifier is built only when all four checks hold. Otherwise the fixed
                // Modifier is returned.
                if ((composer.consume(E1.G0_2.t_3) as E1.O1_2).b() && range.isFocused() &&
                    TextRange.c(annotatedString.b) && isLtr2 != 0
                ) {
                    // The two arms use different group keys, so switching between them replaces
                    // the old group's slots instead of reusing them.
                    composer.startReplaceGroup(-707487962)
                    val spans = annotatedString.a
                    val ranges = annotatedString.b
                    val inlineContentAnnotator = TextRange(
                        ranges
                    )
                    val composable = composer.changed(cursorState)
                    var rememberedValue = composer.rememberedValue()
                    if (composable || rememberedValue === empty) {
                        rememberedValue = CursorAnimationEffect(
                            cursorState,
                            null
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    S0.X_2.e(
                        spans,
                        inlineContentAnnotator,
                        rememberedValue as Function2<*, *, *>,
                        composer
                    )
                    // The draw block captures five values. It is rebuilt when cursorState, style
                    // or range changes by equality, or when the text value or isSelectable changes
                    // by instance.
                    var isEnabled = composer.changed(cursorState)
                    isEnabled = isEnabled or composer.changed(style)
                    isEnabled = isEnabled or composer.changedInstance(annotatedString)
                    isEnabled = isEnabled or composer.changed(range)
                    isEnabled = isEnabled or composer.changedInstance(isSelectable)
                    rememberedValue = composer.rememberedValue()
                    if (isEnabled || rememberedValue === empty) {
                        rememberedValue = CursorDrawBlock(
                            cursorState, style,
                            annotatedString, range, isSelectable
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val modifier4 = k1.l_2.c(
                        modifier,
                        rememberedValue as Function1<*, *>
                    )
                    disabledElements = modifier4
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    disabledElements = Modifier
                }
                composer.endReplaceGroup()
                return disabledElements;
            }

            else -> {
                val value = first as MutableState<*>
                val state = second as CoroutineScope
                val password = third as String
                val passwordRevealed = fourth as MutableState<*>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val int: Int = p3 as Int
                // The body is skipped when the changed flags show nothing new, which leaves the
                // previous output in place.
                if (composer.shouldExecute(int and 0x11 != 16, int and 1)) {
                    val passwordVisible = value.value as Boolean
                    // The callback is rebuilt only when the scope or the password changes. The two
                    // state holders are captured as objects and are not compared here.
                    val changed = composer.changed(state) or composer.changedInstance(password)
                    var self = composer.rememberedValue()
                    if (changed || self === Composer.Empty) {
                        self = am.i_2(value, passwordRevealed, password, state)
                        composer.updateRememberedValue(self)
                    }
                    // The visibility flag is read from the first holder on each run. The trailing
                    // content is a composable lambda built from the second holder.
                    am.y_2.d(passwordVisible, self as Function0<*>, a1.j_2.c(1518221052, am.j_2(passwordRevealed, 0), composer), composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
