/*
 * Holds the health coverage screen's values: what the user picked, the options loaded for the
 * client, and two visibility flags. Each view model update replaces it with a copy.
 */
package app.signup.healthcoverage

import uistate.UiState
import client.ClientCoverageType
import client.ClientRelationshipOption
import java.util.Date

data class HealthCoverageUiState(
	val firstName: String? = null,
	val lastName: String? = null,
	val selectedDate: Date? = null,
	val relationship: ClientRelationshipOption? = null,
	val selectedClientCoverageType: ClientCoverageType? = null,
	val clientCoverageTypeList: List<ClientCoverageType> = emptyList(),
	val clientRelationshipOptionsList: List<ClientRelationshipOption> = emptyList(),
	val isStatesBottomSheetVisible: Boolean = false,
	val isToShowRelationshipField: Boolean = false
): UiState()
