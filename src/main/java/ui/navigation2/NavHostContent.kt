/*
 * Registers one Compose destination for SingletonRoute in a navigation graph, which can also be
 * opened by a deep link whose pattern is built from a string resource. When shown, the destination
 * gets a Hilt-provided ManageNotificationsViewModel and passes the view model's direction events
 * to the activity navigation observer. It also hands the view model's onResume to the lifecycle
 * helper and draws a scaffold with a top bar around the view model's screen content. The bar's
 * back icon runs the callback given to the constructor.
 */
package ui.navigation2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.callbacks2.ScreenContentHost
import app.compose.screen.ThemeLocals
import app.navigation.routes4.SingletonRoute
import app.navigation18.ActivityNavigationObserver
import app.notifications.manage.ManageNotificationsViewModel
import app.topnav.TopNavigationHost
import app.ui.components4.OnLifecycleEvents
import app.ui.resources.ScreenHelper
import t0.m0_2
import ui.topnav.TopNavigationConfigs

/**
 * Adds the screen's destination, with its deep link, to the navigation graph.
 */
internal class NavHostContent(
    val context: Context,
    val navigator: ActivityNavigationObserver,
    val onBackButtonClick: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        // Define deep links
        val deepLinkUrlPattern = ScreenHelper.buildDeepLink(context, 2131960191, null, 5)
        // The deep link pattern comes from ScreenHelper, and EmptyScopeAction adds no extra
        // settings to the link.
        val deepLinks = listOf(navDeepLink<SingletonRoute>(deepLinkUrlPattern, emptyMap(), EmptyScopeAction))
        // The empty typeMap means the route declares no custom argument types.
        scope.composable<SingletonRoute>(typeMap = emptyMap(), deepLinks = deepLinks) {
            // Define a view model and associate it with the navigation observer
            val viewModel = hiltViewModel<ManageNotificationsViewModel>()
            val viewModelLifecycleOwner = LocalLifecycleOwner.current
            // Observe view model directions
            LaunchedEffect(viewModel) {
                // Directions are observed with the composition's lifecycle owner, not the view
                // model's.
                viewModel.direction.observe(viewModelLifecycleOwner, navigator)
            }

            OnLifecycleEvents(onResume = viewModel::onResume)
            // The scaffold's content padding is passed on to the top navigation host, so the
            // content does not overlap the scaffold's own areas.
            Scaffold(modifier = m0_2.g(Modifier), backgroundColor = ThemeLocals.LocalColors.current.background) { contentPadding ->
                // Define the top navigation bar configuration
                val topNavigationConfiguration = TopNavigationConfigs.createDefault(
                    title = stringResource(2131969591),
                    onLeftIconClick = onBackButtonClick
                )

                TopNavigationHost(
                    modifier = Modifier.padding(contentPadding),
                    topNavigationConfig = topNavigationConfiguration,
                    content = { ScreenContentHost(viewModel) },
                )
            }
        }
    }
}
