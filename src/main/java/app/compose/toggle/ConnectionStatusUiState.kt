/*
 * Holds the immutable state that the connection-status view model publishes and the composables
 * read; updates replace it through copy.
 */
package app.compose.toggle

import uistate.UiState
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.domain.wearable.OS
import wearable.connection2.WearableConnectionState

/**
 * Defaults before any data arrives: an Error status with no payload, the NO_PROGRAM unit, an idle
 * pair button and no preferred OS.
 */
data class ConnectionStatusUiState(
    val wearableStatus: WearableConnectionState = WearableConnectionState.Error(null),
    val currentUnit: MemberUnitType = MemberUnitType.NO_PROGRAM,
    val isPairButtonLoading: Boolean = false,
    val preferredOs: OS? = null,
) : UiState()
