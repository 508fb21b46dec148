package app.callbacks2

import androidx.compose.ui.text.TextRange
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

/**
 * Single-argument lambda whose behaviour is chosen by [caseIndex].
 */
class MappingLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Distance from the range end to the following boundary, or null when there is none
        0 -> {
            val claims = p1 as androidx.compose.foundation.text.selection.t0_2
            val text = claims.g.d
            val packedRange = claims.f
            TextRange.c
            // Only the low 32 bits of the packed range are used. For example, 0x00000003_00000007
            // gives 7.
            val offset = (packedRange and 4294967295L).toInt()
            val boundary = S2.b_2.k(offset, text)
            // -1 means there is no boundary. Otherwise, for example, boundary 12 at offset 7 gives
            // 5.
            if (boundary != -1) {
                androidx.compose.ui.text.input.h_2(0, boundary - offset)
            } else {
                null
            }
        }

        // Copies the state with the given flags cleared
        1 -> {
            val data = p1 as Qt.o
            screens.ScreenState.copyWith(data, null, false, false, false, false, false, false, false, false, false, 1795)
        }

        // Configures a -30..30 range for the running state
        2 -> {
            val c = p1 as Constraint.ConstraintBuilder
            // The same -30..30 bounds and 15-minute tracking as elsewhere, here also tied to
            // RUNNING.
            c.minValue(-30.0f)
            c.maxValue(30.0f)
            c.state(StateMachine.State.RUNNING)
            c.trackStateMinute = 15
            Unit
        }

        // Wraps the string
        3 -> {
            val model = p1 as String
            T1.a_2(model)
        }

        // First element of the pair
        else -> {
            val result = p1 as Pair<*, *>
            // A null first element gives null. A non-String first element throws
            // ClassCastException.
            result.first as String?
        }
    }
}
