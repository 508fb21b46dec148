package app.testimonial.form

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.deeplink.deepLinkUri
import app.navigation.Navigator
import app.session.EvveVioConfig

/**
 * Adds the session routes to the navigation graph. The timer, audio, animation and
 * audio selection routes can also be opened through deep links.
 */
internal fun NavGraphBuilder.sessionNavGraph(
    navigator: Navigator,
    evveVioConfig: EvveVioConfig,
    context: Context
) {
    // These route strings must match those used when navigating; every screen gets the same
    // navigator.
    composable("evveVioRoute") {
        // Only the intro screen also receives evveVioConfig.
        EvveVioScreen(evveVioConfig, navigator)
    }
    composable("evveVioContextRoute") {
        EvveVioContextScreen(navigator)
    }
    composable("sessionMoodRoute") {
        SessionMoodScreen(navigator)
    }
    // The deep-link pattern is resolved from a string resource through context when the graph is
    // built.
    composable(
        "sessionTimerRoute",
        deepLinks = listOf(navDeepLink { uriPattern = deepLinkUri(context, 2131960203) })
    ) {
        SessionTimerScreen(navigator)
    }
    // The intro, context, mood and success routes have no deep link, so only in-app navigation
    // reaches them.
    composable("sessionSuccessPage") {
        SessionSuccessPage(navigator)
    }
    composable(
        "sessionAudioRoute",
        deepLinks = listOf(navDeepLink { uriPattern = deepLinkUri(context, 2131960199) })
    ) {
        SessionAudioScreen(navigator)
    }
    composable(
        "sessionAnimationRoute",
        deepLinks = listOf(navDeepLink { uriPattern = deepLinkUri(context, 2131960197) })
    ) {
        SessionAnimationScreen(navigator)
    }
    composable(
        "sessionAudioSelectionRoute",
        deepLinks = listOf(navDeepLink { uriPattern = deepLinkUri(context, 2131960198) })
    ) {
        SessionAudioSelectionScreen(navigator)
    }
}
