/*
 * Subscribes an activity navigation observer to a view model's direction updates, tied to a
 * lifecycle owner, once invoke is called.
 */
package dawn.onboarding.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

internal class NavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigationObserver: ActivityNavigationObserver,
) {
    operator fun invoke() {
        viewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
}
