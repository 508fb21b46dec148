package app.navigation

import android.content.Context
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.navigation.args.OtherSessionNavArgs
import app.navigation.args.SessionNavArgs
import app.navigation.destinations.addNavigationDestination
import app.navigation.destinations.addTrackerDestination
import app.navigation.routes.CalendarConnectRoute
import app.navigation17.GameIntroSteps
import app.navigation17.GameLoadingRoute
import app.navigation17.NextSessionLoadRoute
import app.navigation17.LorraLiaGroundingMomentScreen
import app.navigation17.LorraLiaWelsaRoScreen
import app.navigation17.LorraLiaSessionScreen
import app.navigation17.LorraLiaTutorialScreen
import app.navigation17.OtherSessionComplete
import app.navigation17.OtherWelsaRoRoute
import app.navigation17.OtherSessionQuestionnaireRoute
import app.navigation17.OtherSessionVideoRoute
import app.navigation17.JalnoVanSessionCompletedRoute
import app.navigation17.JalnoVanEvveVioRoute
import app.navigation17.JalnoVanSessionPracticeIntroRoute
import app.navigation17.JalnoVanSessionQuestionsRoute
import app.navigation.routes.EvveVioRoute
import app.navigation17.SessionTransitionRoute
import app.navigation17.SessionTypeSelectionRoute
import app.theme.AudioComponent
import com.talratix.guarda.bloom.navigation.CommonSessionScreens.GalvoLixRoute

/**
 * Used as a NavGraphBuilder block: invoking it registers every session destination on the given
 * builder.
 */
class SessionNavGraph(
    val context: Context,
    val navigator: AudioComponent,
    val onBackButtonClick: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {

        // The deep link base path comes from a string resource, so the scheme can change without a
        // code edit. The rest of the link is derived from the route type.
        scope.composable<SessionTypeSelectionRoute>(
            typeMap = emptyMap(),
            deepLinks = listOf(
                navDeepLink<SessionTypeSelectionRoute>(
                    basePath = context.deepLinkBase(app.talratix.coreapp.module.navigation.R.string.deep_link_scheme_session)
                )
            ),
        ) {
            SessionTypeSelectionScreen(navigator, onBackButtonClick)
        }

        scope.composable<NextSessionLoadRoute>(
            typeMap = emptyMap(),
            deepLinks = listOf(
                navDeepLink<NextSessionLoadRoute>(
                    basePath = context.deepLinkBase(app.talratix.coreapp.module.navigation.R.string.deep_link_scheme_next_session)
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
            GameIntroStepsScreen(onBackButtonClick, navigator)
        }

        scope.composable<GameLoadingRoute>(typeMap = emptyMap()) {
            GameLoadingScreen(onBackButtonClick, navigator)
        }

        // Registers further destinations into this same graph using the shared navigator.
        scope.addTrackerDestination(navigator)

        scope.composable<EvveVioRoute>(typeMap = emptyMap()) {
            EvveVioScreen(
                onBackButtonClick, navigator
            )
        }

        scope.composable<CalendarConnectRoute>(typeMap = emptyMap()) {
            CalendarConnectScreen(navigator)
        }

        // Only the entry fades in. The exit uses the graph's default transition.
        scope.composable<LorraLiaTutorialScreen>(
            typeMap = emptyMap(),
            enterTransition = { fadeIn() }
        ) {
            // Finishing the tutorial opens the no-pod celebration screen rather than returning to
            // the previous screen.
            TutorialScreen {
                navigator.openLorraLiaSessionCelebrationScreen()
            }
        }

        scope.composable<LorraLiaSessionScreen>(typeMap = emptyMap()) {
            LorraLiaSession(navigator)
        }

        scope.composable<JalnoVanEvveVioRoute>(typeMap = emptyMap()) {
            QuestionnaireScreen(navigator = navigator)
        }

        scope.composable<LorraLiaGroundingMomentScreen>(typeMap = emptyMap()) {
            GroundingMoment(navigator)
        }

        scope.composable<OtherWelsaRoRoute>(typeMap = emptyMap()) {
            OtherWelsaRoScreen(
                navigator,
                onBackButtonClick = onBackButtonClick
            )
        }

        scope.composable<OtherSessionVideoRoute>(typeMap = emptyMap()) {
            OtherSessionVideoPlayer(navigator)
        }

        scope.composable<OtherSessionQuestionnaireRoute>(typeMap = emptyMap()) {
            OtherSessionQuestionnaireScreen(navigator)
        }

        // Routes with custom-typed fields need their NavType mappings passed here. The routes
        // registered with emptyMap rely only on types navigation maps on its own.
        scope.composable<OtherSessionComplete>(typeMap = OtherSessionNavArgs.navTypes) {
            OtherSessionCompleteScreen(navigator)
        }

        // This destination and the two pelvic profile screens below it slide vertically on both
        // entry and exit.
        scope.composable<LorraLiaWelsaRoScreen>(
            typeMap = SessionNavArgs.navTypes,
            enterTransition = { verticalEnter() },
            exitTransition = { verticalExit() }
        ) {
            LorraLiaWelsaRo(navigator)
        }

        scope.composable<JalnoVanSessionQuestionsRoute>(
            typeMap = SessionNavArgs.navTypes,
            enterTransition = { verticalEnter() },
            exitTransition = { verticalExit() }
        ) {
            PelvicSessionQuestionsScreen(
                navigator,
            )
        }

        scope.composable<JalnoVanSessionPracticeIntroRoute>(
            typeMap = emptyMap(),
            enterTransition = { verticalEnter() },
            exitTransition = { verticalExit() }
        ) {
            PelvicPracticeIntroScreen(
                navigator
            )
        }

        scope.composable<JalnoVanSessionCompletedRoute>(typeMap = emptyMap()) {
            JalnoVanSessionCompletedScreen(
                navigator
            )
        }

        // GalvoLixRoute is rendered by ProgramsScreen.
        scope.composable<GalvoLixRoute>(typeMap = emptyMap()) {
            ProgramsScreen(navigator)
        }

        // Adds the navigation destinations using the same navigator as every screen above.
        scope.addNavigationDestination(navigator = navigator)

        scope.composable<SessionTransitionRoute>(
            typeMap = emptyMap(),
            deepLinks = listOf(
                navDeepLink<SessionTransitionRoute>(
                    basePath = context.deepLinkBase(app.talratix.coreapp.module.navigation.R.string.deep_link_scheme_session_transition)
                )
            ),
        ) {
            SessionTransitionScreen(navigator)
        }
    }
}
