package app.navigation.screens

import i5.C_2

/**
 * Stateless no-op: invoking it leaves the builder as passed.
 */
internal object ClearNavOptionsBuilder : (C_2) -> Unit {
    override fun invoke(builder: C_2) {
    }
}
