/*
 * Renders the insurance part of the edit-profile form: a provider field stacked above a member ID
 * text field in a full-width column. Which provider field is drawn depends on enabled. The caller
 * keeps all values and error types and receives member ID edits, focus changes and provider
 * clicks. Both fields share the caller's FocusManager, so finishing the member ID or opening the
 * provider click drops keyboard focus.
 */
package profile.ui.editprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.pair.testTagged
import app.textfield.FormTextField
import app.textfield.ReadOnlyFormTextField
import app.ui.composables.CustomClickableFormTextField
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

@Composable
fun InsuranceMemberFields(
    focusManager: FocusManager,
    healthInsuranceProviderName: String,
    enabled: Boolean,
    healthInsuranceProviderErrorType: CustomClickableFormTextFieldErrorType,
    memberIdValue: String,
    memberIdErrorType: CustomFormTextFieldErrorType,
    onMemberIdChanged: (String) -> Unit,
    onMemberIdFocusChanged: (Boolean) -> Unit,
    onHealthInsuranceProviderClick: () -> Unit,
) {
    // The member ID field's validity flag and error message both come from memberIdErrorType, so
    // they cannot disagree. Its Done key only clears focus, and each focus change reaches
    // onMemberIdFocusChanged as a Boolean.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        /* -------------------- Health Insurance Provider -------------------- */
        if (enabled) {
            // The read-only branch takes no error type or click, so
            // healthInsuranceProviderErrorType and onHealthInsuranceProviderClick only take effect
            // in the clickable branch below.
            ReadOnlyFormTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.cd_health_insurance_provider),
                value = healthInsuranceProviderName
            )

        } else {
            // The onClick lambda clears focus before calling the provider callback, so a focused
            // member ID field gives up focus first.
            CustomClickableFormTextField(
                modifier = Modifier.fillMaxWidth(),
                topLabel = stringResource(R.string.cd_health_insurance_provider),
                errorType = healthInsuranceProviderErrorType,
                errorMessage = healthInsuranceErrorMessage(healthInsuranceProviderErrorType),
                onClick = {
                    focusManager.clearFocus()
                    onHealthInsuranceProviderClick()
                },
                text = healthInsuranceProviderName,
            )
        }
        /* -------------------- Health Insurance Member Id -------------------- */
        FormTextField(
            modifier = Modifier
                .testTagged("profile_insurance_member_id_field")
                .fillMaxWidth(),
            label = stringResource(R.string.cd_health_insurance_member_id),
            value = memberIdValue,
            placeholder = stringResource(2131962073),
            errorMessage = fieldErrorMessage(memberIdErrorType, 20),
            onValueChange = onMemberIdChanged,
            isValid = memberIdErrorType.isValid(),
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            onFocusChanged = { onMemberIdFocusChanged(it.isFocused) },
        )
    }
}
