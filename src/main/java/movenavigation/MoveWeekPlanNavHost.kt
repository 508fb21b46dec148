/*
 * Builds a navigation graph with two destinations, the week plan and the first prescription's
 * intro, each reachable through a deep link made of the app's scheme and a host string resource.
 * The week plan's link carries the week and year as path segments, which WeekPlanOverviewViewModel
 * reads back from its saved state and loads, and WeekPlanOverview then lists the loaded days. The
 * intro's view model sends its directions through the activity's callbacks, observed with the
 * current lifecycle owner.
 */
package movenavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import move.prescription.ui.FirstPrescriptionIntroScreen
import move.prescription.ui.FirstPrescriptionIntroViewModel

/**
 * PrescriptionActivity's graph (written where the tree has none: its builder, addMoveWeekPlanDestinations, stands
 * nowhere): the week plan, move_week_plan/{week}/{year} (link scheme://move-week-plan/{week}/{year}), and the first
 * prescription's intro, move_first_prescription (link scheme://move-first-prescription), drawn as the routes'
 * NavigationComposable draws it; the intro goes on to the week plan. The activity's link picks the destination.
 */
@Composable
fun MoveWeekPlanNavHost(navController: NavHostController, callbacks: ActivityNavigationObserver) {
    val context = LocalContext.current
    val base = context.getString(R.string.deeplink_scheme) + "://"
    // Opened without a link, the start route has no week or year, so WeekPlanOverviewViewModel
    // falls back to 0 for both.
    NavHost(navController = navController, startDestination = "move_week_plan/{week}/{year}") {
        // The {week} and {year} names in the link pattern must match the route's, so the link's
        // path segments fill those arguments as strings, which the view model parses with
        // toIntOrNull.
        composable("move_week_plan/{week}/{year}",
            deepLinks = listOf(navDeepLink { uriPattern = base + context.getString(R.string.deeplink_host_move_week_plan) + "/{week}/{year}" })) {
            WeekPlanOverview(hiltViewModel<WeekPlanOverviewViewModel>())
        }
        composable("move_first_prescription",
            deepLinks = listOf(navDeepLink { uriPattern = base + context.getString(R.string.deeplink_host_move_first_prescription) })) {
            Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                val viewModel = hiltViewModel<FirstPrescriptionIntroViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the view model, so the observer is registered once per view model
                // instance rather than on each recomposition.
                LaunchedEffect(viewModel) {
                    viewModel.direction.observe(lifecycleOwner, callbacks)
                }
                FirstPrescriptionIntroScreen(viewModel = viewModel)
            }
        }
    }
}

/** The week plan: each day of the week with the activities planned on it. */
@Composable
private fun WeekPlanOverview(viewModel: WeekPlanOverviewViewModel) {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)
        .padding(Dimens.sheetHorizontalPadding, Dimens.sheetVerticalPadding)) {
        // Reading the state's value recomposes this list once the load finishes; a null overview,
        // prescription or week definition draws nothing.
        viewModel.weekOverview.value?.prescription?.weekDefinition?.forEach { day ->
            val activities = day.dayPlan?.activities.orEmpty()
            // Days without activities, including those with a null day plan, get no heading.
            if (activities.isNotEmpty()) {
                Text(text = day.weekDay.name, color = LocalAppColors.current.textSecondary, style = LocalBodyTypography.current.regular)
                activities.forEach { activity ->
                    Text(text = activity.name, color = LocalAppColors.current.textPrimary, style = LocalHeadingTypography.current.semiBold)
                }
            }
        }
    }
}
