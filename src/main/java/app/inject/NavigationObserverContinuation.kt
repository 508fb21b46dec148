package app.inject

import androidx.lifecycle.LifecycleOwner
import app.navigation.command.NavCommandObserver
import app.navigation.host.NavigationHost
import kotlinx.coroutines.CoroutineScope

/** Starts observing the navigation host's directions for the given lifecycle owner. */
internal fun observeNavigation(
    navigationHost: NavigationHost,
    lifecycleOwner: LifecycleOwner,
    navigationObserver: NavCommandObserver
): suspend CoroutineScope.() -> Unit = {
    navigationHost.direction.observe(lifecycleOwner, navigationObserver)
}
