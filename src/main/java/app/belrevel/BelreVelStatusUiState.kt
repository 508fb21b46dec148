/*
 * Holds the optional delivery status and member unit type, defaulting to null and NO_PROGRAM.
 */
package app.belrevel

import uistate.UiState
import kit.delivery2.BelreVelStatus
import com.talratix.guarda.domain.member.MemberUnitType

data class BelreVelStatusUiState(
    val belreVelStatus: BelreVelStatus? = null,
    val memberUnitType: MemberUnitType = MemberUnitType.NO_PROGRAM
) : UiState()
