/*
 * Dispatches on classId to one of seven callbacks. Two return copied states: referral data for
 * MoveHomeUiState and the last-read position for ChatUiState. One tests a StateEntry's key, and
 * three perform side effects and return Unit. The default turns a Dp held in a state holder into a
 * vertical IntOffset.
 */
package move.home

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.dashboard.sections.GetHomeDashboardUseCase
import app.navigation18.NavDirection
import app.profile.ReferralProgramDrawer
import app.referral.ui.ReferralComposeUtils
import app.signup.healthcoverage.HealthCoverageViewModel
import chat.message2.MessageReply
import chat.ui.ChatUiState
import referral2.ReferralInformation
import referral2.ReferralInformationContent
import state.MutableStateHolder
import state.MutableValue
import state.StateEntry
import state.StateKey

// Several lambda bodies share this class; classId selects which one runs.
class HomeMiscLambda(val captured: Any?, val classId: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (classId) {
            0 -> {
                val referralProgramDrawer = captured as ReferralProgramDrawer
                val uiState = state as MoveHomeUiState
                val actions = referralProgramDrawer.actions
                // Builds ReferralInformation from the drawer's title, description and actions,
                // with a fixed true flag and the tag weekly_report.
                val referralInformation = ReferralInformation(
                    true,
                    "weekly_report",
                    ReferralInformationContent(referralProgramDrawer.title, referralProgramDrawer.description, actions),
                )
                // When there are no actions, referralItems becomes an empty list rather than null.
                val list = if (actions != null) ReferralComposeUtils.buildReferralItems(actions) else null
                uiState.copy(referralInformation = referralInformation, referralItems = list ?: emptyList())
            }
            1 -> {
                val lastReadReply = captured as MessageReply
                val chatUiState = state as ChatUiState
                chatUiState.copy(lastReadPosition = lastReadReply.position)
            }
            2 -> {
                // Returns true only for an entry whose key equals the captured key.
                val key = captured as StateKey
                (state as StateEntry).key == key
            }
            3 -> {
                val healthCoverageViewModel = captured as HealthCoverageViewModel
                // Forwards the NavDirection argument to the health coverage view model and returns
                // Unit.
                healthCoverageViewModel.navigateTo(state as NavDirection)
                Unit
            }
            4 -> {
                (captured as GetHomeDashboardUseCase).logHomeEvent(state as Int, "16")
                Unit
            }
            5 -> {
                val enabledState = captured as MutableValue
                val enabled = state as Boolean
                // Writes the Boolean argument into the captured mutable value.
                enabledState.value = enabled
                Unit
            }
            else -> {
                val offsetState = captured as MutableStateHolder
                val density = state as Density
                // The horizontal offset is always 0. The Dp is converted to pixels with the given
                // density and truncated, so 10.5 dp at density 2.5 gives 26.25 and then 26 px.
                IntOffset(0, with(density) { (offsetState.value as Dp).toPx() }.toInt())
            }
        }
    }
}
