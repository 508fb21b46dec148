package navigation

import app.navigation.home.RootActivityDirectionCoroutine
import app.navigation18.NavDirection
import app.preferences2.ChatPreferences
import kotlinx.coroutines.coroutineScope

/**
 * The navigator after a login: works out the member's root screen (the dashboard, or MonaLisa
 * while its flag is on) and hands its direction to onNavigate.
 */
class HomeNavDirectionProvider(val preferences: ChatPreferences) {

    suspend fun navigate(
        isGuest: Boolean = false,
        forceRedirect: Boolean = false,
        onNavigate: (NavDirection) -> Unit,
    ) {
        onNavigate(coroutineScope { RootActivityDirectionCoroutine(this@HomeNavDirectionProvider, isGuest, forceRedirect)(this) })
    }
}
