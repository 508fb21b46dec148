/*
 * Function object that pops the back stack through the view model's navigateTo.
 */
package app.wearos.intro

import app.navigation18.NavDirection

internal class IntroBackFunction(private val viewModel: IntroWearOSViewModel) : () -> Unit {
  override operator fun invoke() {
    viewModel.navigateTo(direction = NavDirection.PopToDirection())
  }
}
