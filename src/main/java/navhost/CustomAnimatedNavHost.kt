package navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navtransitions.NavTransitions

/**
 * A screen graph that starts on [startDestination] (a typed route) and moves between its destinations
 * with [transitions]: the navigation library's host with the app's transitions.
 */
@Composable
fun CustomAnimatedNavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier = Modifier,
    transitions: NavTransitions = NavTransitions(),
    builder: NavGraphBuilder.() -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
        builder = builder,
    )
}
