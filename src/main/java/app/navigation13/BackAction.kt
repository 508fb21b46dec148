/*
 * Back-navigation callback that sends the receiver to NavigationDefaults.DEFAULT_PARAMS.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class BackAction(private val receiver: WearablePairingActions) : () -> Unit {
    override fun invoke() {
        this.receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
    }
}
