/*
 * Connects a view model's navigation directions to an activity's navigation observer, scoped to
 * the given lifecycle owner. Invoking it makes that single observe call.
 */
package app.navigation13

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Delivers the [viewModel]'s navigation directions to [navigationObserver] while [lifecycleOwner] is active.
 */
class HiltViewModelWithNavigationSuspend (
  private val viewModel: BaseStateViewModel<*>,
  private val lifecycleOwner: LifecycleOwner,
  private val navigationObserver: ActivityNavigationObserver) {

  suspend operator fun invoke() {
    with(viewModel) {
      direction.observe(
          lifecycleOwner,
          navigationObserver)
    }
  }
}
