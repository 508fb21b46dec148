package app.streaks3

import i5.C_2

/**
 * Builder lambda that does nothing.
 */
object NoOpNavOptionsBuilder: Function1<C_2, Unit> {
    /**
     * Leaves the builder as given, so the options stay as it already holds them.
     */
    override fun invoke(builder: C_2) {
        return
    }

}
