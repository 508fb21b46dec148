/*
 * A callback over a MutableIntState whose mode picks what is handed to state.e. Mode 0 passes the
 * Int argument itself; any other mode passes the low 32 bits of the LayoutCoordinates value a().
 * It always returns Unit, and an argument of the wrong type throws ClassCastException.
 */
package app.workout.feedback

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class SingleValueAdapter(private val state: MutableIntState, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                state.e(value as Int)
            }
            else -> {
                val coordinates = value as LayoutCoordinates
                // The lower 32 bits of the packed size hold the height
                state.e((coordinates.a() and 0xffffffffL).toInt())
            }
        }
        return Unit
    }
}
