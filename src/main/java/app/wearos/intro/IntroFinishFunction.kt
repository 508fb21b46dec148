/*
 * Function object that closes the hosting activity through NavDirection.FinishActivity.
 */
package app.wearos.intro

import app.navigation18.NavDirection

internal class IntroFinishFunction(private val viewModel: IntroWearOSViewModel) : () -> Unit {
  override operator fun invoke() {
    viewModel.navigateTo(direction = NavDirection.FinishActivity)
  }
}
