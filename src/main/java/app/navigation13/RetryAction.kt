/*
 * Callback that navigates the receiver to NavigationDefaults.DEFAULT_ACTION when invoked.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class RetryAction(private val receiver: WearablePairingActions) : () -> Unit {
    override fun invoke() {
        this.receiver.navigateTo(NavigationDefaults.DEFAULT_ACTION)
    }
}
