package app.navigation.compose2

import i5.C_2

/**
 * Stateless singleton for callers that need a (C_2) -> Unit which does nothing with its argument.
 */
object EmptySemanticsBlockB : (C_2) -> Unit {
    override fun invoke(p1: C_2) {
        /* no-op */
    }
}
