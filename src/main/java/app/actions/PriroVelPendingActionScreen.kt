/*
 * Hosts the pending-action flow: an animated nav host on the given controller starts at the
 * pending-action route, and pendingActionGraph registers its destinations.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.goals.form.pendingActionGraph
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults

// Moved out of ActionHelpers.kt, where R8 merged it with other jobs' helpers.
@Composable
fun PriroVelPendingActionScreen(
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit
) {
    // The context is read here, during composition, and then passed into the graph builder.
    val context = LocalContext.current
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "personal_goals/pending_action_id/pending_action_type",
    ) {
        pendingActionGraph(context, activityNavigationObserver, onBackButtonClick)
    }
}
