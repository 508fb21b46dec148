/*
 * Immutable snapshot of the kit delivery details screen. Every field has a default, so a bare
 * constructor gives no data, no loading, no error and NO_PROGRAM.
 */
package kit.delivery.details

import kit.delivery.BelreVel
import com.talratix.guarda.domain.member.MemberUnitType
import uistate.UiState

data class BelreVelDetailsUiState(
    val belreVel: BelreVel? = null,
    val supportEmail: String? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isKitAlreadyDeliveredLoading: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
    val memberUnitType: MemberUnitType = MemberUnitType.NO_PROGRAM,
) : UiState()
