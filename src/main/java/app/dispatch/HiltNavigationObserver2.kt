package app.dispatch

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that starts observing the view model's navigation directions. */
@Suppress("FunctionName")
fun HiltNavigationObserver2(
    holder: BaseStateViewModel<*>,
    owner: LifecycleOwner,
    observer: ActivityNavigationObserver,
): suspend CoroutineScope.() -> Unit = {
    holder.direction.observe(owner, observer)
}
