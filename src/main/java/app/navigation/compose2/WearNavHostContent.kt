/*
 * Adds the wearable destinations to a NavGraphBuilder, pairing each serializable route type with
 * the content shown for it. Because the class is a function from NavGraphBuilder to Unit, it can
 * be passed wherever a graph-building lambda is expected. Some destinations also get a deep link
 * whose base path is built from the context.
 */
package app.navigation.compose2

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.exercise.result.ViewModelComposable
import app.game.components.buildDeepLink
import app.holder.SourceHolder
import app.login.navigation.LoginNavContent
import app.navigation.ext.ViewModelComposableRoute
import app.navigation.routes.NavComposableScreen
import app.navigation.routes.NavigationComposable
import app.navigation.routes3.MemberUnitRouteLambda
import app.navigation18.ActivityNavigationObserver
import app.navigation2.ComposableRouteBuilder
import app.navigation2.NavGraphScreenLambda
import app.ui.flags.ComposableScreens
import enablecamera.EnableCameraPreviewLambda
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * Builds the wearable navigation graph.
 * The numbers passed to [buildDeepLink] are string resource ids of the deep-link base and path.
 * @param wearNavState Source of the member unit type used by the health connect setup screen.
 * @param context Used by [buildDeepLink] to generate deep-link URIs for destinations.
 * @param navigator Passed to the content of every destination.
 */
class WearNavHostContent(
    private  val wearNavState: SourceHolder,
    private val context: Context,
    private val navigator: ActivityNavigationObserver,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Inside with, the builder is the receiver, so each composable call below adds a
        // destination to this same graph.
        with(navGraphBuilder) {
        // A destination declared without a deepLinks argument is reached only by navigating to its
        // route from inside the app.
        composable<PermissionRoute> { navigator.BindViewModelDestinationB() }
        // Most deep-linked routes pass the same first argument to buildDeepLink and differ only in
        // the list that follows, which gives each destination its own path.
        composable<ReadyRoute>(deepLinks = listOf(navDeepLink<ReadyRoute>(
            basePath = context.buildDeepLink(2131960213, listOf(2131960216))))) { app.navigation.compose2.WearableComposableContent() }
        // Because redirect has a default, the type-safe deep link treats it as an optional query
        // parameter, so a link matches with or without it.
        composable<IntroWearOsRoute>(deepLinks = listOf(navDeepLink<IntroWearOsRoute>(
            basePath = context.buildDeepLink(2131960213, listOf(2131960218))))) { app.ui.flags.ComposableScreens() }
        composable<ConnectRoute>(deepLinks = listOf(navDeepLink<ConnectRoute>(
               basePath = context.buildDeepLink(2131960213, listOf(2131960192)))))  { navigator.BindViewModelDestination() }
        composable<ErrorRoute> { app.login.navigation.LoginNavContent()}
        composable<SuccessRoute> { enablecamera.EnableCameraPreviewLambda() }
        composable<PairBluetoothDeviceRoute> { app.navigation2.ComposableRouteBuilder() }
        composable<TroubleshootingRoute> { app.navigation.routes.NavComposableScreen() }
        composable<EmptyRoute> { app.exercise.result.ViewModelComposable() }
        // Unlike the other deep links, this base path is built from a single argument with no path
        // list.
        composable<EmptyObjectRoute>(deepLinks = listOf(navDeepLink<EmptyObjectRoute>(
            basePath = context.buildDeepLink(2131960215)))) { app.navigation2.NavGraphScreenLambda() }
        composable<WearOsAppNotInstalledRoute>{ app.navigation.compose2.NavigationLambdaWrapper() }
        composable<SetupWearOsRoute> { app.navigation.routes.NavigationComposable() }
        composable<ProgressRoute>(deepLinks = listOf(navDeepLink<ProgressRoute>(
            basePath = context.buildDeepLink(2131960213, listOf(2131960220))))) { navigator.BindViewModelDestinationC()}
        composable<StartRoute>( deepLinks = listOf(navDeepLink<StartRoute>(
               basePath = context.buildDeepLink(2131960213, listOf(2131960214))))){ app.navigation.compose2.ComposableScreenDispatch() }
        composable<ScanRoute> { app.navigation.ext.ViewModelComposableRoute() }
        // This value is read once, when invoke runs, and the lambda below captures it, so a later
        // change in wearNavState does not reach that screen until the graph is built again.
        val memberUnitType = wearNavState.inner.toMemberUnitType()
        // Uses the same optional-redirect deep-link shape as IntroWearOsRoute.
        composable<SetupHealthConnectRoute>(deepLinks = listOf(navDeepLink<SetupHealthConnectRoute>(
             basePath = context.buildDeepLink(2131960213, listOf(2131960222))))) { app.navigation.routes3.MemberUnitRouteLambda(memberUnitType) }
        }

    }
}
