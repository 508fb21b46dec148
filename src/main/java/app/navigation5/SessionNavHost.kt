package app.navigation5

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation18.ActivityNavigationObserver

/**
 * The session intro's graph. Its third argument, the only Boolean the intro hands its NavHost, is whether the member
 * has given her reason for a session without the camera: the disclaimer's Got it reads it.
 */
internal class SessionNavHost(
  private val navController: NavHostController,
  private val onBackAction: () -> Unit,
  private val hasProvidedReason: Boolean,
  private val session: ActivityNavigationObserver,
  private val sessionId: Int?,
  private val sessionNumber: Int?,
  private val sessionGroup: String?,
  private val sessionType: String,
) : Function1<NavGraphBuilder, Unit> {
  /**
   * Registers the disclaimer and the rotate-phone step, and only the rotate-phone one declares arguments. The
   * reasons step (motivation) is not built: it opens only for a member who has given no reason, which no built
   * caller sends.
   */
  public override operator fun invoke(p: NavGraphBuilder) {
    val disclaimerRoute: String = Destination.BririRoDisclaimerDestination.instance.route
    p.composable(disclaimerRoute) { DisclaimerDestination(onBackAction, hasProvidedReason, navController) }
    val rotatePhoneRoute: String = Destination.BririRoRotatePhoneDestination.instance.route

    // Each argument repeats the same steps, changing only the name, the type and the value: sessionId and
    // sessionNumber are Ints, sessionGroup and sessionType Strings. A missing id or number is left undeclared, as
    // an Int argument can't be null, so the step's view model reads null for it.
    val sessionIdNamed = sessionId?.let { navArgument("sessionId") { type = NavType.IntType; defaultValue = it } }
    val sessionNumberNamed = sessionNumber?.let { navArgument("sessionNumber") { type = NavType.IntType; defaultValue = it } }
    val sessionGroupNamed = navArgument("sessionGroup") { type = NavType.StringType; nullable = true; defaultValue = sessionGroup }
    val sessionTypeNamed = navArgument("sessionType") { type = NavType.StringType; defaultValue = sessionType }

    // The list keeps the constructor parameter order.
    val arguments: List<NamedNavArgument> = listOfNotNull(sessionIdNamed, sessionNumberNamed, sessionGroupNamed, sessionTypeNamed)
    p.composable(rotatePhoneRoute, arguments) { RotatePhoneDestination(onBackAction, session) }
  }
}
