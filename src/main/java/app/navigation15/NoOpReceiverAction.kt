package app.navigation15

import i5.C_2

/**
 * Ignores its argument and does nothing, for slots that require a callback.
 */
object NoOpReceiverAction : Function1<C_2, Unit> {
    override fun invoke(context: C_2) {
    }
}
