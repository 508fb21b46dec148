/*
 * Hosts the story player in a full-width navigation host painted with the theme background. It
 * starts at the default story route, and case 0 of StoryNavLambda builds its graph.
 */
package academy.navigation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavTransitions
import navhost.CustomAnimatedNavHost
import colors.AppColors

@Suppress("UNCHECKED_CAST")
@Composable
fun StoryNavHost(
    context: Context,
    navController: NavHostController,
    navGraph: ActivityNavigationObserver,
) {
    CustomAnimatedNavHost(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.current.background),
        navController = navController,
        startDestination = StoryPlayerRoute(),
        transitions = NavTransitions.Default,
        builder = remember(context, navGraph) {
            // Keyed on context and navGraph, so one builder instance is reused across
            // recompositions. The cast holds at runtime because StoryNavLambda is a Function1, the
            // same JVM type as the receiver lambda.
            StoryNavLambda(
                index = 0,
                first = context,
                second = navGraph
            )
        } as NavGraphBuilder.() -> Unit
    )
}
