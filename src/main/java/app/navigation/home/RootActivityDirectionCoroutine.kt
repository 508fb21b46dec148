/*
 * Builds the navigation target for the root activity. It reads a chat preference flag, then picks
 * the deep-link host resource, the page transition and the intent flags from that flag and the
 * isGuest and forceRedirect constructor values. Because the class is a suspend function type, an
 * instance can be invoked directly with a CoroutineScope.
 */
package app.navigation.home

import android.content.Intent
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import kotlinx.coroutines.CoroutineScope
import navigation.HomeNavDirectionProvider
import app.preferences2.ChatPreferences
import com.talratix.guarda.R

class RootActivityDirectionCoroutine(
    private val provider: HomeNavDirectionProvider,
    private val isGuest: Boolean,
    private val forceRedirect: Boolean
) : suspend (CoroutineScope) -> NavDirection {

    override suspend fun invoke(scope: CoroutineScope): NavDirection {
        // The cast needs provider.preferences to be a ChatPreferences at runtime.
        val monaLisaEnabled = (provider.preferences as ChatPreferences).monaLisaEnabled
        val isMonaLisaEnabled = monaLisaEnabled.get()

        return NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = if (isMonaLisaEnabled) {
                2131960204
            } else {
                2131960167
            },
            animationType = if (isMonaLisaEnabled && isGuest) {
                PageTransition.NoAnimation
            } else {
                null
            },
            flags = if (forceRedirect) {
                // Together these flags start the activity in a new task after clearing the
                // existing one.
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                null
            },
            toCloseActivity = true
        )
    }
}
