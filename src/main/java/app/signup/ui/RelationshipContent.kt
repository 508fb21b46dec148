package app.signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.pair.testTagged
import app.signup.healthcoverage.HealthCoverageUiState
import app.signup.healthcoverage.HealthCoverageViewModel
import app.ui.dimens11.Dimens
import client.ClientRelationshipOption

/** Item content for one relationship option of the health coverage step. */
internal fun RelationshipContent(
    state: HealthCoverageUiState,
    viewModel: HealthCoverageViewModel,
): @Composable (Int, ClientRelationshipOption) -> Unit = { index, relationShip ->
    // The selected option is drawn bold; a pick goes to the view model, which closes the sheet.
    Text(
        text = relationShip.translatedText,
        modifier = Modifier.fillMaxWidth().testTagged("signup_relationship_option_%1d".format(index))
            .clickable { viewModel.onRelationShipChange(relationShip) }
            .padding(Dimens.spacingMedium),
        fontWeight = if (relationShip == state.relationship) FontWeight.Bold else null,
    )
}
