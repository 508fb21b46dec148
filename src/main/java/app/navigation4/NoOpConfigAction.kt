package app.navigation4

import i5.C_2

/**
 * A shared instance for a config action that leaves the builder untouched.
 */
object NoOpConfigAction : (C_2) -> Unit {
    override operator fun invoke(builder: C_2) = Unit
}
