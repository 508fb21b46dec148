/*
 * Hosts the assessment session navigation graph from the start route, with its destinations
 * registered by dispatcher variant 0 from the context and observer.
 */
package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navhost.CustomAnimatedNavHost
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

@Suppress("UNCHECKED_CAST")
@Composable
fun AssessmentSessionNavHost(
    navController: NavHostController,
    observer: ActivityNavigationObserver
) {
    val context = LocalContext.current
    // The cast holds at runtime because the dispatcher is a one-argument function, the same shape
    // as a lambda with a NavGraphBuilder receiver.
    CustomAnimatedNavHost(
        modifier = Modifier.background(LocalAppColors.current.background),
        navController = navController,
        startDestination = AssessmentSessionStartRoute(),
        builder = ComposeLambdaDispatcher(0, context, observer) as NavGraphBuilder.() -> Unit
    )
}
