/*
 * Navigates to the default parameters. It is wired as the second button for statuses other than
 * success and error.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class DismissFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.navigateTo(NavigationDefaults.DEFAULT_PARAMS)
  }
}
