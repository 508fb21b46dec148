/*
 * Shows the insurance payer and member ID fields and ties member ID validation to focus changes
 * and to whether the payers sheet is open. It remembers whether the member ID field has ever held
 * focus, so validation on focus loss only runs after the user has been in the field. While the
 * sheet is visible, it clears focus whenever the keyboard state turns false.
 */
package profile.ui.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import app.ui.keyboard.keyboardAsState
import profile.ui.state.HealthInsuranceUi

@Composable
fun HealthInsurancePage(
    focusManager: FocusManager,
    isPayersSheetVisible: Boolean,
    healthInsuranceUi: HealthInsuranceUi,
    onMemberIdChanged: (String) -> Unit,
    onValidateMemberIdInput: () -> Unit,
    onClearMemberIdError: () -> Unit,
    onHealthInsuranceProviderClick: () -> Unit,
) {
    val isMemberIdFocused by keyboardAsState()
    // Set on first focus and never reset here, so it stays true for the life of this composition.
    val hadMemberIdFocus = remember { mutableStateOf(false) }
    // Restarts each time the keyboard state changes. isPayersSheetVisible is read as captured at
    // that launch, so a change to the sheet alone does not rerun it.
    LaunchedEffect(isMemberIdFocused) {
        if (!isPayersSheetVisible) return@LaunchedEffect
        if (isMemberIdFocused) return@LaunchedEffect
        when {
            !isMemberIdFocused && hadMemberIdFocus.value -> focusManager.clearFocus(false)
            else -> focusManager.clearFocus(false)
        }
    }
    // Remembered with its three inputs as keys. Gaining focus marks the field as visited and
    // clears the error. Losing focus validates only when the sheet is hidden and the field was
    // visited, so the first unfocused callback never triggers validation.
    val clearErrorHandler = remember(onClearMemberIdError, isPayersSheetVisible, onValidateMemberIdInput) {
        { focusState: FocusState ->
            if (focusState.isFocused) {
                hadMemberIdFocus.value = true
                onClearMemberIdError()
            } else if (!isPayersSheetVisible && hadMemberIdFocus.value) {
                onValidateMemberIdInput()
            }
        }
    }
    InsuranceMemberFields(
        focusManager = focusManager,
        healthInsuranceLabel = healthInsuranceUi.payer.orEmpty(),
        isHealthInsuranceProviderDisabled = healthInsuranceUi.isHealthInsuranceProviderDisabled,
        payersErrorType = healthInsuranceUi.payersErrorType,
        memberId = healthInsuranceUi.userDetailsState?.memberId.orEmpty(),
        memberIdError = healthInsuranceUi.memberIdErrorType,
        textFieldOnValueChange = onMemberIdChanged,
        onMemberIdFocusChanged = clearErrorHandler,
        onHealthInsuranceProviderClick = onHealthInsuranceProviderClick,
    )
}
