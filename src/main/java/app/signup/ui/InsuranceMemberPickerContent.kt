package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import client.ClientPayer
import common.formatArgs
import common.testTagged
import app.dialog.DropdownMenus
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
    val testTag = "signup_insurance_member_id_option_picker_list_%1d".formatArgs(index)
    // Each row is given its own payer and the currently selected one from uiState; rows are
    // labelled by userName and a pick goes to onPayerSelected.
    DropdownMenus.showSelectableDropdownField(
        modifier = Modifier.testTagged(testTag),
        data = clientPayer,
        clientPayer = uiState.clientPayer,
        profileQueryBlock = { it.userName },
        chatStateFunction = viewModel::onPayerSelected,
    )
}
