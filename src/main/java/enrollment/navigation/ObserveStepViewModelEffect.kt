/*
 * Subscribes the given observer to the step view model's direction, bound to the owner's
 * lifecycle, when run is called.
 */
package enrollment.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import enrollment.step.BaseStepViewModel

internal class ObserveStepViewModelEffect(
  private val viewModel: BaseStepViewModel<*>,
  private val owner: LifecycleOwner,
  private val stateObserver: Observer<NavDirection>,
) {
  fun run() = viewModel.direction.observe(owner, stateObserver)
}
