/*
 * Coroutine body that subscribes an ActivityNavigationObserver to a view model's direction
 * LiveData for the lifecycle of the given owner.
 */
package app.onboarding.navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class ObserveLiveDataCoroutine(
  val viewModel: BaseStateViewModel<*>,
  val owner: LifecycleOwner,
  val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope argument is unused.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.direction.observe(owner, observer)
  }
}
