/*
 * Passed as the paywall's dismiss request, so closing it exits setup.
 */
package app.setup.ui2

class ExitAction(private val receiver: SetupViewModel) : (() -> Unit) {
    override fun invoke() {
        receiver.exitSetup()
    }
}
