/*
 * Hosts an animated navigation graph that starts at the academyInterests route, with its builder
 * tied to the given view model.
 */
package academy.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.navigation18.ActivityNavigationObserver
import navigation.AnimatedNavHostDefaults as AnimatedNavHost

@Composable
public fun showAcademyInterests(
  navController: NavHostController,
  navigationObserver: ActivityNavigationObserver,
  viewModel: AcademyPersonalInterestsViewModel
): Unit {
  AnimatedNavHost(
    navController = navController,
    startDestination = "academyInterests",
    builder = remember(viewModel) { AcademyNavCallback(viewModel, 0) },
  )
}
