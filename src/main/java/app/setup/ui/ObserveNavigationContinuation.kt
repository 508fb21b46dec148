package app.setup.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

/** Forwards the view model's navigation events to [observer] while [lifecycleOwner] is active. */
fun observeNavigationContinuation(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
): suspend CoroutineScope.() -> Unit = {
    viewModel.navigationEvents.observe(lifecycleOwner, observer)
}
