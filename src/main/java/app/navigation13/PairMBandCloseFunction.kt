/*
 * Close icon's action. Like back, it navigates to the default parameters.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class PairMBandCloseFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
  }
}
