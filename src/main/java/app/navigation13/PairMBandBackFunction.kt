/*
 * Back action for both the toolbar arrow and the system back key. It navigates to the default
 * parameters.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class PairMBandBackFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
  }
}
