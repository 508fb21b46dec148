package app.ui.provider

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.R
import seldaza.UpcomingAppointmentRoute
import app.home.HomeHiltContentScreen
import app.navigation.NavigationActions
import app.pt.OpeningTimeHiltContentScreen
import app.pt.PtCoachProfileHiltContentScreen
import app.reschedule.RescheduleCallHiltContentScreen
import app.util.AppUtils

public class NavHostContent(
    private val caseId: Int,
    private val context: Context,
    private val onNavigate: NavigationActions,
) : (NavGraphBuilder) -> Unit {
    public override fun invoke(builder: NavGraphBuilder) {
        // caseId 0 registers only the upcoming appointment destination.
        when (caseId) {
            0 -> {
                // The deep link is the base path alone, since NoOpNavConfig adds nothing.
                builder.composable<UpcomingAppointmentRoute>(
                    deepLinks = listOf(
                        navDeepLink<UpcomingAppointmentRoute>(
                            basePath = AppUtils.buildDeepLinkBasePath(context, R.string.deeplink_upcoming_appointment),
                            deepLinkBuilder = NoOpNavConfig
                        )
                    )
                ) {
                    HomeHiltContentScreen(onNavigate)
                }

            }
            else -> {
                // Registered only when caseId is not 0; these three routes are unreachable from a
                // builder created with 0.
                builder.composable(
                    route = "rescheduleCall/{uuid}",
                    arguments = listOf(navArgument("uuid") { type = NavType.StringType }),
                    deepLinks = listOf(
                        navDeepLink {
                            // The "uuid" placeholder in the deep link fills the same argument as
                            // the route.
                            uriPattern =
                                AppUtils.buildDeepLink(context, R.string.deeplink_service_categories, listOf("uuid"))
                        }
                    )
                ) {
                    RescheduleCallHiltContentScreen(onNavigate)
                }

                builder.composable(
                    route = "solbeLia/{uuid}/{selectedSlot}",
                    arguments = listOf(
                        navArgument("uuid") { type = NavType.StringType },
                        navArgument("selectedSlot") { type = NavType.StringType }
                    )
                ) {
                    PtCoachProfileHiltContentScreen(onNavigate)
                }

                // The argument list order differs from the route order; Navigation matches
                // arguments by name, so this is harmless.
                builder.composable(
                    route = "ptDetails/{uuid}/{selectedSlot}/{currentPt}",
                    arguments = listOf(
                        navArgument("uuid") { type = NavType.StringType },
                        navArgument("currentPt") { type = NavType.StringType },
                        navArgument("selectedSlot") { type = NavType.StringType }
                    )
                ) {
                    OpeningTimeHiltContentScreen(onNavigate)
                }

            }
        }
    }

}
