/*
 * Runs after a completed paywall purchase, then advances one step.
 */
package app.setup.ui2

class DismissAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.isPaywallPending = false
        receiver.navigateToNextState()
    }
}
