package app.navhost

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navtransitions.NavTransitions
import kotlinx.serialization.Serializable

/** The blank start of a graph whose screens are opened by the activity's link (which clears it from the stack). */
@Serializable
object LinkedGraphStart

/**
 * The screen graph of an activity opened by a link (scheme://host): [builder] adds the screens, each with its link;
 * the navigation library opens the one the activity's intent names, clearing the blank start below it.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    transitions: NavTransitions,
    builder: (NavGraphBuilder) -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = LinkedGraphStart,
        enterTransition = transitions.enterTransition,
        exitTransition = transitions.exitTransition,
    ) {
        composable<LinkedGraphStart> {}
        builder(this)
    }
}
