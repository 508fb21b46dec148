/*
 * Subscribes the navigation observer to the view model's direction, bound to the given lifecycle
 * owner; nothing here suspends, so it returns right after registering.
 */
package app.mind.session2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeLiveDataCoroutine(
    viewModelHolder: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver
) {
    viewModelHolder.direction.observe(lifecycleOwner, observer)
}
