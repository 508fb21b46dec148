package app.callbacks2

import androidx.compose.ui.text.TextRange
import android.content.Context
import android.content.ContextWrapper
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

/**
 * Single-argument lambda whose behaviour is chosen by [caseIndex].
 */
class StateUpdateLambda2(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Any index above 10 takes the final branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Distance from the range end to the reported offset, or null when there is none
        0 -> {
            val state = p1 as androidx.compose.foundation.text.selection.t0_2
            val offset = state.c()
            if (offset != null) {
                val index = offset.toInt()
                val textRange = state.f
                TextRange.c
                // For example, index 10 with a range end of 4 gives 6. The range end is the low 32
                // bits of f.
                androidx.compose.ui.text.input.h_2(0, index - (4294967295L and textRange).toInt())
            } else {
                null
            }
        }

        // Copies the state only when its flag is not set
        1 -> {
            val state = p1 as flags.FlagState
            // An enabled state is returned as the same instance, not a copy.
            if (state.enabled) state else flags.FlagState.copyWith(state, false, null, 55)
        }

        // Copies the state with the given flags cleared
        2 -> {
            val data = p1 as Qt.o
            screens.ScreenState.copyWith(data, null, false, false, false, false, false, false, false, false, false, 1015)
        }

        // Negates the value
        3 -> -(p1 as Int)

        // Configures a -30..30 range
        4 -> {
            val b = p1 as Constraint.ConstraintBuilder
            b.minValue(-30.0f)
            b.maxValue(30.0f)
            b.trackStateMinute = 15
            Unit
        }

        // Restores an item from its saved [text, style] list
        5 -> {
            val data = p1 as List<*>
            // The list needs at least two elements. A null text throws NullPointerException.
            val arg1 = (data[0] as String?)!!
            val second = data[1]
            val saver = androidx.compose.ui.text.E_2.j
            // False or null in the second slot means no style was saved. Any other value goes
            // through saver.b and must produce an N_2.
            val arg2 = if (second == false || second == null) {
                null
            } else {
                (saver.b as Function1<Any?, Any?>).invoke(second) as androidx.compose.ui.text.N_2
            }
            androidx.compose.ui.text.i_2.a_2(arg1, arg2, null)
        }

        // Copies the state with the given flags cleared
        6 -> {
            val state = p1 as hG.c_2
            effects.EffectState.copyWith(state, false, false, false, false, false, 28)
        }

        // Unwraps one level of context wrapping
        7 -> {
            val baseContext = p1 as Context
            // Unwraps one level only. A Context that is not a ContextWrapper gives null.
            if (baseContext is ContextWrapper) baseContext.baseContext else null
        }

        // 700 ms tween transition
        8 -> {
            k0.e0_2.g(l0.k_2.e(700, 0, null, 6), 2)
        }

        9 -> {
            androidx.navigation.fragment.a_2.a_3()
        }

        10 -> {
            Unit
        }

        // Copies the state with the given fields reset
        else -> {
            val state = p1 as rw.e_2
            editor.EditorState.copyWith(state, null, null, null, 0, null, null, null, null, null, false, null, null, null, null, false, false, false, false, false, false, false, false, 8355839)
        }
    }
}
