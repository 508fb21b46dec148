/*
 * Holds the immutable screen state: the selected payer, the loaded payers data, and the flags for
 * showing fields and the sheet, and for requiring the member ID.
 */
package signup.compose

import uistate.UiState
import client.ClientPayer
import client.ClientPayersData

data class HealthInsuranceUiState(
    val clientPayer: ClientPayer? = null,
    val memberId: String? = null,
    val clientPayersData: ClientPayersData? = null,
    val isPayersBottomSheetVisible: Boolean = false,
    val isToShowClientPayersField: Boolean = false,
    val isToShowMemberIdField: Boolean = false,
    val isMemberIdRequired: Boolean = false
) : UiState()
