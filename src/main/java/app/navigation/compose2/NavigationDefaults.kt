/*
 * Holds shared navigation constants: a direction to the troubleshooting route for the
 * wearable-not-found case, a default direction to an empty route, a default action that finishes
 * the activity, and default pop parameters.
 */
package app.navigation.compose2

import app.navigation18.NavDirection.FinishActivity
import app.navigation18.NavDirection.NavigateToComposeRouteDirection
import app.navigation18.NavDirection.PopToDirection
import app.navigation18.create
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType

internal object NavigationDefaults {
    val MOVE_WEARABLE_NOT_FOUND: NavigateToComposeRouteDirection = TroubleshootingRoute(TroubleshootingType.MOVE_WEARABLE_NOT_FOUND).create()

    val DEFAULT: NavigateToComposeRouteDirection = EmptyRoute.create()

    val DEFAULT_ACTION: FinishActivity = FinishActivity

    val DEFAULT_PARAMS: PopToDirection = PopToDirection()
}
