/*
 * Fills slider semantics: a disabled slider also gets the D_2.i_3 entry set to Unit, and every
 * slider gets an action built from its state, steps, tick fractions, thumb width and change
 * callback.
 */
package ui.slider

import L1.D_2
import L1.M_2
import L1.a_2
import L1.p_2
import oK.f_2

internal class SliderSemantics(
    val enabled: Boolean,
    val state: f_2<Float>,
    val steps: Int,
    val tickFractions: List<Float>,
    val thumbWidth: Float,
    val onValueChange: (Float) -> Unit,
) : (M_2) -> Unit {

    override operator fun invoke(semantics: M_2) {

        if (!enabled) {
            semantics.d(D_2.i_3, Unit)
        }


        val action = AnalyzeWindowContinuation(state, steps, tickFractions, thumbWidth, onValueChange)

        semantics.d(p_2.i, a_2(null, action))
    }
}
