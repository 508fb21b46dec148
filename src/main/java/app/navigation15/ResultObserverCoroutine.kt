/*
 * Links a view model's direction stream to an activity navigation observer, scoped to the owner's
 * lifecycle; nothing is delivered until observe is called.
 */
package app.navigation15

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class ResultObserverCoroutine(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {

    fun observe() {
        viewModel.direction.observe(owner, observer)
    }
}
