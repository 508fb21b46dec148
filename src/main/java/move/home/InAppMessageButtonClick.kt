/*
 * Handles a tap on an in-app message button. The message action handler gets the first chance to
 * supply a direction. Otherwise, a Navigate action's parameter is mapped to a fixed destination,
 * and any other action leads nowhere.
 */
package move.home

import app.navigation.args.argumentsOf
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import app.navigation18.PageTransition
import com.talratix.guarda.domain.inappmessage.Action
import com.talratix.guarda.domain.inappmessage.ActionParameter
import move.directions.HomeFragmentDirections

internal class InAppMessageButtonClick(
    private val viewModel: MoveHomeViewModel,
    private val inAppMessage: Action
) {
    suspend fun run() {
        val navDirection = viewModel.inAppMessageActionHandler.handleAction(inAppMessage)
        // Fall back to the navigate parameter when the handler gives no direction
        navDirection?.let {
            viewModel.navigateTo(it)
        } ?: when (inAppMessage) {
            is Action.Navigate -> when (inAppMessage.parameter) {
                ActionParameter.DEVICE -> {
                    viewModel.moveHomeScope.getDeviceDirection()
                }
                ActionParameter.SUMMARY -> {
                    ProgramSummaryFragmentDirections.summary
                }
                ActionParameter.UNPLANNED_ACTIVITY -> {
                    HomeFragmentDirections.unplannedActivity
                }
                ActionParameter.NPS -> {
                    // For NPS, the tap is tracked as an analytics event before the destination is
                    // built.
                    viewModel.analyticsDependencies.let {
                        it.tracker.trackEvent("MA_cta_nps", "In-app Messages")
                    }
                    val origin = NpsOrigin.NATIVE_APP_MESSAGE.value
                    // The NPS destination carries the native app message origin as its "origin"
                    // argument and uses the NPS page transition style.
                    Direction.Destination(
                        2131960233, null, null, null, argumentsOf("origin", origin), false, null,
                        PageTransition.Style.NPS, null
                    )
                }
            }
            else -> null
        }?.let { viewModel.navigateTo(it) }
    }
}
