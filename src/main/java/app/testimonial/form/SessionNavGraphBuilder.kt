package app.testimonial.form

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.compose.ui.EvveVioContextScreen
import app.deeplink.deepLinkUri
import app.mood.session.BannerScreen
import app.navigation18.ActivityNavigationObserver
import app.timer.ui.SessionTimerScreen
import com.talratix.guarda.mind.session.ui.successpage.SessionSuccessPage
import session.intro.EvveVioScreen

/**
 * Adds the session routes to the navigation graph. The timer route can also be opened through its deep link
 * (the timer's notification). Taken out until their screens are built: the audio, animation and audio selection
 * routes.
 */
internal fun NavGraphBuilder.sessionNavGraph(
    navigator: ActivityNavigationObserver,
    context: Context
) {
    // These route strings must match those used when navigating; every screen gets the same
    // navigator.
    composable("evveVioRoute") {
        EvveVioScreen(navigator)
    }
    composable("evveVioContextRoute") {
        EvveVioContextScreen(navigator)
    }
    // The mood pulse's screen (SessionMoodScreen in the graph's other form) is BannerKt.BannerScreen.
    composable("sessionMoodRoute") {
        BannerScreen(navigator)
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
}
