/*
 * Registers the four login destinations on a navigation graph, each keyed by its route type, and
 * wires the caller's callbacks into their screens. The banner screen's uiActions is the only link
 * inside this graph: it navigates to the activation journey through the given navController.
 */
package app.login.routes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.signup.ui.NavigationScreenContent
import app.navigation18.ActivityNavigationObserver

fun NavGraphBuilder.AuthNavGraph(
    navigator: ActivityNavigationObserver,
    onBackAction: () -> Unit,
    onSuccessButtonClick: () -> Unit,
    onAuthenticationError: () -> Unit,
    navController: NavController
) {
    // Built once per graph setup and handed to AuthRoute.
    val uiActions: () -> Unit = { navController.navigate(ActivationJourneyRoute) }
    composable<BannerRoute> {
        AuthRoute(
            navigator = navigator,
            onBackAction = onBackAction,
            uiActions = uiActions
        )
    }
    composable<ActivationJourneyRoute> {
        NavigationScreenContent(
            navigator = navigator,
            onBack = onBackAction
        )
    }
    composable<SuccessRoute> { SuccessScreen(onButtonClick = onSuccessButtonClick) }
    composable<AuthenticationErrorRoute> { AuthenticationErrorScreen(onTryAgainClick = onAuthenticationError) }
}
