/*
 * Builds the onboarding navigation graph with two destinations, each reached by a deep link. Each
 * destination gets a Hilt view model, passes that view model's directions to the activity's
 * navigator through ObserveDirections, and then draws its screen. The loading destination shows
 * only a spinner and leaves all movement to its view model's directions. The onboarding
 * destination binds the screen's callbacks to its view model.
 */
package onboardingnav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.onboarding.closures.OnboardingScreen
import app.onboarding.navigation.BottomAnimationFailureLogger
import app.onboarding.navigation.NavigationObserveSuspendLambda
import app.onboarding.navigation.OneArgRefAdapter
import app.onboarding.navigation.OnboardingRoute
import app.onboarding.navigation.PrecisionOfCareLoadingRoute
import app.onboarding.navigation.TwoArgRefAdapter
import com.talratix.guarda.R
import com.talratix.guarda.onboarding.ui.OnboardingViewModel
import com.talratix.guarda.onboarding.ui.PrecisionOfCareLoadingViewModel
import kotlinx.coroutines.flow.emptyFlow
import navigation.AnimatedNavHostDefaults

/**
 * OnboardingActivity's graph. Its links open it: scheme://one-time-message?redirect=.. on the precision-of-care
 * loading screen (which fetches that onboarding and opens it), and the onboarding's own host
 * (?onboardingType=..&startInAfterWorkout=..&canGoBack=..[&redirect=..]) on its pages. The view models' directions go
 * to [navigator].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingNavHost(navController: NavHostController, navigator: ActivityNavigationObserver) {
    val context = LocalContext.current
    // Both deep-link base paths start with this prefix, so changing the scheme resource changes
    // both links at once.
    val scheme = context.getString(R.string.deeplink_scheme) + "://"
    // The graph's route is an OnboardingRoute built with its default arguments.
    AnimatedNavHostDefaults(navController = navController, route = OnboardingRoute()) {
        // navDeepLink with a route type derives the link's arguments from that route's properties
        // and appends them to the base path.
        composable<PrecisionOfCareLoadingRoute>(deepLinks = listOf(navDeepLink<PrecisionOfCareLoadingRoute>(
            basePath = scheme + context.getString(R.string.deeplink_host_one_time_message)))) {
            // Inside a NavHost destination, hiltViewModel scopes the view model to this back stack
            // entry, so each entry gets its own instance.
            val viewModel: PrecisionOfCareLoadingViewModel = hiltViewModel()
            // Directions are observed before the spinner is drawn, because on this screen only the
            // view model's directions lead anywhere.
            ObserveDirections(viewModel, navigator)
            LoadingScreen(Modifier.fillMaxSize(), background = ThemeLocals.colors.current.background)
        }
        // The onboarding route's properties become the link's query arguments after the base path.
        composable<OnboardingRoute>(deepLinks = listOf(navDeepLink<OnboardingRoute>(
            basePath = scheme + context.getString(2131960235)))) {
            val viewModel: OnboardingViewModel = hiltViewModel()
            ObserveDirections(viewModel, navigator)
            // No animation events are fed in, and onStartPage and onVideoModalDismiss do nothing.
            // The three adapters bind view model methods by name and JVM signature, taking the
            // arity as their first argument, and are cast to the screen's lambda types.
            OnboardingScreen(
                uiState = viewModel.state.value,
                stateMachineAnimationEvents = emptyFlow(),
                // Every page's button goes on: the last page's finishes the onboarding.
                onCtaClick = { viewModel.goToNextPage() },
                onDismiss = viewModel::onDismiss,
                onStartPage = {},
                onPageVisible = OneArgRefAdapter(1, viewModel, OnboardingViewModel::class.java, "onPageVisible",
                    "onPageVisible(Ljava/lang/String;)V", 0, 0) as (String) -> Unit,
                onTopAnimationFailed = TwoArgRefAdapter(2, viewModel, OnboardingViewModel::class.java, "onTopAnimationFailed",
                    "onTopAnimationFailed(Ljava/lang/String;Ljava/lang/Exception;)V", 0, 0) as (String, Exception) -> Unit,
                onBottomAnimationFailed = BottomAnimationFailureLogger(2, viewModel, OnboardingViewModel::class.java,
                    "onBottomAnimationFailed", "onBottomAnimationFailed(Ljava/lang/String;Ljava/lang/Exception;)V", 0)
                    as (String, Exception) -> Unit,
                onVideoModalDismiss = {},
            )
        }
    }
}

/** Hands the view model's directions to the activity's navigator while the screen's lifecycle lasts. */
@Composable
private fun ObserveDirections(viewModel: BaseStateViewModel<*>, navigator: ActivityNavigationObserver) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and the lifecycle owner, so the observing coroutine restarts if
    // either changes and is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel, lifecycleOwner) {
        // The lambda is built from the view model, the lifecycle owner and the navigator, then
        // invoked with the effect's coroutine scope.
        NavigationObserveSuspendLambda(viewModel, lifecycleOwner, navigator)(this)
    }
}
