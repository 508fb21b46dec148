package app.navigation.compose

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import rL.D_2

class LifecycleNavigationObserver(private val baseStateViewModel: BaseStateViewModel<*>, private val lifecycleOwner: LifecycleOwner, private val activityNavigationObserver: ActivityNavigationObserver) : suspend (D_2) -> Unit {
    /**
     * scope is ignored, and every invocation repeats the same observe call with identical
     * arguments.
     */
    override suspend fun invoke(scope: D_2) {
        baseStateViewModel.direction.observe(lifecycleOwner, activityNavigationObserver)
    }
}
