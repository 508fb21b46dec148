/*
 * Registers navigation destinations into a `NavGraphBuilder`, with `caseId` choosing which set.
 * Case 0 adds the typed `UpcomingAppointmentRoute` with a deep link whose base path is built from
 * a string resource. Any other value adds the string route `rescheduleCall/{uuid}` with a string
 * `uuid` argument and a matching deep-link pattern. Both screens receive the same `onNavigate`
 * actions object.
 */
package app.ui.provider

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.talratix.guarda.R
import seldaza.UpcomingAppointmentRoute
import app.navigation18.ActivityNavigationObserver as NavigationActions
import app.reschedule.RescheduleCallHiltContentScreen
import app.common.buildRouteTemplate

/**
 * Implements the builder function type, so an instance can be handed straight to `NavHost` as its
 * `builder`; all three values are fixed at construction.
 */
public class NavHostContent(
    private val caseId: Int,
    private val context: Context,
    private val onNavigate: NavigationActions,
) : (NavGraphBuilder) -> Unit {
    public override fun invoke(builder: NavGraphBuilder) {
        // Only 0 is special; every other value, negative ones included, takes the reschedule
        // branch.
        when (caseId) {
            0 -> {
                builder.composable<UpcomingAppointmentRoute>(
                    deepLinks = listOf(
                        navDeepLink<UpcomingAppointmentRoute>(
                            basePath = context.buildRouteTemplate(R.string.deeplink_upcoming_appointment),
                            deepLinkBuilder = NoOpNavConfig
                        )
                    )
                ) {
                    CallViewModelHost(onNavigate)
                }

            }
            else -> {
                // The name `uuid` must match the route placeholder, the argument declaration and
                // the key list given to `buildRouteTemplate`, or the value will not be bound.
                builder.composable(
                    route = "rescheduleCall/{uuid}",
                    arguments = listOf(navArgument("uuid") { type = NavType.StringType }),
                    deepLinks = listOf(
                        navDeepLink {
                            uriPattern =
                                context.buildRouteTemplate(R.string.deeplink_service_categories, listOf("uuid"))
                        }
                    )
                ) {
                    RescheduleCallHiltContentScreen(onNavigate)
                }

                // The therapist's profile (solbeLia/{uuid}/{selectedSlot}) and opening times
                // (ptDetails/{uuid}/{selectedSlot}/{currentPt}) come back with their screens, which
                // stand nowhere in the tree.
            }
        }
    }

}
