/*
 * Callable that asks the watch to end the pair request, then finishes the activity.
 */
package app.wearos.intro

import app.navigation18.NavDirection

internal class OnBackReference(private val receiver: SetupWearOSViewModel) : Function0<Unit> {
  override fun invoke() {
    val viewModel = this.receiver
    viewModel.clearPairRequest()
    viewModel.navigateTo(NavDirection.FinishActivity)
  }
}
