package app.pair

import n1.B_2
import n1.I_2

/**
 * Both arguments are passed together, in order, as one two-element list.
 */
object PositionPairMapper : (I_2, I_2) -> Any? {
    override fun invoke(first: I_2, second: I_2): Any? {
        return B_2.a_2.a(B_2.Companion, listOf(first, second), 0.0f, 0.0f, 14)
    }
}
