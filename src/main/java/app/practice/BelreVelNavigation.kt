/*
 * Hosts the belreVel graph in a composable. The graph object is built once and rebuilt only when
 * the kit id, context, observer or back callback changes, and it is then handed to the animated
 * nav host as its builder.
 */
package app.practice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import navigation.AnimatedNavHostDefaults
import app.navigation18.ActivityNavigationObserver

@Composable
fun BelreVelNavHost(
    navController: NavHostController,
    params: ActivityNavigationObserver?,
    kitId: Int,
    onBackButtonClick: () -> Unit
) {
    val context = LocalContext.current
    val navGraph = remember(kitId, context, params, onBackButtonClick) {
        BelreVelNavGraph(context, kitId, params, onBackButtonClick)
    }
    // startDestination must match the route string in BelreVelNavGraph exactly, or no
    // destination is found.
    AnimatedNavHostDefaults(
        navController = navController,
        startDestination = "belreVelDetails/{belreVel}",
        builder = navGraph
    )
}
