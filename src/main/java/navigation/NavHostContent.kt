/*
 * Creates a Compose NavHost from either a string start destination or a typed NavRoute. Whichever
 * host is built gets the same four transition lambdas and the same graph builder, so the
 * start-point form is the only difference between the two branches.
 */
package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation18.NavRoute

// Hosts the graph for a string start destination or a typed start route
@Composable
fun NavHostWrapper(modifier: Modifier, navController: NavHostController, startDestination: String?, route: NavRoute?,
                   enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                   exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                   popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                   popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                   builder: NavGraphBuilder.() -> Unit) {

    // A string start destination takes precedence; when both are supplied, route is ignored.
    if (startDestination != null) {
        NavHost(
            navController,
            startDestination,
            modifier,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
            builder = builder
        )
    }
    // Without a string start destination, a typed start route builds the NavHost with the same transitions and graph builder.
    if (route != null && startDestination == null) {
        // When startDestination and route are both null, neither branch runs and no host is
        // composed.
        NavHost(
            navController,
            route,
            modifier,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
            builder = builder
        )
    }
}
