/*
 * Holds the screen state: the call passed in through the route and the member's unit type.
 */
package app.call

import app.professional.CallInformation
import uistate.UiState
import com.talratix.guarda.domain.member.MemberUnitType

data class CallUiState(
    val callState: CallState? = null,
    val callInformation: CallInformation? = null,
    val memberUnitType: MemberUnitType = MemberUnitType.NO_PROGRAM,
) : UiState()
