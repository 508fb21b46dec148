/*
 * Links a view model's directions stream to an activity observer, bound to the lifecycle owner.
 * Nothing is observed until observeNavigation is called.
 */
package app.belrevel

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class NavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observeNavigation() = viewModel.directions.observe(lifecycleOwner, observer)
}
