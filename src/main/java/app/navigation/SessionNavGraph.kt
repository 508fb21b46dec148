/*
 * Registers the session-flow destinations on a navigation graph builder, each keyed by a type-safe
 * route class and rendering one screen composable. The class is itself a function of
 * NavGraphBuilder, so an instance can be passed wherever a graph-building lambda is expected.
 * Every screen receives the same navigator, and several also take the shared back-button callback.
 * Only the type-selection and next-session-load destinations accept deep links, with hosts read
 * from string resources.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.navigation17.GameIntroSteps
import app.navigation17.JalnoVanEvveVioRoute
import app.navigation17.JalnoVanSessionPracticeIntroRoute
import app.navigation17.JalnoVanSessionQuestionsRoute
import app.navigation17.LorraLiaWelsaRoScreen
import app.navigation17.NextSessionLoadRoute
import app.navigation17.OtherWelsaRoRoute
import app.navigation17.SessionTypeSelectionRoute
import app.navigation18.ActivityNavigationObserver
import bloom.navigation.model.JalnoVanForm
import com.talratix.guarda.R
import com.talratix.guarda.bloom.navigation.CommonSessionScreens.GalvoLixRoute

/**
 * The context is used only to resolve deep-link base paths from string resources.
 */
class SessionNavGraph(
    val context: Context,
    val navigator: ActivityNavigationObserver,
    val onBackButtonClick: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {

        // An empty typeMap supplies no custom NavType mappings for this route's arguments.
        scope.composable<SessionTypeSelectionRoute>(
            typeMap = emptyMap(),
            deepLinks = listOf(
                navDeepLink<SessionTypeSelectionRoute>(
                    basePath = deepLinkBasePath(context, R.string.deeplink_host_session_type_selection)
                )
            ),
        ) {
            SessionTypeSelectionScreen(navigator, onBackButtonClick)
        }

        // Leaving this loading screen fades it fully out over 300 ms with an accelerating easing
        // curve.
        scope.composable<NextSessionLoadRoute>(
            typeMap = emptyMap(),
            deepLinks = listOf(
                navDeepLink<NextSessionLoadRoute>(
                    basePath = deepLinkBasePath(context, R.string.deeplink_host_next_session_load)
                )
            ),
            exitTransition = {
                fadeOut(
                    targetAlpha = 0f,
                    animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing)
                )
            },
        ) {
            NextSessionLoadingScreen(navigator, onBackButtonClick)
        }

        scope.composable<GameIntroSteps>(typeMap = emptyMap()) {
            // This screen takes the back callback first and the navigator second, unlike its
            // neighbours.
            GameIntroStepsScreen(onBackButtonClick, navigator)
        }

        // JalnoVanForm.navTypes supplies the NavType mappings for this route's arguments, and the
        // session-questions route uses the same map.
        scope.composable<JalnoVanEvveVioRoute>(typeMap = JalnoVanForm.navTypes) {
            QuestionnaireScreen(navigator = navigator)
        }

        scope.composable<JalnoVanSessionQuestionsRoute>(typeMap = JalnoVanForm.navTypes) {
            PelvicSessionQuestionsScreen(
                navigator,
            )
        }

        scope.composable<JalnoVanSessionPracticeIntroRoute>(typeMap = emptyMap()) {
            PelvicPracticeIntroScreen(
                navigator
            )
        }

        scope.composable<LorraLiaWelsaRoScreen>(typeMap = emptyMap()) {
            LorraLiaWelsaRo(navigator)
        }

        // GalvoLixRoute is rendered by ProgramsScreen.
        scope.composable<GalvoLixRoute>(typeMap = emptyMap()) {
            ProgramsScreen(navigator)
        }

        scope.composable<OtherWelsaRoRoute>(typeMap = emptyMap()) {
            // The back callback is passed by name, so it binds to the onBackButtonClick parameter
            // whatever its position.
            OtherWelsaRoScreen(
                navigator,
                onBackButtonClick = onBackButtonClick
            )
        }

        // The other session screens of this graph (game loading, trackers, no-pod session, tutorial,
        // grounding moment, other sessions, session transition) are not built yet.
    }
}
