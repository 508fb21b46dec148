package app.navigation.compose

import i5.C_2

/** Does nothing. */
object DoNothingConsumer : Function1<C_2, Unit> {
    /**
     * p0 is never read, and every caller shares this one no-op instance.
     */
    override fun invoke(p0: C_2) {}
}
