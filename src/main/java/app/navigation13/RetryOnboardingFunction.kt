/*
 * Navigates to the plain default destination. It is wired as the error status's second button.
 */
package app.navigation13

import app.navigation.compose2.NavigationDefaults

class RetryOnboardingFunction(private val receiver: PairMBandDeviceViewModel) : Function0<Unit> {
  override fun invoke() {
    receiver.navigateTo(NavigationDefaults.DEFAULT)
  }
}
