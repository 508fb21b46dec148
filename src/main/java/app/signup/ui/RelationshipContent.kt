package app.signup.ui

import androidx.compose.runtime.Composable
import app.dialog.SelectableDropdownField
import app.signup.healthcoverage.HealthCoverageUiState
import app.signup.healthcoverage.HealthCoverageViewModel
import app.signup.welvevia.domain.ClientRelationshipOptions

/** Item content for one relationship option of the health coverage step. */
internal fun RelationshipContent(
    state: HealthCoverageUiState,
    viewModel: HealthCoverageViewModel,
): @Composable (Int, ClientRelationshipOptions) -> Unit = { _, relationShip ->
    SelectableDropdownField(
        item = relationShip,
        selectedItem = state.relationship,
        onItemSelected = viewModel::onRelationShipChange,
        itemLabel = { option: ClientRelationshipOptions -> option.toString() },
    )
}
