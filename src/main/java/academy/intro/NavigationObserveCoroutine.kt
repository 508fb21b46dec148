/*
 * Registers observer on the view model's direction, tied to the owner's lifecycle. The scope
 * argument is unused, and run returns right after registering.
 */
package academy.intro

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class NavigationObserveCoroutine(
  private val viewModel: BaseStateViewModel<*>,
  private val owner: LifecycleOwner,
  private val observer: ActivityNavigationObserver,
) {
  suspend fun run(scope: CoroutineScope) {
    viewModel.direction.observe(owner, observer)
  }
}
