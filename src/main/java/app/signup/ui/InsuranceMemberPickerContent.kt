package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import client.ClientPayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens11.Dimens
import signup.compose.HealthInsuranceUiState
import signup.compose.HealthInsuranceViewModel

/**
 * Item content of the payers sheet in SignupScreenContent; it delegates to the private row with
 * the same arguments.
 */
@Composable
fun InsuranceMemberPickerContent(
    uiState: HealthInsuranceUiState,
    viewModel: HealthInsuranceViewModel,
    index: Int,
    clientPayer: ClientPayer,
) {
    InsuranceMemberPickerItem(uiState = uiState, viewModel = viewModel, index = index, clientPayer = clientPayer)
}

@Composable
private fun InsuranceMemberPickerItem(
    uiState: HealthInsuranceUiState,
    viewModel: HealthInsuranceViewModel,
    index: Int,
    clientPayer: ClientPayer,
) {
    // One tag per list position so tests can address each option
    val testTag = "signup_insurance_member_id_option_picker_list_%1d".format(index)
    // Each row is given its own payer and the currently selected one from uiState (drawn bold);
    // rows are labelled by the payer's name and a pick goes to onPayerSelected.
    Text(
        text = clientPayer.name,
        modifier = Modifier.fillMaxWidth().testTag(testTag).clickable { viewModel.onPayerSelected(clientPayer) }
            .padding(Dimens.spacingMedium),
        fontWeight = if (clientPayer == uiState.clientPayer) FontWeight.Bold else null,
    )
}
