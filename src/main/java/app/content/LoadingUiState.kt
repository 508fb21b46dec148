/*
 * Holds the member unit the loading screen uses to pick its tint.
 */
package app.content

import uistate.UiState
import com.talratix.guarda.domain.member.MemberUnitType

internal data class LoadingUiState(val currentUnit: MemberUnitType = MemberUnitType.NO_PROGRAM) :
    UiState()
