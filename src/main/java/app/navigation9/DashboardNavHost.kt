/*
 * Composes a full-size AnimatedNavHost for the given NavController, rooted at NavRoute.Dashboard,
 * with its graph built by a GraphBuilderLambda that captures the current Context and the
 * ActivityNavigationObserver. The body runs inside a restart group. Change bits for the controller
 * and the observer are merged with the caller's flags to decide whether to compose or skip. On
 * exit, a ScreenLambda with index 0 is registered so the group can re-run showNavGraph by itself.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation9

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavRoute
import navigation.AnimatedNavHost

/**
 * Hosts the dashboard navigation graph, starting at [NavRoute.Dashboard].
 */
fun showNavGraph(navController: NavController, observer: ActivityNavigationObserver, composer: Composer, changed: Int) {
    val rawRoute = composer.startRestartGroup(1712977456)
    // Merges a changed bit for navController and one for observer with the caller's changed flags;
    // the masked result below decides between composing the host and skipping the group.
    val compositions = when {
        rawRoute.changed(navController) -> 4
        else -> 2
    } or changed or when {
        rawRoute.changed(observer) -> 32
        else -> 16
    }
    if (rawRoute.shouldExecute((compositions and 19) != 18, compositions and 1)
    ) {
        val context = rawRoute.consume(LocalContext) as Context

        val modifier = Modifier.fillMaxSize()
        val dashboardBaseRoute = NavRoute.Dashboard
        val noAnimationTransition = NoAnimationTransition
        val invalid = rawRoute.changed(context) or rawRoute.changed(observer)
        var nestedGraphBuilder = rawRoute.rememberedValue()
        // The builder is rebuilt only when context or observer changed or nothing is remembered
        // yet, so the host keeps receiving the same instance across recompositions.
        if (invalid || nestedGraphBuilder === Composer.Empty) {
            nestedGraphBuilder = GraphBuilderLambda(0, context, observer)
            rawRoute.updateRememberedValue(nestedGraphBuilder)
        }
        AnimatedNavHost(
            modifier,
            navController,
            null,
            noAnimationTransition,
            dashboardBaseRoute,
            nestedGraphBuilder as (NavGraphBuilder) -> Unit,
            rawRoute,
            (compositions shl 3 and 0x70) or 6 or (NavRoute.Dashboard.`$stable` shl 12),
            4
        )
    } else {
        rawRoute.skipToGroupEnd()
    }
    val serializedRepeatingGraphRouteBuilder = rawRoute.endRestartGroup()
    // A null result means there is no scope to update; otherwise the ScreenLambda re-invokes
    // showNavGraph with the same controller and observer.
    if (serializedRepeatingGraphRouteBuilder != null) {
        serializedRepeatingGraphRouteBuilder.updateScope(ScreenLambda(navController, changed, 0, observer))
    }
}
