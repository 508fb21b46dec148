package app.navigation.compose2

import i5.C_2

/**
 * Stateless singleton for callers needing a (C_2) -> Unit that configures nothing.
 */
object NoOpContentAction : (C_2) -> Unit {

    override fun invoke(receiver: C_2) {
        // Intentionally configures nothing.
    }
}
