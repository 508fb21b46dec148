package navigation

import app.navigation18.NavDirection
import kotlinx.coroutines.flow.MutableSharedFlow

/** The camera session's navigation requests, for the screens that host it. */
class NavigationManager {
    val directions = MutableSharedFlow<NavDirection>(extraBufferCapacity = 1)
}
