/*
 * Hosts one destination whose {unit} string argument can arrive through a deep link. The screen's
 * view model is created for that destination, and its directions are sent to the activity's
 * observer while the screen draws it. The host's back button leaves through the caller's callback.
 */
package enablecamera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildDeepLink
import app.navigation18.ActivityNavigationObserver
import app.program.MemberProgramViewModel
import app.program.Screen
import com.talratix.guarda.R

/**
 * The member program's nav host: one destination, the program of a unit, opened by the activity's
 * link (guarda://member-program/{unit}) and closed by [onClose].
 */
@Composable
fun MemberProgramNavHost(
    navController: NavHostController,
    resultBroker: ActivityNavigationObserver,
    onClose: () -> Unit,
) {
    // The {unit} placeholder must keep the same name as the route argument, or the link's value
    // would not reach the destination.
    val deepLink = LocalContext.current.buildDeepLink(R.string.deeplink_host_member_program) + "/{unit}"
    // The start destination is the same pattern as the route, so the host opens directly on the
    // program screen.
    NavHost(navController = navController, startDestination = "memberProgramScreen/{unit}") {
        composable(
            route = "memberProgramScreen/{unit}",
            arguments = listOf(navArgument("unit") { type = NavType.StringType }),
            deepLinks = listOf(navDeepLink { uriPattern = deepLink }),
        ) {
            val viewModel = hiltViewModel<MemberProgramViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model, so directions are observed once per view model instance and
            // not on every recomposition.
            LaunchedEffect(viewModel) {
                viewModel.direction.observe(lifecycleOwner, resultBroker)
            }
            Screen(viewModel = viewModel, onBackButtonClick = onClose)
        }
    }
}
